/*
 * Shows one page of a goods preview: either one image loaded with Glide, or a video played through
 * a Tencent VOD player into a cloud video view. newInstance packs the video flag, index and url
 * into the arguments, and onCreateView reads them back and shows only the views for that kind of
 * page. Image clicks report the index to the hosting goods activity. The play button creates the
 * player on first use and resumes it after that, and a tap on the video pauses it and hands the
 * mute state to the activity for fullscreen. getStop, getClose and getFullClose let the host pause
 * the player, release it, or resume it after fullscreen with the mute state fullscreen ended with.
 */
package com.cn.quadelia.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cn.quadelia.R;
import com.cn.quadelia.http.CustomConstant;
import com.cn.quadelia.view.goods.GoodsMsgActivity;
import com.cn.quadelia.view.goods.SelfSupportGoodsActivity;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 商品预览的一页：图片（点击看大图），或视频（index 为 -1；小屏播放、静音，点击画面全屏）
 */
public class GoodsMsgMediaFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys written by newInstance and read back in onCreateView; both sides must use the
     * same keys.
     */
    private static final String INTENT_MSG_VIDEO = "intent_msg_video";
    private static final String INTENT_MSG_INDEX = "intent_msg_index";
    private static final String INTENT_MSG_URL = "intent_msg_url";

    ImageView imageViewFragmentGoodsMsgMedia;
    TXCloudVideoView videoViewFragmentGoodsMsgMedia;
    ImageView imageViewFragmentGoodsMsgMediaPlay;
    ImageView imageViewFragmentGoodsMsgMediaMute;

    private boolean boolVideo;/*是否视频*/
    private int index;/*图片位置*/
    private String url;
    /**
     * Stays null until the first play click, so getStop, getClose and the mute toggle do nothing
     * to playback before then.
     */
    private TXVodPlayer vodPlayer;/*第一次播放时创建*/
    /**
     * Starts false (sound on) and is applied when the player is created, so a mute toggle made
     * before the first play still takes effect.
     */
    private boolean muteState;/*静音*/

    public static GoodsMsgMediaFragment newInstance(int index, String url) {
        // Image pages go through here with the video flag false.
        return newInstance(false, index, url);
    }

    public static GoodsMsgMediaFragment newInstance(boolean video, int index, String url) {
        GoodsMsgMediaFragment fragment = new GoodsMsgMediaFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(INTENT_MSG_VIDEO, video);
        bundle.putInt(INTENT_MSG_INDEX, index);
        bundle.putString(INTENT_MSG_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_fragment_goods_msg_media, container, false);
        imageViewFragmentGoodsMsgMedia = (ImageView) view.findViewById(R.id.imageView_fragment_goods_msg_media);
        videoViewFragmentGoodsMsgMedia = (TXCloudVideoView) view.findViewById(R.id.videoView_fragment_goods_msg_media);
        imageViewFragmentGoodsMsgMediaPlay = (ImageView) view.findViewById(R.id.imageView_fragment_goods_msg_media_play);
        imageViewFragmentGoodsMsgMediaMute = (ImageView) view.findViewById(R.id.imageView_fragment_goods_msg_media_mute);
        // getArguments must be non-null, so the fragment has to be created through newInstance.
        boolVideo = getArguments().getBoolean(INTENT_MSG_VIDEO);
        index = getArguments().getInt(INTENT_MSG_INDEX);
        url = getArguments().getString(INTENT_MSG_URL);
        // Video pages hide the image and wire clicks on the video, play and mute views; image
        // pages only wire the image and leave the other views as the layout sets them.
        if (boolVideo) {
            imageViewFragmentGoodsMsgMedia.setVisibility(View.GONE);
            videoViewFragmentGoodsMsgMedia.setVisibility(View.VISIBLE);
            imageViewFragmentGoodsMsgMediaPlay.setVisibility(View.VISIBLE);
            imageViewFragmentGoodsMsgMediaMute.setVisibility(View.VISIBLE);
            videoViewFragmentGoodsMsgMedia.setOnClickListener(this);
            imageViewFragmentGoodsMsgMediaPlay.setOnClickListener(this);
            imageViewFragmentGoodsMsgMediaMute.setOnClickListener(this);
        } else {
            // Glide.with(this) ties the load to this fragment's lifecycle.
            Glide.with(this)
                    .load(url)
                    .apply(CustomConstant.options_goods_big_preview)
                    .transition(CustomConstant.drawableTransitionOptions)
                    .into(imageViewFragmentGoodsMsgMedia);
            imageViewFragmentGoodsMsgMedia.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_fragment_goods_msg_media:/*查看大图*/
                // Only these two host activities receive the index; under any other host the click
                // does nothing.
                if (getActivity() instanceof GoodsMsgActivity) {
                    ((GoodsMsgActivity) getActivity()).getMediaClick(index);
                } else if (getActivity() instanceof SelfSupportGoodsActivity) {
                    ((SelfSupportGoodsActivity) getActivity()).getMediaClick(index);
                }
                break;
            case R.id.imageView_fragment_goods_msg_media_play:/*小屏播放*/
                // The view must be attached before startPlay. Later clicks take the resume branch
                // and continue the paused stream instead of reloading the url.
                if (null == vodPlayer) {
                    vodPlayer = new TXVodPlayer(getContext());
                    vodPlayer.setPlayerView(videoViewFragmentGoodsMsgMedia);
                    vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                    vodPlayer.setLoop(true);/*循环播放*/
                    vodPlayer.setMute(muteState);
                    vodPlayer.startPlay(url);
                } else {
                    vodPlayer.resume();
                }
                // The play button stays hidden while playing; getStop shows it again.
                imageViewFragmentGoodsMsgMediaPlay.setVisibility(View.GONE);
                ((GoodsMsgActivity) getActivity()).getPlay();
                break;
            case R.id.videoView_fragment_goods_msg_media:/*全屏播放*/
                // Pauses the small player before going fullscreen, and passes muteState so
                // fullscreen starts with the same sound setting.
                getStop();
                ((GoodsMsgActivity) getActivity()).getVideoFull(muteState);
                break;
            case R.id.imageView_fragment_goods_msg_media_mute:/*静音与有声*/
                // Toggles the flag and icon even with no player yet; the flag then applies when
                // the player is created.
                muteState = !muteState;
                if (null != vodPlayer) {
                    vodPlayer.setMute(muteState);
                }
                imageViewFragmentGoodsMsgMediaMute.setImageResource(muteState ? R.drawable.detailpage_icon_mute : R.drawable.detailpage_icon_voice);
                break;
        }
    }

    /**
     * 暂停播放
     */
    public void getStop() {
        // Showing the play button again lets the next play click reach the resume branch.
        if (null != vodPlayer) {
            vodPlayer.pause();
            imageViewFragmentGoodsMsgMediaPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关闭播放
     */
    public void getClose() {
        if (null != vodPlayer) {
            vodPlayer.stopPlay(true);
            videoViewFragmentGoodsMsgMedia.onDestroy();
        }
    }

    /**
     * 全屏关闭后，以全屏的静音状态继续小屏播放
     */
    public void getFullClose(boolean mute) {
        // The state is adopted even when no player exists, so the icon and a later created player
        // match what fullscreen ended with.
        muteState = mute;
        imageViewFragmentGoodsMsgMediaMute.setImageResource(muteState ? R.drawable.detailpage_icon_mute : R.drawable.detailpage_icon_voice);
        if (null != vodPlayer) {
            vodPlayer.setMute(muteState);
            vodPlayer.resume();
            imageViewFragmentGoodsMsgMediaPlay.setVisibility(View.GONE);
        }
    }
}
