/*
 * Shares images to WeChat and opens WeChat mini programs through the WeChat OpenSDK. The two image
 * methods first check that the WeChat package is installed and show a loading dialog on the
 * calling activity. A background thread then reuses a file already under
 * CustomConstant.APP_CAMERA_APK_PATH or downloads it with ShareTools.saveImageToSdCard, turns each
 * file into a Uri and passes the result to ShareUtils. Both image methods need a BaseActivity as
 * context, because they cast it to show and hide the dialog and to reach the UI thread. The mini
 * program methods build a new IWXAPI, register the app id and send one request on the caller's
 * thread.
 */
package com.cn.quadelia.utils.share;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.cn.quadelia.R;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.utils.CustomToast;
import com.cn.quadelia.utils.FileUtils;
import com.cn.quadelia.utils.SystemUtils;
import com.cn.quadelia.view.common.BaseActivity;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享微信
 */
public class CustomWXShare {
    
    /**
     * 分享 图片
     */
    public static void shareImage(final Context context, final String taoId, final List<String> imageUrlList, final int scene) {
        // The installation check comes before any other work, so when it fails a long toast is
        // shown and the method returns without a loading dialog or a worker thread.
        if (!SystemUtils.appIsInstalled(context, "com.tencent.mm")) {
            CustomToast.showLong("\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1");
            return;
        }
    
        ((BaseActivity) context).show_Loading(R.string.string_app_share_download_loading);
        // Downloads and MediaStore queries run off the main thread, and all UI work from here is
        // posted back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<File> files = new ArrayList<>();
                    for(int i = 0; i<imageUrlList.size(); i++) {
                        // Names are keyed by taoId and list index, so taoId "42" with three URLs
                        // gives image_42_0.jpg, image_42_1.jpg and image_42_2.jpg, and a file
                        // already present under that name is reused instead of downloaded.
                        String imageFileName = "image_" + taoId + "_" + i + ".jpg";
                        File file;
                        if (FileUtils.fileIsExists(CustomConstant.APP_CAMERA_APK_PATH + "/" + imageFileName)) {
                            file = new File(CustomConstant.APP_CAMERA_APK_PATH + "/" + imageFileName);
                        } else {
                            file = ShareTools.saveImageToSdCard(context, imageFileName, imageUrlList.get(i));
                        }
                        files.add(file);
                    }
    
                    ArrayList<Uri> imageUris = new ArrayList<>();
                    for(File file : files) {
                        //由文件得到uri
                        Uri imageUri = null;
                        // Both the app's targetSdkVersion and the device SDK must be at least N to
                        // take the MediaStore path; if either is lower, a plain file Uri is built.
                        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //7.0及以上使用此方法
                            Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[] {file.getAbsolutePath()}, null);
                            if (c != null) {
                                if (c.moveToFirst()) {
                                    int id = c.getInt(c.getColumnIndex(MediaStore.MediaColumns._ID));
                                    Uri baseUri = Uri.parse("content://media/external/images/media");
                                    imageUri = Uri.withAppendedPath(baseUri, "" + id);
                                }
                                // The cursor is closed whether or not a row matched.
                                c.close();
                            }
                        } else {
                            //7.0以下使用此方法
                            imageUri = Uri.fromFile(file);
                        }
    
