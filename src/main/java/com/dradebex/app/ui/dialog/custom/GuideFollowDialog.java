/*
 * Asks the user to follow a given user id and, on confirmation, sends a follow relation change.
 * The callback receives true only when that change reports success. The close icon just dismisses,
 * without notifying the callback.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogGuideFollowBinding;
import com.dradebex.app.idl.CallBack;
import com.dradebex.app.net.RelationHttp;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class GuideFollowDialog extends BaseCustomDialog {
    private DialogGuideFollowBinding binding;
    /**
     * User id as a decimal string. It is parsed with Integer.parseInt when the follow button is
     * pressed, so a non-numeric value throws there.
     */
    private String id;
    private CallBack<Boolean> callBack;

    public GuideFollowDialog(@NonNull Context context, String id, CallBack<Boolean> callBack) {
        super(context);
        this.id = id;
        this.callBack = callBack;
        init();
    }

    private void init() {
        binding = DialogGuideFollowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWindow(315, 337);
        binding.tvDialogTitle.setText(LangKey.do_you_like_her, context.getString(R.string.do_you_like_her), "");
        binding.tvDialogGuideFollow.setText(LangKey.guide_follow_hint, context.getString(R.string.guide_follow_hint), "");
        LanguageManager.setText(binding.btDialogFollow, context.getString(R.string.follow), LangKey.follow_caps);

        binding.ivDialogClose.setOnClickListener(view -> dismiss());
        binding.btDialogFollow.setOnClickListener(view -> {
            // The request goes out and the dialog is dismissed at once, without waiting.
            // callBack.onSuccess(true) is called only from onChangeRelationSuccess, after the
            // dialog is already gone.
            RelationHttp.changeRelation("follow", Integer.parseInt(id),
                    context, new RelationHttp.ChangeRelationCallBack() {
                        @Override
                        public void onChangeRelationSuccess() {
                            callBack.onSuccess(true);
                        }
                    });
            dismiss();
        });
    }

    /**
     * These constructors skip init, so id and callBack stay null and no layout is set.
     */
    public GuideFollowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GuideFollowDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

}
