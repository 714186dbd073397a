/*
 * A fragment that only inflates a fixed layout and returns it. It has no arguments, state or
 * listeners, so newInstance amounts to a plain constructor call.
 */
package com.cn.quadelia.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.quadelia.R;

public class LiveShortVideoFragment extends Fragment{

    private static final String TAG = LiveShortVideoFragment.class.getSimpleName();

    private View view;
    /*------------------------------------ 控件 END ----------------------------------------------*/


    public static LiveShortVideoFragment newInstance() {
        LiveShortVideoFragment fragment = new LiveShortVideoFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.moduel_fragment_live_short_video, container, false);
        return view;
    }
}
