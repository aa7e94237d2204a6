/*
 * Bottom-sheet gift picker that sends a gift to an anchor, either in chat or during a call. The
 * caller supplies a GiftAdapter. The dialog lays it out as a grid, registers sendGift as the
 * adapter's listener, and wires the add-coins button to the recharge dialog. sendGift posts the
 * chosen gift to the server, then offers a recharge, plays a cached gift animation or shows a
 * success message, and closes the sheet when the request completes. setText lets outside code push
 * a new coin balance into the header.
 */
package com.dradebex.app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.RelationDataBean;
import com.dradebex.app.databinding.DialogGiftBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.GiftAdapter;
import com.dradebex.app.ui.dialog.custom.GiftAnimDialog;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class GiftDialog extends BottomSheetDialog {
    private DialogGiftBinding binding;
    private Context context;
    private GiftAdapter adapter;
    /**
     * Anchor who receives the gift; it is sent with every gift request and passed to the recharge
     * dialog.
     */
    private int anchor_id;
    /**
     * Empty means a chat gift and non-empty means a call gift. This picks "im_send_gift" or
     * "call_send_gift" as the path and decides whether call_id goes into the request body.
     */
    private String call_id = "";

    public GiftDialog(Context context, int theme) {
        super(context, theme);
    }

    protected GiftDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public GiftDialog(Context context, GiftAdapter adapter, int anchor_id, String call_id) {
        this(context, R.style.bottomSheetDialog);
        this.context = context;
        this.adapter = adapter;
        this.anchor_id = anchor_id;
        // An empty argument leaves the field at its "" default, so the chat path is used.
        if (!call_id.isEmpty()) {
            this.call_id = call_id;
        }
        init();
    }

    private void init() {
        binding = DialogGiftBinding.inflate(getLayoutInflater());
        binding.tvGiftTitle.setText(LangKey.gifts_caps, context.getString(R.string.gifts), "");
        binding.tvCoin.setPath(call_id.isEmpty() ? "im_send_gift" : "call_send_gift");
        // Without an adapter, the grid, the add-coins button and the send listener are all left
        // unset, but the content view is still attached.
        if (adapter != null) {
            binding.ryGiftList.setAdapter(adapter);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
            binding.ryGiftList.setLayoutManager(layoutManager);
            binding.ryGiftList.addItemDecoration(DensityUtils.setDecoration(4, 22, 1));

            binding.ivAddCoins.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    DialogManager.getInstance().showGoodRechargeDialog(context, call_id.isEmpty() ? "im_send_gift" : "call_send_gift", anchor_id);
                }
            });
            // The adapter reports the tapped position back to sendGift, which indexes the same
            // adapter's gift list.
            adapter.setListener(this::sendGift);
        }
        setContentView(binding.getRoot());
    }

    private void sendGift(final int position) {
        // Rejects positions outside the adapter's list, such as -1 or an index past the end,
        // before any request is built.
        if (position >= adapter.getGiftList().size() || position < 0) {
            MyLog.d("发送礼物数据异常");
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("gift_id", adapter.getGiftList().get(position).getId());
        paramsMap.put("anchor_id", anchor_id);
        if (!call_id.isEmpty())
            paramsMap.put("call_id", call_id);

        String json = new Gson().toJson(paramsMap);
        // Copies the shared NetworkUtils.map so that adding uid does not change it for other
        // requests.
        Map<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        NetworkUtils.sendGiftResult(MyApp.accessToken, map, RequestBody.create(NetworkUtils.mediaType, json)).safeSubscribe(new MyObserver<RelationDataBean>() {
            @Override
            public void onNext(RelationDataBean dataBean) {
                // 1008: not enough coins, offer a recharge
                if (dataBean.getCode() == MyObserver.CODE_BALANCE_INSUFFICIENT) {
                    DialogManager.getInstance().showGoodRechargeDialog(context, call_id.isEmpty() ? "im_send_gift" : "call_send_gift", anchor_id);
                } else {
                    // Falls back to external storage when no external cache directory is
                    // available.
                    String path = context.getExternalCacheDir() != null ? context.getExternalCacheDir().getAbsolutePath() : Environment.getExternalStorageDirectory().getPath();
                    // Gift animations are looked up by resource id: resource id 12 gives
                    // <cache>/gift12.mp4. If no such file exists, only the success message is
                    // shown.
                    File file = new File(path + "/gift" + adapter.getGiftList().get(position).getResource_id() + ".mp4");
                    if (!file.exists()) {
                        MyLog.show(LanguageManager.getText(LangKey.send_success, R.string.send_success));
                    } else {
                        MyLog.d("resource_path--> " + file.getAbsolutePath());
                        new GiftAnimDialog(context, file).show();
                    }
                }
            }

            @Override
            public void onComplete() {
                // Closes the gift sheet once the request finishes, whichever branch onNext took.
                GiftDialog.this.dismiss();
            }
        });
    }

    public void setText(String text, TextView.BufferType type) {
        // Posting to the root view runs the update on the UI thread, so callers may invoke this
        // from another thread. The same text is also stored as the balance in DialogManager.
        binding.getRoot().post(() -> {
            binding.tvCoin.setText(text, type);
            DialogManager.getInstance().setBalance(text);
        });
    }

    @Override
    public void show() {
        super.show();
        MyLog.d("Dialog", "showGiftDialog");
    }

    @Override
    public void dismiss() {
        // Any exception thrown by the framework dismiss is logged and dropped instead of reaching
        // the caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            MyLog.d("GiftDialog dismiss exception-->" + e);
        }
    }
}
