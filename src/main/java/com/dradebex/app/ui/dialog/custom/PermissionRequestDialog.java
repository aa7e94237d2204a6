/*
 * Gives PermissionX a custom rationale dialog for camera and microphone access. PermissionX reads
 * the allow and later buttons through getPositiveButton and getNegativeButton and the permission
 * list through getPermissionsToRequest, so binding must be inflated before it calls them. The
 * one-argument constructor routes to the themed constructor, which stores the context and runs
 * init.
 */
package com.dradebex.app.ui.dialog.custom;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogPermissionRequestBinding;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestDialog extends RationaleDialog {

    private DialogPermissionRequestBinding binding;
    /**
     * Kept here because init needs it for strings and dp conversion, so it is set before init
     * runs.
     */
    private Context context;
    public PermissionRequestDialog(@NonNull Context context) {
        this(context, R.style.fullDialog);
    }

    private void init(){
        binding = DialogPermissionRequestBinding.inflate(getLayoutInflater());
        // The dialog cannot be cancelled, so only the close icon, allow or later end it.
        setCancelable(false);
        setContentView(binding.getRoot());
        // Removes the decor padding so the sizes set below apply to the content, 315 by 337 dp
        // converted to pixels.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.height = DensityUtils.dip2px(context, 337);
        attrs.width  = DensityUtils.dip2px(context, 315);
        binding.tvDialogTitle.setText(LangKey.permission_caps,context.getString(R.string.permission),"");
        binding.tvSecondTitle.setText(LangKey.permission_hint,context.getString(R.string.permission_hint),"");
        binding.tvVideo.setText(LangKey.record_video,context.getString(R.string.record_video),"");
        binding.tvAudio.setText(LangKey.record_audio,context.getString(R.string.record_audio),"");
        LanguageManager.setText(binding.btLater,context.getString(R.string.later),LangKey.later_caps);
        LanguageManager.setText(binding.btAllow,context.getString(R.string.allow),LangKey.allow_caps);
        binding.ivDialogClose.setOnClickListener(view -> dismiss());

    }


    public PermissionRequestDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    /**
     * Neither stores the context nor runs init, so binding stays unset on this path.
     */
    protected PermissionRequestDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public View getPositiveButton() {
        return binding.btAllow;
    }

    @Override
    public View getNegativeButton() {
        return binding.btLater;
    }

    @NonNull
    @Override
    public List<String> getPermissionsToRequest() {
        // Returns a new mutable list of the two permissions on each call.
        return new ArrayList<>(List.of(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO));
    }
}
