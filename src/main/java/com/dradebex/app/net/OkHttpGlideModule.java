/*
 * Sets Glide's app-wide default request options to prefer RGB_565 decoding, which uses half the
 * per-pixel memory of ARGB_8888; Glide may still use ARGB_8888 for images with transparency.
 */
package com.dradebex.app.net;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public class OkHttpGlideModule extends AppGlideModule {
    private final RequestOptions requestOptions = new RequestOptions();

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDefaultRequestOptions(
                requestOptions
                        .format(DecodeFormat.PREFER_RGB_565)
        );
    }
}
