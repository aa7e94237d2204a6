/*
 * Announces a new app version, with caller-supplied text and an update button that opens url. If
 * something can handle the ACTION_VIEW intent, a chooser is shown. If not, a direct start is still
 * tried and ActivityNotFoundException is only logged. Update never dismisses the dialog. When
 * isForce is true the close icon is hidden and has no listener, so the dialog's own UI gives no
 * way out. Only the four-argument constructor calls init().
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogVersionUpdateBinding;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class VersionUpdateDialog extends BaseCustomDialog {
    private DialogVersionUpdateBinding binding;
    private String text,url;
    private boolean isForce;
    public VersionUpdateDialog(Context context,String url,String text,boolean isForce) {
        super(context);

        this.url=url;
        this.text=text;
        this.isForce=isForce;

        init();
    }

    private void init() {
        binding = DialogVersionUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWindow(315,387);

        binding.tvTitle.setText(LangKey.new_version,context.getString(R.string.new_version),"");
        LanguageManager.setText(binding.btUpdate,context.getString(R.string.update_caps),LangKey.update_caps);

        binding.tvText.setText(text);

        binding.btUpdate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");

                intent.setData(Uri.parse(url));

                // resolveActivity returns null when no installed app accepts this URI, e.g. a
                // malformed url or no browser. That decides between the chooser and the guarded
                // direct start.
                ComponentName componentName = intent.resolveActivity(context.getPackageManager());
                if (componentName != null) {

                    MyLog.d("activity 不为空");
                    context.startActivity(Intent.createChooser(intent,"Please select a browser"));
                } else {

                    MyLog.d("链接错误或无浏览器");
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        MyLog.d("No activity found to open url");
                    }
                }
            }
        });

        if(isForce){
            binding.ivClose.setVisibility(View.GONE);
        }else{
            binding.ivClose.setVisibility(View.VISIBLE);
            binding.ivClose.setOnClickListener(view -> dismiss());
        }
    }

    /**
     * Skips init(), so a dialog built this way has no layout, texts or update handling.
     */
    protected VersionUpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public VersionUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
