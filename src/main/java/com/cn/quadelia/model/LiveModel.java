/*
 * Declares the live-streaming calls. Every method reports through a raw OnTResultListener, so
 * onSuccess receives a plain Object that callers must cast.
 */
package com.cn.quadelia.model;

public interface LiveModel {
	void getFollowLiveList(String pages, OnTResultListener onResultListener);//关注

	void getLiveList(String host_id, String pages, OnTResultListener onResultListener);//列表

	/**
	 * is_playback is the only boolean parameter in this interface; every other value is a String.
	 */
	void getFinishLIve(String live_id, boolean is_playback, OnTResultListener onResultListener);//完成直播

	void getStartlive(String live_id, String room_alias, OnTResultListener onResultListener);//开始直播

	void getLiveGoods(String now_page, OnTResultListener onResultListener);//直播商品

	void getLiveLike(String type, String host_id, String live_id, OnTResultListener onResultListener);//点赞

	/**
	 * lng comes before lat, both here and in getPosition.
	 */
	void createdLive(String title, String front_cover, String lng, String lat, OnTResultListener onResultListener);//创建

	void getLiveinfo(String live_id, OnTResultListener onResultListener);//直播间详情

	void getLogin(OnTResultListener onResultListener);//登录

	void getLiveGoodsList(String liveid, String now_page, String is_anchor, OnTResultListener onResultListener);//商品列表

	/**
	 * Five Strings in a row, so a swapped room_id and room_alias still compiles.
	 */
	void addLiveGood(String mall_type, String goods_ids, String room_id, String room_alias, String room_group, OnTResultListener onResultListener);//添加商品

	void getLiveIncome(OnTResultListener onResultListener);//直播收益

	void getPoster(String live_id, String goods_url, OnTResultListener onResultListener);//商品分享

	void getPosition(String lng, String lat, OnTResultListener onResultListener);//位置信息
}
