/*
 * Callbacks that receive a share poster bean and an image-save result as a string.
 */
package com.cn.quadelia.view.common;

import com.cn.quadelia.bean.TaoBao_SharePosterBean;

public interface TaoKouLingView extends BaseView {
    void getSharePoster(TaoBao_SharePosterBean sharePosterBean);
    void getSaveImage(String bean);
}
