/*
 * Collects a good or bad rating with tags after a call and posts it. init fetches the good and bad
 * tag lists asynchronously, and initTagList builds the adapter when they arrive. After that, the
 * good and bad icons swap the adapter's list and set score. The submit button is styled and made
 * clickable while checked tags exist. Submitting posts the rating as JSON, calls the optional
 * callback on a success code and dismisses on any response or error.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.bean.CallTagBean;
import com.dradebex.app.databinding.DialogCallReportBinding;
import com.dradebex.app.idl.CallBack;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.CallTagAdapter;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class CallReportDialog extends BaseCustomDialog {
    private CallTagBean tagBean;
    /**
     * Filled by the tag-list response and null until then. Before it arrives, the good and bad
     * taps skip the adapter.
     */
    private List<CallTagBean.Data.Tag> goodTag;

    private List<CallTagBean.Data.Tag> badTag;

    private DialogCallReportBinding binding;

    /**
     * Optional. It is called only when the mark request returns CODE_SUCCESS.
     */
    private NoDataCallBack callBack;
    /**
     * Null until the tag list arrives, and every use checks for that.
     */
    private CallTagAdapter adapter;

    private String call_id;
    private String name;
    private String avatar;
    private boolean call_in;
    private boolean virtual;
    /**
     * Good is 5 and bad is 2. The default is good, and initTagList starts on the list for this score.
     */
    private int score = 5;

    /**
     * Does not run init, so no layout, listeners or call fields are set.
     */
    public CallReportDialog(Context context, int theme) {
        super(context, theme);
    }

    public CallReportDialog(Context context, String call_id, String name, String avatar, boolean call_in, boolean virtual) {
        super(context);
        this.call_id = call_id;
        this.name = name;
        this.avatar = avatar;
        this.call_in = call_in;
        this.virtual = virtual;
        init();
    }

    /**
     * Like the theme constructor, this leaves the dialog without a layout, and the base still
     * forces it non-cancelable.
     */
    public CallReportDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    public void setCallBack(NoDataCallBack callBack){
        this.callBack=callBack;
    }

    private void init() {
        binding = DialogCallReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A window of 315 by 444, passed through dip2px.
        setWindow(315, 444);
        binding.tvAppraiseHint.setText(LangKey.appraise_hint, context.getString(R.string.appraise_hint), "");
        LanguageManager.setText(binding.btDialogSubscribe, context.getString(R.string.submit_caps), LangKey.submit_caps);
        binding.ivDialogClose.setOnClickListener(view -> {
            dismiss();
        });

        binding.ivGood.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                binding.ivGood.setImageResource(R.mipmap.icon_good_selected);
                binding.ivBad.setImageResource(R.mipmap.icon_bad_unselected);
                // Before the tags load, a tap changes only the icons and the score.
                if (adapter != null) {
                    // After setData swaps the list, the button state is read back from
                    // getCheckTagList instead of waiting for the adapter callback.
                    adapter.setData(goodTag,true);
                    if(!adapter.getCheckTagList().isEmpty()){
                        binding.btDialogSubscribe.setBackgroundResource(R.drawable.rectangle_login_btn_bg);
                        binding.btDialogSubscribe.setClickable(true);
                    }else {
                        binding.btDialogSubscribe.setBackgroundResource(R.drawable.rectangle_unclick_radius24_bg);
                        binding.btDialogSubscribe.setClickable(false);
                    }
                }
                // initTagList reads this value to pick the list it starts on.
                score=5;
            }
        });

        binding.ivBad.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                binding.ivGood.setImageResource(R.mipmap.icon_good_unselected);
                binding.ivBad.setImageResource(R.mipmap.icon_bad_selected);
                if (adapter != null) {
                    adapter.setData(badTag,false);
                    if(!adapter.getCheckTagList().isEmpty()){
                        binding.btDialogSubscribe.setBackgroundResource(R.drawable.rectangle_login_btn_bg);
                        binding.btDialogSubscribe.setClickable(true);
                    }else {
                        binding.btDialogSubscribe.setBackgroundResource(R.drawable.rectangle_unclick_radius24_bg);
                        binding.btDialogSubscribe.setClickable(false);
                    }
                }
                // A score of 2 marks bad. Both initTagList and the JSON body read it.
                score=2;
            }
        });
        binding.tvBad.setText(LangKey.bad_caps, context.getString(R.string.bad_caps), "");
        binding.tvGood.setText(LangKey.good_caps, context.getString(R.string.good_caps), "");
        ImageLoadUtil.loadImage(context, binding.sivAvatar, avatar, true, true);
        binding.tvAppraiseName.setText(name);

        // Asynchronous, so the rest of init, including the submit listener, is set up before the
        // tags come back.
        NetworkUtils.getCallTagListResult(MyApp.accessToken,NetworkUtils.getUserMap()).safeSubscribe(new MyObserver<CallTagBean>() {
            @Override
            public void onNext(CallTagBean bean) {
                // If isNull rejects the bean, adapter stays null and submit sends an empty tag_ids
                // list.
                if (isNull(bean)) return;
                tagBean = bean;
                MyLog.d(CallReportDialog.class, tagBean.toString());
                goodTag = tagBean.getGoodTagList();
                badTag = tagBean.getBadTagList();
                // Uses the current score, so a bad tap made before the response makes the bad list
                // the first one shown.
                initTagList();
            }

            @Override
            public void onComplete() {

            }
        });

        // Setting this listener also makes the button clickable, and it stays so until the adapter
        // state turns it off.
        binding.btDialogSubscribe.setOnClickListener(view -> {
            // For a bad rating the body holds score 2 plus callId, call_in, virtual and tag_ids
            // from the adapter. Gson writes them as one JSON object in the HashMap's own key
            // order.
            HashMap<String,Object> map=new HashMap<>();
            map.put("score",score);
            map.put("callId",call_id);
            map.put("call_in",call_in);
            map.put("virtual",virtual);
            if(adapter!=null){
                map.put("tag_ids",adapter.getCheckTagList());
            }else {
                map.put("tag_ids",new ArrayList<>());
            }
            String jsonBody = new Gson().toJson(map);
            // The JSON string is sent as the request body with NetworkUtils.mediaType.
            NetworkUtils.userCallMarkResult(MyApp.accessToken,NetworkUtils.getUserMap(), RequestBody.create(jsonBody,NetworkUtils.mediaType)).safeSubscribe(new MyObserver<BaseDataBean<String>>() {
                @Override
                public void onNext(BaseDataBean<String> baseDataBean) {
                    // callBack fires only on CODE_SUCCESS, while the dialog closes on every
                    // response.
                    if(baseDataBean.getCode()==MyObserver.CODE_SUCCESS&&CallReportDialog.this.callBack!=null){
                        CallReportDialog.this.callBack.onSuccess();
                    }
                    CallReportDialog.this.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    // MyObserver's own error handling runs first, and then the dialog closes so
                    // that a failed submit does not leave it open.
                    super.onError(e);
                    CallReportDialog.this.dismiss();
                }

                @Override
                public void onComplete() {

                }
            });
        });

    }

    private void initTagList() {
        // The flag is true for the good list. A score of 5 gives goodTag and true, and a score of
        // 2 gives badTag and false.
        adapter = new CallTagAdapter(score == 2 ? badTag : goodTag, score != 2);
        adapter.setCallBack(new CallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean hasCheckedTags) {
                if(hasCheckedTags){
                    binding.btDialogSubscribe.setBackgroundResource(R.drawable.rectangle_login_btn_bg);
                    binding.btDialogSubscribe.setClickable(true);
                }else {
                    binding.btDialogSubscribe.setBackgroundResource(R.drawable.rectangle_unclick_radius24_bg);
                    binding.btDialogSubscribe.setClickable(false);
                }
            }
        });
        binding.ryTag.setAdapter(adapter);
        // Two spans laid out horizontally give two rows that scroll sideways.
        binding.ryTag.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        binding.ryTag.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets 5 on the left and right and 3 on the top and bottom, each passed
                // through dip2px.
                outRect.left = DensityUtils.dip2px(context, 5.0F);
                outRect.right = DensityUtils.dip2px(context, 5.0F);
                outRect.top = DensityUtils.dip2px(context, 3.0F);
                outRect.bottom = DensityUtils.dip2px(context, 3.0F);
            }
        });
    }
}
