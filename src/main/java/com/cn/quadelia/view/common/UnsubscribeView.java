/*
 * One-callback view contract that delivers a logout result as a plain string.
 */
package com.cn.quadelia.view.common;

public interface UnsubscribeView extends BaseView {
    void getLogOut(String bean);
}
