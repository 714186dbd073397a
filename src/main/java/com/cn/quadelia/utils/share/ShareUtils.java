/*
 * Builds explicit share intents aimed at named WeChat activities, so no system chooser appears.
 * Both methods grant read access to the given content URIs and start the activity from the
 * caller's context.
 */
package com.cn.quadelia.utils.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * 系统分享到微信（好友、朋友圈）
 */
public class ShareUtils {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * 多张图片分享给微信好友
     */
    public static void shareWXSomeImg(Context context, ArrayList<Uri> imageUris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType("image/*");
        // Several images go as one parcelable list under EXTRA_STREAM, as ACTION_SEND_MULTIPLE
        // expects.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // startActivity throws ActivityNotFoundException when the named component is not present
        // on the device.
        context.startActivity(intent);
    }

    /**
     * 一张图片和文字分享到微信朋友圈
     */
    public static void shareweipyq(Context context, Uri imageUri, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The caption is sent twice: as EXTRA_TEXT and under the extra key Kdescription.
        intent.putExtra("Kdescription", text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
