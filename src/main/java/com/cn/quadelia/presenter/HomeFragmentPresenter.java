/*
 * Home-page contract: update download, combined index, classify info and bind info; every method
 * returns void.
 */
package com.cn.quadelia.presenter;

public interface HomeFragmentPresenter {
    //apk更新
    void getApkDownLoad(String url, String path_str, String fileName);

    //首页精选（集合）金刚区+视频/直播组+精选商品+公告+时间+领券+优惠券组合为一个list显示
    void getAppIndex();

    //分类信息
    void getTbClassify();

    void getOauthBindInfo();
}
