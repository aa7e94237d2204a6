/*
 * Shows a completed task's name and coin reward and lets the user claim it. The isCalling flag
 * picks the layout: during a call the "more tasks" button is hidden and claim is centred,
 * otherwise "more tasks" opens TaskActivity. Claiming disables the button, dismisses, and posts
 * the task_id. A successful reply opens GetCoinAnimDialog with the amount the server returned.
 * show(Context) rebuilds the dialog from the same final fields for a different context.
 */
package com.dradebex.app.ui.dialog.custom;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradebex.app.R;
import com.dradebex.app.bean.ClaimTaskBean;
import com.dradebex.app.databinding.DialogTaskCompleteBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.TaskActivity;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.RequestBody;

public class TaskCompleteDialog extends BaseCustomDialog {
    private DialogTaskCompleteBinding binding;
    private final int task_id;
    private final String title;
    private final long gold_num;
    private final boolean isCalling;
    public TaskCompleteDialog(Context context, int task_id, String title, long gold_num, boolean isCalling) {
        super(context);
        this.task_id=task_id;
        this.title=title;
        this.gold_num=gold_num;
        this.isCalling=isCalling;
        init();
    }

    private void init() {
        binding = DialogTaskCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setWindow(315,391);
        binding.tvTaskReward.setText(LangKey.task_reward,context.getString(R.string.task_reward),"");
        LanguageManager.setText(binding.btMore,context.getString(R.string.more_tasks),LangKey.more_tasks);
        LanguageManager.setText(binding.btClaim,context.getString(R.string.claim),LangKey.claim_caps);

        binding.tvTaskName.setText(title);
        binding.tvTaskCoins.setText(String.valueOf(gold_num));

        // These params are changed in place before the dialog is first laid out, so the new
        // constraints apply without calling setLayoutParams.
        ConstraintLayout.LayoutParams params= (ConstraintLayout.LayoutParams) binding.btClaim.getLayoutParams();
        if(isCalling){
            binding.btMore.setVisibility(View.GONE);
            // Tying both start and end to the parent centres the claim button once the more button
            // is gone.
            params.startToStart=ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd=ConstraintLayout.LayoutParams.PARENT_ID;
        }else{
            binding.btMore.setVisibility(View.VISIBLE);
            binding.btMore.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    Intent intent=new Intent(context, TaskActivity.class);
                    context.startActivity(intent);
                    dismiss();
                }
            });
            // Clearing the start constraint while keeping end pins claim to the right edge, beside
            // the visible more button.
            params.startToStart=ConstraintLayout.LayoutParams.UNSET;
            params.endToEnd=ConstraintLayout.LayoutParams.PARENT_ID;
        }

        binding.btClaim.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Disabled before the request so a second tap cannot send a duplicate claim. It is
                // only re-enabled in onError, because success leaves the dialog dismissed.
                binding.btClaim.setClickable(false);
                dismiss();

                HashMap<String,Object> map=new HashMap<>();
                map.put("task_id",task_id);

                String json = new Gson().toJson(map);
                NetworkUtils.claimUserTaskResult(MyApp.accessToken,NetworkUtils.getUserMap(), RequestBody.create(json,NetworkUtils.mediaType)).safeSubscribe(new MyObserver<ClaimTaskBean>() {
                    @Override
                    public void onNext(ClaimTaskBean bean) {
                        if (isNull(bean)) return;
                        // Uses the gold_num from the server response, not the constructor's
                        // gold_num, so the animation shows the amount actually credited.
                        new GetCoinAnimDialog(context,String.valueOf(bean.getData().getGold_num())).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.btClaim.setClickable(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });

        binding.ivClose.setOnClickListener(view -> dismiss());
    }

    /**
     * Validity is checked on the context this instance was built with, and the new dialog is
     * created with the passed context. This instance itself is never shown here.
     */
    @Override
    public void show(Context context) {
        MyLog.d("TaskCompleteDialog show");
        if (isContextValid(this.context)) {
            new TaskCompleteDialog(context, task_id, title, gold_num, isCalling).show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
