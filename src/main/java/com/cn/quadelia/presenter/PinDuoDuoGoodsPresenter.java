/*
 * Classify contract with one parameterless request for classify data.
 */
package com.cn.quadelia.presenter;

public interface PinDuoDuoGoodsPresenter {
    void getPddClassify();
}
