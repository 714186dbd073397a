/*
 * Turns each broadcast it receives into an EventBus Event_Network event carrying whether
 * NetStateUtils reports a connection at that moment.
 */
package com.cn.quadelia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cn.quadelia.bean.Event_Network;
import com.cn.quadelia.utils.NetStateUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 广播接收器,监听网络状态变化
 *
 * 提供了连接和断开的广播
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    /**
     * Overwritten on every broadcast and read nowhere else; the posted event carries the same
     * value.
     */
    private boolean networkState = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        networkState = NetStateUtils.isNetworkConnected(context);
        EventBus.getDefault().post(new Event_Network(networkState));
    }

}
