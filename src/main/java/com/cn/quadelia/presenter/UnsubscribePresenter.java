/*
 * Unsubscribe-page contract with a single parameterless getLogOut request.
 */
package com.cn.quadelia.presenter;

public interface UnsubscribePresenter {
    void getLogOut();
}
