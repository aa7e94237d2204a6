/*
 * Callback that signals success without passing any result value.
 */
package com.dradebex.app.idl;

public interface NoDataCallBack {
    void onSuccess();
}
