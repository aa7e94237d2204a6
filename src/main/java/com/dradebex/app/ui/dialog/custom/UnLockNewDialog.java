/*
 * Shows the conditions needed to unlock something, as text supplied by the caller. The go button
 * dismisses and then passes jump_url to CoreMisc.jump with "unlock_new" as the source tag, and the
 * close icon only dismisses. Both values are final and set before init(), so the listeners always
 * see the constructor's values.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.view.View;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogUnlockNewBinding;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;

public class UnLockNewDialog extends BaseCustomDialog {

    private final String jump_url;
    private DialogUnlockNewBinding binding;
    private final String content;
    public UnLockNewDialog(Context context, String content,String jump_url) {
        super(context);
        this.content=content;
        this.jump_url=jump_url;
        init();
    }

    private void init() {
        binding = DialogUnlockNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setWindow(315,391);
        binding.tvTitle.setText(LangKey.unlock_conditions,context.getString(R.string.unlock_conditions),"");
        // Shown exactly as passed, with no localization or HTML parsing.
        binding.tvContent.setText(content);

        binding.btGo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
                CoreMisc.jump(context,jump_url,"unlock_new");
            }
        });
        binding.ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
            }
        });
    }
}
