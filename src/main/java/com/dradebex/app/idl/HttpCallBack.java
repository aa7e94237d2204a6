/*
 * Request callback with result, error and completion hooks for type T.
 */
package com.dradebex.app.idl;

public interface HttpCallBack<T> {
    void onSuccess(T t);

    void onError();

    void onComplete();
}
