/*
 * Shows a daily check-in grid of coin rewards in a dialog and lets the user claim the current
 * day's coins. The constructor builds the view and then requests the sign list from the network.
 * When the list arrives, initData picks the VIP list with the server's current index, or the
 * default list starting at 0, builds a four-column grid and wires the claim button and the
 * adapter's claim callback. The button goes through sign and the adapter callback goes straight to
 * vipSign. vipSign posts the record id, marks the item and chains a coin animation dialog into a
 * success dialog. Both are wired only in initData, so the index they share is always set before
 * either runs.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.bean.VipSignData;
import com.dradebex.app.databinding.DialogVipSignBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.MyVipActivity;
import com.dradebex.app.ui.adapter.UserSignAdapter;
import com.dradebex.app.ui.adapter.VipSignAdapter;
import com.dradebex.app.ui.dialog.ProgressDialog;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.RequestBody;

public class VipSignDialog extends BaseCustomDialog {

    private DialogVipSignBinding binding;
    /**
     * For non-VIP users this decides whether the main button opens the subscription screen (true)
     * or only closes the dialog.
     */
    private boolean showDialog;
    private VipSignData vipSignData;
    private VipSignAdapter adapter;
    /**
     * Position of the current item in the VIP list, copied from the server's current index; sign
     * treats -1 as nothing to claim.
     */
    private int index;
    private ProgressDialog dialog;
    /**
     * Sent as the "period" request parameter unless it is -1.
     */
    private int type;

    public VipSignDialog(Context context, boolean showDialog) {
        // Passing -1 leaves the period parameter out of the list request.
        this(context, showDialog, -1);
    }

    public VipSignDialog(Context context, boolean showDialog, int type) {
        super(context);
        this.showDialog = showDialog;
        this.type = type;
        init();
    }

    private void init() {
        binding = DialogVipSignBinding.inflate(getLayoutInflater());

        binding.ivVipSignClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setGradient(binding.tvVipSignTitle);
        setContentView(binding.getRoot());
        setWindow(315, 488);
        setCancelable(true);
        // The back key closes the dialog, but a tap outside it does not.
        setCanceledOnTouchOutside(false);

        // Non-VIP users see a red subtitle line, while VIP users have it removed from the layout.
        if (!MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
            binding.tvVipSignSecondTitle.setVisibility(View.VISIBLE);
            binding.tvVipSignSecondTitle.setTextColor(Color.RED);
            binding.tvVipSignSecondTitle.setText(LangKey.vip_check_in_sub, context.getString(R.string.vip_check_in_sub), "");
        } else {
            binding.tvVipSignSecondTitle.setVisibility(View.GONE);
        }

        binding.tvVipSignTitle.setText(LangKey.vip_check_in_bonus, context.getString(R.string.vip_check_in_bonus), "");

        binding.tvVipSign.setText(LangKey.claim_free_coins, context.getString(R.string.claim_free_coins), "");

        LanguageManager.setText(binding.btGo, context.getString(R.string.go_caps), LangKey.go_caps);

        // The main button's look and label follow the same VIP split that sign uses to decide what
        // a tap does.
        if (MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
            binding.btGetCoins.setBackgroundResource(R.drawable.rectangle_message_bg);
            LanguageManager.setText(binding.btGetCoins, context.getString(R.string.get_coins), LangKey.get_coins);
        } else {
            binding.btGetCoins.setBackgroundResource(R.drawable.rectangle_login_btn_bg);
            LanguageManager.setText(binding.btGetCoins, context.getString(R.string.subscribe_caps), LangKey.subscribe_caps);
        }

        // Base user parameters from NetworkUtils, extended with period only when a type was given.
        HashMap<String, Object> map = NetworkUtils.getUserMap();
        if (type != -1) {
            map.put("period", type);
        }
        NetworkUtils.getVipSignListResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<VipSignData>() {
            @Override
            public void onNext(VipSignData vipSignData) {
                // On a null response initData never runs, so the grid stays empty and the main
                // button has no listener.
                if (isNull(vipSignData)) return;

                VipSignDialog.this.vipSignData = vipSignData;

                initData();
            }

            @Override
            public void onComplete() {

            }
        });

        // Tapping the sign header swaps this dialog for LevelSignDialog, which is shown before
        // this one closes.
        binding.lyVipSign.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                new LevelSignDialog(context).show();
                dismiss();
            }
        });
    }

    private void initData() {
        // getCurrentIndex may be -1, and sign checks for that before indexing the list.
        index = vipSignData.getData().getCurrentIndex();

        // VIP users with a list get that list and their current index. Otherwise the default list
        // is used with index 0. If neither list exists, adapter stays null and the RecyclerView is
        // given a null adapter.
        if (MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip() && vipSignData.getData().getList() != null) {
            MyLog.d("是vip");
            adapter = new VipSignAdapter(context, vipSignData.getData().getList(), index);
        } else if (vipSignData.getData().getDefault_list() != null) {
            MyLog.d("不是vip");
            adapter = new VipSignAdapter(context, vipSignData.getData().getDefault_list(), 0);
        }

        binding.ryVipSignItem.setAdapter(adapter);
        binding.ryVipSignItem.setNestedScrollingEnabled(false);
        binding.ryVipSignItem.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Four columns, vertical, not reversed; nested scrolling and overscroll are turned off
        // just above.
        binding.ryVipSignItem.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        binding.ryVipSignItem.addItemDecoration(DensityUtils.setDecoration(4, 10, 10));

        binding.btGetCoins.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                sign();
            }
        });

        // The item claim callback calls vipSign directly and does not go through the stat check in
        // sign.
        if (adapter != null) {
            adapter.setListener(new UserSignAdapter.onClaimListener() {
                @Override
                public void claim() {
                    vipSign();
                }
            });
        }
    }

    /**
     * VIP: an index of -1 (nothing current) or a missing list just closes. An item is claimable only when its stat
     * is 1; after a claim the adapter marks it 2. Non-VIP: showDialog picks between opening the
     * subscription screen and closing.
     */
    private void sign() {
        if (MyApp.getInstance().getUserData().getData().getUser().getUser_vip().is_vip()) {
            if (index == -1 || vipSignData.getData().getList() == null) {
                dismiss();
            } else {
                // For example, with index 2 and item 2 at stat 1, vipSign runs; with stat 2 the
                // user only sees "claimed".
                if (vipSignData.getData().getList().get(index).getStat() == 1) {
                    vipSign();
                } else {
                    MyLog.show("claimed");
                }
            }
        } else {
            if (showDialog) {
                Intent i = new Intent(context, MyVipActivity.class);
                // The dialog stays open while MyVipActivity starts.
                i.putExtra("path", "sign_vip");
                context.startActivity(i);
            } else {
                dismiss();
            }
        }
    }

    private void vipSign() {
        // A progress dialog covers the request, and the onNext, onError and onComplete paths each
        // close it.
        dialog = new ProgressDialog(context);
        dialog.show();

        HashMap<String, Object> map = new HashMap<>();
        // The JSON body holds only the record id of the item at index and is sent along with the
        // usual user parameters.
        map.put("record_id", vipSignData.getData().getList().get(index).getRecord_id());

        Gson gson = new Gson();
        String json = gson.toJson(map);

        NetworkUtils.userSignDrawResult(MyApp.accessToken, NetworkUtils.getUserMap(), RequestBody.create(json, NetworkUtils.mediaType))
                .safeSubscribe(new MyObserver<BaseDataBean<String>>() {
                    @Override
                    public void onNext(BaseDataBean<String> stringBaseDataBean) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Updates the grid item to state 2 before this dialog closes.
                        adapter.setState(index, 2);

                        // The coin amount comes from the same list item. Cancelling the animation
                        // dialog opens SignSuccessDialog with that amount, so the success dialog
                        // appears only after the animation is cancelled.
                        GetCoinAnimDialog coinAnimDialog = new GetCoinAnimDialog(getContext(), String.valueOf(vipSignData.getData().getList().get(index).getCoin()));
                        coinAnimDialog.show();
                        coinAnimDialog.setOnCancelListener(new OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                new SignSuccessDialog(context, String.valueOf(vipSignData.getData().getList().get(index).getCoin())).show();
                            }
                        });
                        // Closing this dialog does not stop that chain, because the listener is
                        // attached to the animation dialog.
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // MyObserver handles the error itself; here only the progress dialog is
                        // closed and the item state is left unchanged.
                        super.onError(e);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

    }

    private void setGradient(TextView tvTitle) {
        // The gradient span is estimated as text size times character count. For example, text
        // size 20 with 10 characters gives a span of 0 to 200, and CLAMP extends the end colours
        // beyond that.
        float width = tvTitle.getPaint().getTextSize() * tvTitle.getText().length();
        // 加载颜色渐变shader
        // LinearGradient(float x0, float y0, float x1, float y1, int color0, int color1, TileMode tile)
        // x0, y0, x1, y1 渐变的两个端点位置
        // color0, color1 是渐变的颜色
        // tile 模式 Shader.TileMode=[CLAMP, REPEAT, MIRROR}
        // CLAMP 如果渲染器超出原始边界范围，则会复制范围内边缘染色。
        // REPEAT 横向和纵向的重复渲染器图片,平铺。
        // MIRROR 横向和纵向的重复渲染器图片，这个和REPEAT 重复方式不一样，他是以镜像方式重复。
        LinearGradient shader = new LinearGradient(0, 0, width, 0, Color.parseColor("#FF58A2"), Color.parseColor("#8558FF"), Shader.TileMode.CLAMP);
        // 应用shader
        tvTitle.getPaint().setShader(shader);
        // 刷新控件视图
        tvTitle.invalidate();
    }

    /**
     * This constructor also runs init. showDialog keeps false and type keeps 0, so the list
     * request includes period 0.
     */
    public VipSignDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    /**
     * Builds only the base dialog; init does not run, so no view is inflated and no request is
     * made.
     */
    protected VipSignDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
