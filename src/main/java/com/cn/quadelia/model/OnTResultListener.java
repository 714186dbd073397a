/*
 * Generic callback: onSuccess gets a T; onError gets an int code plus a T2.
 */
package com.cn.quadelia.model;

public interface OnTResultListener<T, T2> {
    void onSuccess(T result);

    void onError(int codeError, T2 errorObject);
}
