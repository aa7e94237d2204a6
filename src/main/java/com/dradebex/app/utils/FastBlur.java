package com.dradebex.app.utils;

import android.graphics.Bitmap;

/**
 * Blur on the ARGB pixel array, used by the Glide BlurTransformation. Two rounds of a box blur of
 * the given radius, each run horizontally then vertically with running sums, give a triangular
 * (tent) kernel: a close, cheap stand-in for a Gaussian, costing O(width * height) whatever the
 * radius. Edges repeat the border pixel. All four channels are blurred.
 */
public class FastBlur {

    private FastBlur() {
    }

    /**
     * @param sentBitmap       the picture to blur
     * @param radius           blur radius in pixels; below 1 the picture is returned unblurred
     * @param canReuseInBitmap whether the result may be written into sentBitmap itself (only done
     *                         when it is mutable); otherwise a mutable copy is blurred
     * @return the blurred bitmap, or null when sentBitmap is null or cannot be copied
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (sentBitmap == null) return null;
        Bitmap bitmap;
        if (canReuseInBitmap && sentBitmap.isMutable()) {
            bitmap = sentBitmap;
        } else {
            Bitmap.Config config = sentBitmap.getConfig() != null ? sentBitmap.getConfig() : Bitmap.Config.ARGB_8888;
            bitmap = sentBitmap.copy(config, true);
            if (bitmap == null) return null;
        }
        if (radius < 1) return bitmap;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w == 0 || h == 0) return bitmap;
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        for (int round = 0; round < 2; round++) {
            // rows: pixels -> temp, columns: temp -> pixels
            boxBlur(pixels, temp, w, h, radius, 1, w);
            boxBlur(temp, pixels, h, w, radius, w, 1);
        }

        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Blurs {@code lines} lines of {@code length} pixels each. Pixel i of line l is at
     * l * lineStep + i * step, in both arrays.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        int window = radius * 2 + 1;
        int half = window / 2;
        int last = length - 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long sumA = 0, sumR = 0, sumG = 0, sumB = 0;
            // Window around position 0, the first pixel repeated to the left.
            for (int i = -radius; i <= radius; i++) {
                int c = in[base + clamp(i, last) * step];
                sumA += (c >>> 24);
                sumR += (c >> 16) & 0xff;
                sumG += (c >> 8) & 0xff;
                sumB += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Rounded means, so repeated passes do not darken the picture.
                out[base + i * step] = (int) (((sumA + half) / window) << 24 | ((sumR + half) / window) << 16
                        | ((sumG + half) / window) << 8 | ((sumB + half) / window));
                // Slide: the pixel entering on the right, the one leaving on the left.
                int add = in[base + clamp(i + radius + 1, last) * step];
                int remove = in[base + clamp(i - radius, last) * step];
                sumA += (add >>> 24) - (remove >>> 24);
                sumR += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                sumG += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                sumB += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int i, int last) {
        return i < 0 ? 0 : (i > last ? last : i);
    }
}
