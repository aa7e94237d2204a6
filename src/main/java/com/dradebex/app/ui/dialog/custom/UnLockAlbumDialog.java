/*
 * Offers to unlock an anchor's album message either by paying coins or by going to the VIP screen.
 * The coin price is inserted into localized texts by replacing "X". The coin button calls
 * unlockAlbum(), which posts msg_id and always dismisses once a reply or error arrives. When the
 * balance is insufficient, or on any error, it opens the recharge dialog with the same path and
 * anchor_id. The VIP button starts MyVipActivity but leaves this dialog open.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.databinding.DialogUnlockAlbumBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.util.HashMap;

public class UnLockAlbumDialog extends BaseCustomDialog {
    private DialogUnlockAlbumBinding binding;
    private String  avatar;
    private String  name;
    private int  coin;
    private String  msg_id;

    private int anchor_id;
    private String path;

    public UnLockAlbumDialog(Context context, String avatar, String name, int coin, String msg_id,int anchor_id,String path) {
        super(context);
        this.avatar =avatar;
        this.name =name;
        this.coin =coin;
        this.msg_id =msg_id;
        this.anchor_id =anchor_id;
        this.path=path;

        init();
    }

    private void init() {
        binding = DialogUnlockAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);

        setWindow(315,395);

        String content = LanguageManager.getText(LangKey.album_unlock_desc, context.getString(R.string.album_unlock_desc));
        // Every occurrence of "X" is replaced, and the price is wrapped in a font colour tag for
        // Html.fromHtml. For coin 30, "Pay X coins" becomes "Pay <font color='#e7166c'>30</font>
        // coins". FROM_HTML_MODE_COMPACT needs API 24 or higher.
        content=content.replace("X","<font color='#e7166c'>"+coin+"</font>");
        binding.tvUnlockContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));

        String coins = LanguageManager.getText(LangKey.album_unlock_coins, context.getString(R.string.album_unlock_coins));
        // The button text gets the same "X" substitution but without markup, since it is set as
        // plain text.
        coins=coins.replace("X",String.valueOf(coin));
        binding.btUnlockCoins.setText(coins);

        LanguageManager.setText(binding.btUnlockVip, context.getString(R.string.album_unlock_vip),LangKey.album_unlock_vip);

        ImageLoadUtil.loadImage(context,binding.sivAvatar,avatar,true,true);
        binding.tvAnchorName.setText(name);

        binding.btUnlockCoins.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                unlockAlbum();
            }
        });

        binding.btUnlockVip.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent(context, MyVipActivity.class);
                // The extras tell MyVipActivity the entry point was an album unlock and which
                // anchor it concerns. The dialog is not dismissed, so it is still there when the
                // user comes back.
                intent.putExtra("path","unlock_album");
                intent.putExtra("anchor_id",anchor_id);
                context.startActivity(intent);
            }
        });
        binding.ivDialogClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Public so callers can trigger the coin unlock directly. It sends only msg_id, and the server
     * decides the price and the balance check.
     */
    public void unlockAlbum() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("msg_id",msg_id);

        String json = new Gson().toJson(map);
        NetworkUtils.userAlbumUnlockResult(MyApp.accessToken, NetworkUtils.getUserMap(), NetworkUtils.createRequestBody(json)).safeSubscribe(new MyObserver<BaseDataBean<String>>() {
            @Override
            public void onNext(BaseDataBean<String> bean) {
                // Only CODE_BALANCE_INSUFFICIENT leads to recharge. Any other code, success
                // included, just dismisses without a message here.
                if(bean.getCode() == MyObserver.CODE_BALANCE_INSUFFICIENT){
                    DialogManager.getInstance().showGoodRechargeDialog(context,path,anchor_id);
                }
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network or parse failure is treated like a lack of coins and also sends the
                // user to recharge.
                DialogManager.getInstance().showGoodRechargeDialog(context,path,anchor_id);
                dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
