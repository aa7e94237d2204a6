/*
 * A Glide bitmap transformation that center-crops the source to the requested size, shrinks it by
 * mSampling and blurs it with FastBlur at mRadius. equals, hashCode and updateDiskCacheKey all
 * derive from ID, radius and sampling, so Glide caches one result per setting. Every constructor
 * funnels into the four-argument one, which defaults the radius to 25 and sampling to 1 and uses
 * Glide's shared pool when no pool is passed.
 */
package com.dradebex.app.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.dradebex.app.utils.FastBlur;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    /**
     * This constant, together with radius and sampling, feeds the disk cache key. equals also
     * compares radius and sampling, so Glide only treats matching instances as the same
     * transformation.
     */
    private static final String ID = "com.kevin.glidetest.BlurTransformation";
    private static String STRING_CHARSET_NAME = "UTF-8";
    /**
     * The same charset encodes both parts of the cache key, so the key bytes stay stable across
     * runs.
     */
    private static Charset CHARSET = Charset.forName(STRING_CHARSET_NAME);
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    /**
     * Defaults used by the shorter constructors: radius 25 and no downsampling (a divisor of 1).
     */
    private static int MAX_RADIUS = 25;
    private static int DEFAULT_DOWN_SAMPLING = 1;

    private Context mContext;
    /**
     * Source of the output bitmap. It can differ from the pool Glide passes into transform, which
     * is only used for the center crop.
     */
    private BitmapPool mBitmapPool;
    private int mRadius;
    /**
     * Divisor for both dimensions and the canvas scale, so it must be at least 1; a value of 0
     * would divide by zero in transform.
     */
    private int mSampling;


    public BlurTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool(), MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool pool) {
        this(context, pool, MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius) {
        this(context, pool, radius, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, Glide.get(context).getBitmapPool(), radius, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampling);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius, int sampling) {
        // Keeps the application context rather than the caller's context.
        mContext = context.getApplicationContext();
        mBitmapPool = pool;
        mRadius = radius;
        mSampling = sampling;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);

        // Integer division truncates. For example, a 401x300 crop with sampling 4 gives a 100x75
        // output.
        int scaledWidth = bitmap.getWidth() / mSampling;
        int scaledHeight = bitmap.getHeight() / mSampling;

        // Asks the pool for a reusable ARGB_8888 bitmap of the scaled size and creates a new one
        // if the pool returns null.
        Bitmap output = mBitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        // Scaling the canvas by 1/sampling (0.25 for sampling 4) draws the whole crop into the
        // smaller output bitmap.
        canvas.scale(1 / (float) mSampling, 1 / (float) mSampling);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale instead of picking nearest pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        // FastBlur receives the downsampled bitmap, so the radius applies at that reduced scale.
        return FastBlur.doBlur(output, mRadius, true);
    }

    @Override
    public boolean equals(Object o) {
        // Context and pool are ignored. Two instances with the same radius and sampling count as
        // the same transformation.
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).mRadius == mRadius
                && ((BlurTransformation) o).mSampling == mSampling;
    }

    @Override
    public int hashCode() {
        // Mixes the same three values that equals and the disk key use. With the defaults it is
        // (ID.hashCode()*31+25)*31+1.
        return (ID.hashCode() * 31 + mRadius) * 31 + mSampling;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // With the defaults this appends the bytes of "radius=25,sampling=1" after the ID bytes.
        messageDigest.update(("radius=" + mRadius + ",sampling=" + mSampling).getBytes(CHARSET));
    }
}
