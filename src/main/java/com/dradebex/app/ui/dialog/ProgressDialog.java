/*
 * Blocking loading overlay: a non-cancelable, full-window dialog with a translucent dark
 * background that stays up until code dismisses it.
 */
package com.dradebex.app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.dradebex.app.databinding.DialogProgressBinding;
import com.dradebex.app.ui.dialog.custom.BaseCustomDialog;

public class ProgressDialog extends BaseCustomDialog {

    private DialogProgressBinding binding;

    public ProgressDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = DialogProgressBinding.inflate(getLayoutInflater());
        // Neither back presses nor outside taps can close it.
        setCancelable(false);
        setFullWindow();
        // ARGB colour with alpha 0x99 (153 of 255, about 60%) over black.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        setContentView(binding.getRoot());
    }
}
