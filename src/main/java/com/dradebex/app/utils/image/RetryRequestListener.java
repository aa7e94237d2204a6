/*
 * A Glide RequestListener that counts failures caused by a timeout or an unknown host, up to
 * three, and reports each outcome to an optional onLoadListener. For a counted failure
 * onLoadFailed returns true, which tells Glide the failure is handled so it does not apply its own
 * error handling to the target. Other failures, and any after the third counted one, return false.
 */
package com.dradebex.app.utils.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class RetryRequestListener implements RequestListener<Drawable> {
    private RequestBuilder<Drawable> requestBuilder;
    private ImageView imageView;
    private static final int MAX_RETRY = 3; // 最大重试次数
    /**
     * Kept per instance and never reset, so the limit covers the listener's whole lifetime.
     */
    private int retryCount = 0; // 当前重试次数
    private RetryRequestListener.onLoadListener listener;


    public RetryRequestListener(RequestBuilder<Drawable> requestBuilder, ImageView imageView) {
        this.requestBuilder = requestBuilder;
        this.imageView = imageView;
    }

    public RetryRequestListener(RequestBuilder<Drawable> requestBuilder, ImageView imageView, RetryRequestListener.onLoadListener listener) {
        this.requestBuilder = requestBuilder;
        this.imageView = imageView;
        this.listener = listener;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Example: three timeouts return true with retryCount going 1, 2, 3, and a fourth timeout
        // fails the first test and returns false.
        if (retryCount < MAX_RETRY && isRetryable(e)) {
            retryCount++;
            // onFailed fires for counted and uncounted failures alike, so the callback alone
            // cannot tell them apart.
            if (listener != null) listener.onFailed();
            return true; // 返回true表示已处理错误
        }
        if (listener != null) listener.onFailed();
        return false; // 返回false表示错误未处理
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (listener != null) listener.onReady();
        // Returning false lets Glide put the resource on the target as usual.
        return false;
    }

    private boolean isRetryable(GlideException exception) {
        if (exception == null) return false;
        // Checks every root cause, and one match is enough. A null exception counts as not
        // retryable.
        for (Throwable throwable : exception.getRootCauses()) {
            if (throwable instanceof SocketTimeoutException || throwable instanceof UnknownHostException) {
                return true;
            }
        }
        return false;
    }

    /**
     * Optional callbacks; each constructor leaves it null unless the three-argument form is used.
     */
    public interface onLoadListener {
        void onFailed();

        void onReady();
    }

}
