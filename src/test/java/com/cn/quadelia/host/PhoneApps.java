package com.cn.quadelia.host;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-ins for the phone's own storage, gallery, camera and crop apps, which the app hands work to: external
 * storage is mounted, the gallery (MediaStore's images) starts with two placeholder photos made here, the camera
 * writes a placeholder photo to the file it is given, and the crop step scales the image it is given.
 */
final class PhoneApps {
    private static final List<String> photos = new ArrayList<>();

    private PhoneApps() {
    }

    /** Mounts external storage and fills the gallery. */
    static void install() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // DCIM/Camera inside external storage, as on a phone (Robolectric's public directories lie outside it)
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        dir.mkdirs();
        int[] colors = {0xFFE57373, 0xFF64B5F6};
        for (int k = 0; k < colors.length; k++) {
            File file = new File(dir, "IMG_" + k + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                photo(colors[k]).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(file.getPath());
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    private static Bitmap photo(int color) {
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The camera's or the crop step's answer to an intent, or null when the intent is for neither. */
    static ActivityResult answer(Context context, Intent intent) {
        try {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
                try (OutputStream out = context.getContentResolver().openOutputStream(
                        (Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                    photo(Color.rgb(0x81, 0xC7, 0x84)).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                return new ActivityResult(Activity.RESULT_OK, null);
            }
            if ("com.android.camera.action.CROP".equals(intent.getAction())) {
                Bitmap source;
                try (InputStream in = context.getContentResolver().openInputStream(intent.getData())) {
                    source = BitmapFactory.decodeStream(in);
                }
                Bitmap cropped = Bitmap.createScaledBitmap(source, intent.getIntExtra("outputX", source.getWidth()),
                        intent.getIntExtra("outputY", source.getHeight()), true);
                if (intent.getBooleanExtra("return-data", false)) {
                    return new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("data", cropped));
                }
                Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                return new ActivityResult(Activity.RESULT_OK, new Intent().setData(output));
            }
            return null;
        } catch (IOException e) {
            // As the phone's apps do when they can't read or save the file: the user is back with nothing.
            System.out.println("[host] " + intent.getAction() + " failed: " + e.getMessage());
            return new ActivityResult(Activity.RESULT_CANCELED, null);
        }
    }

    /** MediaStore's images: the photos' paths as DATA, newest first; DATA=? picks one; an insert by path adds one. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int k = photos.size() - 1; k >= 0; k--) {
                if (args == null || photos.get(k).equals(args[0])) {
                    Object[] row = new Object[projection.length];
                    for (int n = 0; n < row.length; n++) {
                        row[n] = MediaStore.Images.Media._ID.equals(projection[n]) ? (Object) (k + 1) : photos.get(k);
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String path = values.getAsString(MediaStore.Images.Media.DATA);
            if (path == null) {
                return null;
            }
            photos.add(path);
            return ContentUris.withAppendedId(uri, photos.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