                        // Reached when the query returned no row or a null cursor; a new
                        // MediaStore row pointing at the file is inserted, and the Uri returned by
                        // insert is used instead.
                        if (imageUri == null) {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        }
                        imageUris.add(imageUri);
                    }
    
                    // Scene 0 and any unlisted value send the whole Uri list through
                    // ShareUtils.shareWXSomeImg, while scene 1 only opens the WeChat app and does
                    // not use imageUris.
                    switch (scene) {
                        case 0: //微信好友
                            ShareUtils.shareWXSomeImg(context, imageUris);
                            break;
                        case 1: //微信启动
                            launchApp(context, "com.tencent.mm");
                            break;
                        default:
                            ShareUtils.shareWXSomeImg(context, imageUris);
                            break;
                    }
                } catch(final Exception e) {
                    // String.valueOf turns a null exception message into the text null before it
                    // is logged.
                    Logger.t("\u5206\u4eab\u5931\u8d25").d(String.valueOf(e.getMessage()));
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showLong("\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                        }
                    });
                } finally {
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseActivity) context).cancel_loading();
                        }
                    });
                }
            }
        }).start();
    }
    
    /**
     * 分享朋友圈
     */
    public static void shareImageCircle(final Context context, final String taoId, final String imageUrl) {
        // Same installation check as shareImage: a toast and an early return, with no dialog
        // shown.
        if (!SystemUtils.appIsInstalled(context, "com.tencent.mm")) {
            CustomToast.showLong("\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1");
            return;
        }
    
        ((BaseActivity) context).show_Loading(R.string.string_app_share_download_loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A single name without an index, for example image_42.jpg, so it does not
                    // match the indexed names written by shareImage for the same taoId.
                    String imageFileName = "image_" + taoId + ".jpg";
                    File file;
                    if (FileUtils.fileIsExists(CustomConstant.APP_CAMERA_APK_PATH + "/" + imageFileName)) {
                        file = new File(CustomConstant.APP_CAMERA_APK_PATH + "/" + imageFileName);
                    } else {
                        file = ShareTools.saveImageToSdCard(context, imageFileName, imageUrl);
                    }
    
                    //由文件得到uri
                    Uri imageUri;
                    if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //7.0及以上使用此方法
                        imageUri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null));
                    } else {
                        //7.0以下使用此方法
                        imageUri = Uri.fromFile(file);
                    }
    
                    // Hands the single Uri and a fixed caption string to ShareUtils.shareweipyq.
                    ShareUtils.shareweipyq(context, imageUri, "\u6d4b\u8bd5\u5206\u4eab");
    
                } catch(final Exception e) {
                    Logger.t("\u5206\u4eab\u5931\u8d25").d(String.valueOf(e.getMessage()));
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showLong("\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                        }
                    });
                } finally {
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseActivity) context).cancel_loading();
                        }
                    });
                }
            }
        }).start();
    
    }
    
    /**
     * 分享微信小程序
     */
    public static void shareMiniProgram(Context context, String wxAppid, String webpageUrl, String programId, String path, String title, String description, byte[] thumbData) {
        //第一步:获取IWXAPI这个对象,他是把应用的id注册到微信的api.第一个参数为应用的上下文,第二个参数是你注册app时的id,也就是mAppId,第三个参数是这个api是否检查签名,最后我们这个值设置为true
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppid, true);
        //注册APPID
        api.registerApp(wxAppid);
        //第二步:首先new 对应的微信小程序的对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //第三步:填充miniProgramObj对应的东西
        //对应微信分享出去的图片的跳转页
        miniProgramObj.webpageUrl = webpageUrl;
        // The release type opens the published build of the mini program, not a development or
        // trial build.
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        //这个id是你要跳转到微信小程序的id
        miniProgramObj.userName = programId;
        //path是打开哪个页面
        miniProgramObj.path = path;
        //第四步:通过全新的miniProgramObj对象生成微信的msg对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        //标题
        msg.title = title;
        //描述
        msg.description = description;
        //缩略图
        msg.thumbData = thumbData;
    
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current millisecond clock gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
    
        req.scene = 0; //0好友
        // Sent right away on the caller's thread, with no WeChat installation check or loading
        // dialog, unlike the image methods.
        api.sendReq(req);
    }
    
    /**
     * 微信启动小程序
     */
    public static void launchMiniProgram(Context context, String wxAppid, String programId, String path) {
        // Logs the app id, program id and page path before the request is built.
        Logger.t("\u5524\u8d77\u5fae\u4fe1\u5c0f\u7a0b\u5e8f").d("wxAppid\uff1a" + wxAppid + "\t\tprogramId\uff1a" + programId);
        Logger.t("\u5524\u8d77\u5fae\u4fe1\u5c0f\u7a0b\u5e8f").d("path\uff1a" + path);
    
        //第一步:获取IWXAPI这个对象,他是把应用的id注册到微信的api.第一个参数为应用的上下文,第二个参数是你注册app时的id,也就是mAppId,第三个参数是这个api是否检查签名,最后我们这个值设置为true
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppid, true);
        //注册APPID
        api.registerApp(wxAppid);
    
        //第二步:首先new 对应的微信小程序的对象
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //用户名
        req.userName = programId;
        //path是打开哪个页面
        req.path = path;
        // Like shareMiniProgram, this targets the released build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
    
    /**
     * 启动微信之类的打开手机已安装的应用
     */
    public static void launchApp(Context context, String programPackage) {
        // The package must be installed and have a launcher activity, since
        // getLaunchIntentForPackage returns null otherwise.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(programPackage);
        context.startActivity(intent);
    }
    
}
