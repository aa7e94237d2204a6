/*
 * Renders a task list in a RecyclerView, where each row shows the task's icon, title, subtitle and
 * gold reward, plus a state button chosen by task_status. A status of -1 makes the button open the
 * task's target. A status of 1 makes it send a claim request, and on success it plays a coin
 * animation and relabels the row as claimed. Any other status shows the row as already claimed,
 * with no click action. The list is read by index on each bind, so whatever setTaskList stores is
 * what later binds show.
 */
package com.dradebex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.ClaimTaskBean;
import com.dradebex.app.bean.TaskBean;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.dialog.custom.GetCoinAnimDialog;
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.MyViewHolder> {
    private List<TaskBean.Data.Task> taskList;
    private final Context context;
    private ShowDialog showDialog;

    public void setShowDialog(ShowDialog showDialog) {
        this.showDialog = showDialog;
    }

    public interface ShowDialog {
        void showFastRecharge();
        void showVipRecharge();
    }

    public TaskAdapter(List<TaskBean.Data.Task> taskList, Context context) {
        this.taskList = taskList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position comes from RecyclerView and must lie within taskList, whose size getItemCount
        // reports.
        TaskBean.Data.Task task = taskList.get(position);
        ImageLoadUtil.loadImage(context, holder.iv_task_icon, task.getIcon(), false, true);
        holder.tv_task_title.setText(task.getTitle());
        holder.tv_task_description.setText(task.getSub_title());
        // The reward text is the gold number with a leading plus sign, so 50 becomes "+50".
        holder.tv_task_reward.setText("+" + task.getReward().getGold_num());
        // Each branch sets the text, click handler and background together, because a recycled
        // holder still carries those from the row it showed before.
        if (task.getTask_status() == -1) {
            holder.tv_task_state.setText(LangKey.go_caps, context.getString(R.string.go_caps),"");
            holder.tv_task_state.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Target "1" opens an in-app route from jump_url, and "2" opens jump_url as a
                    // web page; any other target makes the tap do nothing. equals is called on
                    // target, so target must be non-null for this status.
                    if (task.getTarget().equals("1")) {
                        CoreMisc.jump(context, task.getJump_url(), "task");
                    } else if (task.getTarget().equals("2")) {
                        CoreMisc.jumpToWeb(context,"",task.getJump_url());
                    }
                }
            });
            holder.tv_task_state.setBackgroundResource(R.drawable.rectangle_task_state_go);
        } else if (task.getTask_status() == 1) {
            holder.tv_task_state.setText(LangKey.claim_caps, context.getString(R.string.claim),"");
            holder.tv_task_state.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // The button stays unclickable while the request runs, so repeated taps cannot
                    // send several claims for the same task. onError turns it back on, and
                    // onComplete removes the click handler.
                    view.setClickable(false);
                    // Copies the shared base parameters so that adding uid changes only this
                    // request's map, not NetworkUtils.map.
                    HashMap map = new HashMap<>(NetworkUtils.map);
                    map.put("uid", MyApp.userId);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("task_id", task.getTask_id());
                    // The body is a JSON object holding only task_id, sent together with the
                    // access token and the query map.
                    String json = new Gson().toJson(params);
                    NetworkUtils.claimUserTaskResult(MyApp.accessToken, map, RequestBody.create(json, NetworkUtils.mediaType)).safeSubscribe(new MyObserver<ClaimTaskBean>() {
                        @Override
                        public void onNext(ClaimTaskBean claimTaskBean) {
                            // Shows the gold amount returned by the server, not the reward figure
                            // drawn on the row.
                            new GetCoinAnimDialog(context, String.valueOf(claimTaskBean.getData().getGold_num())).show();
                            // post queues the relabel on the view's message queue, so the label
                            // and background change run on the UI thread.
                            holder.tv_task_state.post(() -> {
                                holder.tv_task_state.setText(LangKey.claimed_caps, context.getString(R.string.claimed),"");
                                holder.tv_task_state.setBackgroundResource(R.drawable.rectangle_task_state_claimed);
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.setClickable(true);
                        }

                        @Override
                        public void onComplete() {
                            view.setOnClickListener(null);
                        }
                    });
                }
            });
            holder.tv_task_state.setBackgroundResource(R.drawable.rectangle_task_state_claim);
        } else {
            // 已领取已完成
            holder.tv_task_state.setText(R.string.claimed);
            // Clearing the listener stops a recycled holder from keeping the go or claim handler
            // of an earlier row.
            holder.tv_task_state.setOnClickListener(null);
            holder.tv_task_state.setBackgroundResource(R.drawable.rectangle_task_state_claimed);
        }
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    public void setTaskList(List<TaskBean.Data.Task> taskList) {
        this.taskList = taskList;
    }

    /**
     * Looks up the row's views once per inflated item, so later binds reuse them without searching
     * again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_task_icon;
        TextView tv_task_title, tv_task_description, tv_task_reward;
        MyTextView tv_task_state;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_task_icon = itemView.findViewById(R.id.iv_task_icon);
            tv_task_title = itemView.findViewById(R.id.tv_task_title);
            tv_task_description = itemView.findViewById(R.id.tv_task_description);
            tv_task_reward = itemView.findViewById(R.id.tv_task_reward);
            tv_task_state = itemView.findViewById(R.id.tv_task_state);
        }
    }
}
