/*
 * Asks whether to leave a free match call. The public constructor parses the anchor ID, keeps the
 * call ID and calls init. init fills localized texts and handlers: close and keep connecting only
 * dismiss. The underlined hang-up text runs the NoDataCallBack set through setClickListener and
 * then dismisses, so the caller decides through that callback what hanging up does.
 */
package com.dradebex.app.ui.dialog.exit;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.View;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.databinding.DialogFreeMatchExitBinding;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.net.WebSocket;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.dialog.custom.BaseCustomDialog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 免费匹配退出弹框
 */
public class FreeMatchExitDialog extends BaseCustomDialog {
    private DialogFreeMatchExitBinding binding;
    /**
     * Optional and read at click time; when null, hang-up only dismisses.
     */
    private NoDataCallBack clickListener;
    /**
     * Stored as an int because the constructor parses it from its string argument.
     */
    private int anchor_id;
    private int call_id;

    public void setClickListener(NoDataCallBack listener) {
        clickListener = listener;
    }


    public FreeMatchExitDialog(Context context, String anchor_id, int call_id) {
        super(context);
        // A non-numeric string such as "abc" throws NumberFormatException here, so no dialog is
        // built; "1024" becomes 1024.
        this.anchor_id = Integer.parseInt(anchor_id);
        this.call_id = call_id;
        init();
    }

    private void init() {
        binding = DialogFreeMatchExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWindow(315, 360);

        binding.tvDialogTitle.setText(LangKey.free_match_exit_hint, context.getString(R.string.free_match_exit_hint), "");
        binding.tvHangUp.setText(LangKey.hang_up, context.getString(R.string.hang_up), "");
        LanguageManager.setText(binding.btDialogKeepMatch, context.getString(R.string.keep_connecting), LangKey.keep_connecting);

        binding.ivDialogClose.setOnClickListener(view -> dismiss());
        binding.btDialogKeepMatch.setOnClickListener(view -> dismiss());


        // setFlags replaces every paint flag, which drops anti-aliasing, so the next line turns it
        // back on.
        binding.tvHangUp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvHangUp.getPaint().setAntiAlias(true);

        binding.tvHangUp.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (clickListener != null) {
                    // The callback runs before dismiss, while the dialog is still showing.
                    clickListener.onSuccess();
                }
                // Dismisses whether or not a callback was set.
                dismiss();
            }
        });
    }

    private void cancelCall(){
        Map<Object, Object> data = new HashMap<>();
        data.put("callID", call_id);
        data.put("peerUID", anchor_id);
        data.put("reasonType", "1");
        WebSocket.getWebSocket().cancelCall(data);
    }

    private void refuse(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("media_id", call_id);
        map.put("anchor_id", anchor_id);
        map.put("dispatch_type", 1);
        String info = new Gson().toJson(map);
        NetworkUtils.userAivRefuseResult(MyApp.accessToken, NetworkUtils.getUserMap(), NetworkUtils.createRequestBody(info))
                .safeSubscribe(new MyObserver<BaseDataBean<String>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(BaseDataBean<String> stringBaseDataBean) {

                    }
                });
    }

    /**
     * Skips init, leaving the layout unset and both IDs at zero.
     */
    protected FreeMatchExitDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        super(context, cancelable, listener);
    }
}
