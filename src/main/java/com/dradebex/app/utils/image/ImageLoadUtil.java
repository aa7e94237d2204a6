/*
 * Static helpers that load an image URL or Uri into an ImageView through Glide. Each loadImage
 * overload posts its work to the view's queue and builds the request there, using the application
 * context. The shorter overloads delegate with circle crop and disk caching turned off. Most
 * overloads first drop the call when the context is null or is a destroyed Activity.
 * enableDiskCache switches disk caching between everything and nothing, and most overloads add a
 * 20 second timeout.
 */
package com.dradebex.app.utils.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoadUtil {
    public static String Detail_param;
    public static String List_param;
    public static String Thumb_param;
    /**
     * Ends in the String overload with booleans, with no circle crop and no disk cache.
     */
    public static void loadImage(Context mContext, ImageView imageView, String url) {
        loadImage(mContext, imageView, url, false);
    }

    public static void loadImage(final Context context, final ImageView imageView, final String url,
                                 final boolean enableCircle) {
        loadImage(context, imageView, url, enableCircle, false);
    }

    /**
     * Unlike the String version it has no null or destroyed-Activity check, and it adds a 20
     * second timeout.
     */
    public static void loadImage(final Context context, final ImageView imageView, final Uri url,
                                 final boolean enableCircle, final boolean enableDiskCache) {
        imageView.post(new Runnable() {
            @Override
            public void run() {
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(enableDiskCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
                if (enableCircle) {
                    options = options.circleCrop();
                }
                // Requests tied to the application context are not cleared by an Activity or
                // Fragment lifecycle; they end with the target view's own request handling.
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .apply(options)
                        .timeout(1000 * 20)
                        .into(imageView);
            }
        });
    }

    public static void loadImage(final Context context, final ImageView imageView, final String url,
                                 final boolean enableCircle, final boolean enableDiskCache) {
        // The check runs only before posting; an Activity destroyed before the posted run executes
        // is not rechecked.
        if (context == null || ((context instanceof Activity) && ((Activity) context).isDestroyed())) {
            return;
        }
        imageView.post(new Runnable() {
            @Override
            public void run() {
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(enableDiskCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
                if (enableCircle) {
                    options = options.circleCrop();
                }
                // This overload sets no timeout, so Glide's default applies.
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .apply(options)
                        .into(imageView);
            }
        });
    }

    public static void loadImage(final Context context, final ImageView imageView, final String url,
                                 final boolean enableCircle, final boolean enableDiskCache,float sizeMultiplier) {
        if (context == null || ((context instanceof Activity) && ((Activity) context).isDestroyed())) {
            return;
        }
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // A separate request used below as the thumbnail; sizeMultiplier scales its
                // requested size, so 0.25 on a 400x400 view asks for 100x100.
                RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).asDrawable().sizeMultiplier(sizeMultiplier);
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(enableDiskCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
                if (enableCircle) {
                    options = options.circleCrop();
                }
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .thumbnail(requestBuilder)
                        .apply(options)
                        .timeout(1000 * 20)
                        .into(imageView);
            }
        });
    }

    /**
     * The caller's options are applied unchanged, plus the 20 second timeout.
     */
    public static void loadImage(final Context context, final ImageView imageView, final String url,
                                 RequestOptions options) {
        if (context == null || ((context instanceof Activity) && ((Activity) context).isDestroyed())) {
            return;
        }
        imageView.post(new Runnable() {
            @Override
            public void run() {

                Glide.with(context.getApplicationContext()).load(url).apply(options).timeout(1000 * 20)
                        .into(imageView);
            }
        });
    }

    /**
     * Same as the String variant, but with a Uri model.
     */
    public static void loadImage(final Context context, final ImageView imageView, final Uri url,
                                 RequestOptions options) {
        if (context == null || ((context instanceof Activity) && ((Activity) context).isDestroyed())) {
            return;
        }
        imageView.post(new Runnable() {
            @Override
            public void run() {

                Glide.with(context.getApplicationContext()).load(url).apply(options).timeout(1000*20)
                        .into(imageView);
            }
        });
    }

    public static void loadImage(final Context context, final ImageView imageView, final String url,
                                 final boolean enableCircle, final boolean enableDiskCache, int placeholder) {
        if (context == null || ((context instanceof Activity) && ((Activity) context).isDestroyed())) {
            return;
        }
        imageView.post(new Runnable() {
            @Override
            public void run() {
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(enableDiskCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
                if (enableCircle) {
                    options = options.circleCrop();
                }
                // The same drawable is shown while loading, when url is null (fallback) and when
                // the load fails (error).
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .apply(options)
                        .placeholder(placeholder)
                        .fallback(placeholder)
                        .error(placeholder)
                        .timeout(1000 * 20)
                        .into(imageView);
            }
        });
    }

    /**
     * Runs at once rather than posted, with no context check, and fills Glide's caches under the
     * default cache strategy for later loads of the same url.
     */
    public static void preLoadImage(final Context context, final String url) {
        Glide.with(context.getApplicationContext()).load(url).preload();
    }

}
