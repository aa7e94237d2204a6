/*
 * Tries to keep the user by showing how many free matches remain. init fills an avatar row from
 * the app's anchor avatar list when the list has entries. It then builds the body text by putting
 * the count in place of X and drawing a card icon over the character right after the count. Back
 * press cannot close the dialog; the close icon dismisses it.
 */
package com.dradebex.app.ui.dialog.exit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogRetainExitBinding;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.dialog.custom.BaseCustomDialog;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

/**
 * @Description 挽留弹框
 */
public class RetainExitDialog extends BaseCustomDialog {
    /**
     * Count written into the body text in place of X.
     */
    private final int times;
    private DialogRetainExitBinding binding;


    public RetainExitDialog(Context context, int times) {
        super(context);
        this.times = times;
        init();
    }

    private void init() {
        binding = DialogRetainExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Not cancelable, so back press does nothing and the close icon is the way out.
        setCancelable(false);
        setWindow(315, 373);

        // A null or empty list leaves the avatar view as the layout defines it.
        if (MyApp.getInstance().anchorAvatarList != null && !MyApp.getInstance().anchorAvatarList.isEmpty()) {
            binding.avatarList.setImageRes(MyApp.getInstance().anchorAvatarList);
        }

        binding.tvTitle.setText(LangKey.free_match_dialog_title, context.getString(R.string.free_match_dialog_title), "");
        String content_before = LanguageManager.getText(LangKey.free_match_dialog_content, R.string.free_match_dialog_content);
        // Example: the template "Get X free" gives insertIndex 4. With times 3 the text becomes
        // "Get 3 free" and freeMatchCardStart is 5, the space after the 3, which the icon span
        // then covers. Without an X, insertIndex is -1 and the start becomes the count's length
        // minus one.
        int insertIndex = content_before.indexOf("X");
        // replace swaps every X, but only the first X's position is used to place the icon.
        String content = content_before.replace("X", String.valueOf(times));
        int freeMatchCardStart = insertIndex + String.valueOf(times).length();
        SpannableString styledContent = new SpannableString(content);
        Drawable icon = context.getDrawable(R.mipmap.icon_free_match_card);
        // A 27 by 22 dp size, converted to pixels, sets the drawn icon size; a drawable with its
        // default empty bounds would draw at zero size.
        icon.setBounds(0, 0, DensityUtils.dip2px(context,27), DensityUtils.dip2px(context, 22));
        ImageSpan span;
        // ImageSpan.ALIGN_CENTER exists only from API 29, so older versions fall back to baseline
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            span = new ImageSpan(icon, ImageSpan.ALIGN_CENTER);
        } else {
            span = new ImageSpan(icon, ImageSpan.ALIGN_BASELINE);
        }
        // The span covers exactly one character, which is drawn as the icon in place of its text.
        styledContent.setSpan(span, freeMatchCardStart, freeMatchCardStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvContent.setText(styledContent);
        binding.tvFreeMatch.setText(LangKey.free_match_dialog_btn, context.getString(R.string.free_match_dialog_btn), "");

        binding.lyFreeMatch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });
        binding.ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }

}
