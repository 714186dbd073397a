// Stand-in for the multi-image-selector library (me.nereo.multi_image_selector), written from the app's calls.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 打开图片选择页；这里的选择页总是单选、不带拍照，结果见MultiImageSelectorActivity.EXTRA_RESULT
 */
public class MultiImageSelector {

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    /**
     * This is ignored here. In the library, true adds a camera tile to the picker grid.
     */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector single() {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class), requestCode);
    }
}
