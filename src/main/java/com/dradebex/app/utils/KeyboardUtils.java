package com.dradebex.app.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Soft-keyboard height for full-screen screens, where the window is not resized for the keyboard
 * (BaseActivity sets FLAG_FULLSCREEN), so the chat input must be moved up by hand.
 */
public class KeyboardUtils {

    private KeyboardUtils() {
    }

    public interface KeyboardHeightListener {
        /**
         * @param height keyboard height in pixels, 0 when the keyboard is hidden
         */
        void onKeyboardHeightChanged(int height);
    }

    /**
     * Watches the activity's decor view: on every layout the visible frame is compared with the
     * decor view's height, and the part covered at the bottom is the keyboard. A covered part
     * smaller than a fifth of the height (a navigation bar) counts as no keyboard. The listener
     * hears only changes. It stays registered for the life of the activity's window.
     */
    public static void registerKeyboardHeightListener(Activity activity, KeyboardHeightListener listener) {
        if (activity == null || listener == null || activity.getWindow() == null) return;
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight = -1;
            private final Rect visible = new Rect();

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(visible);
                int rootHeight = decorView.getHeight();
                if (rootHeight <= 0) return;
                int covered = Math.max(0, rootHeight - visible.bottom);
                int height = covered > rootHeight / 5 ? covered : 0;
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onKeyboardHeightChanged(height);
                }
            }
        });
    }
}
