/*
 * Single-method callback that hands one result of type T to onSuccess.
 */
package com.dradebex.app.idl;

public interface CallBack<T> {
    void onSuccess(T t);
}
