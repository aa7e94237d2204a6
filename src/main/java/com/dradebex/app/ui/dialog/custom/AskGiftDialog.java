/*
 * Shows a gift icon with a send button, and sending calls RelationHttp.sendGift with the url,
 * anchor id and call id. The dialog closes only when that call reports onSuccess. The same url
 * string both loads the icon and is passed to sendGift.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dradebex.app.R;
import com.dradebex.app.databinding.DialogAskGiftBinding;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.net.RelationHttp;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

public class AskGiftDialog extends BaseCustomDialog {
    private DialogAskGiftBinding binding;
    private String url;

    private int anchor_id;
    private String call_id;
    /**
     * Does not run init, so no layout is set and url, anchor_id and call_id stay unset.
     */
    protected AskGiftDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    public AskGiftDialog(Context context, String url, int anchor_id, String call_id, int theme){
        super(context,theme);
        this.url=url;
        this.call_id=call_id;
        this.anchor_id=anchor_id;
        init();
    }

    private void init(){
        binding=DialogAskGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWindow(228,236);
        binding.tvAskGiftHint.setText(LangKey.ask_gift_hint,context.getString(R.string.ask_gift_copywriter), "");
        LanguageManager.setText(binding.btDialogAskGiftSend,context.getString(R.string.send), LangKey.send_caps);
        ImageLoadUtil.loadImage(context,binding.ivGiftIcon,url);
        // The close icon dismisses through a plain listener rather than OnMultiClickListener.
        binding.ivDialogAskGiftClose.setOnClickListener(view -> dismiss());
        binding.btDialogAskGiftSend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The last argument is null. On any outcome other than onSuccess the dialog stays
                // open and the button can be tapped again.
                RelationHttp.sendGift(context,url, anchor_id,call_id, new NoDataCallBack() {
                    @Override
                    public void onSuccess() {
                        AskGiftDialog.this.dismiss();
                    }
                },null);
            }

        });

    }

    /**
     * Runs init with url null, anchor_id 0 and call_id null, so both the icon load and any send
     * use those values.
     */
    public AskGiftDialog(Context context) {
        super(context);
        init();
    }
}
