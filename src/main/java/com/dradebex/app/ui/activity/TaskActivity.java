/*
 * Lists the user's reward tasks in two sections. onCreate sets up two adapters, requests the task
 * list with the token and user id, then sorts each task by type into a career list (type 1) or a
 * daily list (type 2) and drops tasks of any other type. setData then hands both lists to their
 * adapters and hides any section that came back empty. The activity also serves as the adapters'
 * ShowDialog, opening either the quick recharge dialog or the VIP screen, both tagged with "task".
 */
package com.dradebex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.bean.TaskBean;
import com.dradebex.app.databinding.ActivityTaskBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.DialogManager;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.TaskAdapter;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskActivity extends BaseActivity implements TaskAdapter.ShowDialog {

    private ActivityTaskBinding binding;
    /**
     * Both lists start empty for each instance, and only the response handler adds to them.
     */
    private List<TaskBean.Data.Task> careerTaskList = new ArrayList<>();
    private List<TaskBean.Data.Task> dailyTaskList = new ArrayList<>();
    private TaskAdapter careerTaskAdapter;
    private TaskAdapter dailyTaskAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskBinding.inflate(getLayoutInflater());
        binding.actionBar.setOnLeftImageClickListener(this::finish);
        // Copying NetworkUtils.map keeps the added uid out of the shared map.
        Map<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        initText();
        // The adapters must exist before the request starts, because setData uses them as soon as
        // the response arrives.
        initRecyclerView();
        NetworkUtils.getUserTaskListResult(MyApp.accessToken, map).safeSubscribe(new MyObserver<TaskBean>() {
            @Override
            public void onNext(TaskBean data) {
                // When isNull rejects the response, both sections keep their empty adapters.
                if (isNull(data)) return;
                for (TaskBean.Data.Task datum : data.getData().getList()) {
                    if (datum.getTask_type() == 1) {
                        careerTaskList.add(datum);
                    } else if (datum.getTask_type() == 2) {
                        dailyTaskList.add(datum);
                    }
                }
                // setData runs once, after the whole list has been sorted.
                setData();
            }

            @Override
            public void onComplete() {
            }
        });
        // The views exist from the inflate call on, so calling setContentView after the request
        // starts does not keep a response from reaching them.
        setContentView(binding.getRoot());
    }

    private void initText() {
        LanguageManager.setText(binding.actionBar.getTitleTextView(), LangKey.reward_tasks_caps);
        binding.tvCareerTask.setText(LangKey.career_tasks);
        binding.tvDailyTask.setText(LangKey.daily_tasks);
    }

    private void setData() {
        careerTaskAdapter.setTaskList(careerTaskList);
        dailyTaskAdapter.setTaskList(dailyTaskList);
        // A section with no tasks is hidden entirely instead of showing an empty list.
        binding.clCareerTask.setVisibility(careerTaskList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.clDailyTask.setVisibility(dailyTaskList.isEmpty() ? View.GONE : View.VISIBLE);
        // The lists are swapped in without item-level change events, so a full notify is what
        // redraws them.
        careerTaskAdapter.notifyDataSetChanged();
        dailyTaskAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        // Each adapter starts with its own empty list until setData supplies the fetched one.
        careerTaskAdapter = new TaskAdapter(new ArrayList<>(), this);
        binding.ryCareerTask.setAdapter(careerTaskAdapter);
        binding.ryCareerTask.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.ryCareerTask.setHasFixedSize(true);
        binding.ryCareerTask.setNestedScrollingEnabled(false);

        dailyTaskAdapter = new TaskAdapter(new ArrayList<>(), this);
        binding.ryDailyTask.setAdapter(dailyTaskAdapter);
        binding.ryDailyTask.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.ryDailyTask.setHasFixedSize(true);
        binding.ryDailyTask.setNestedScrollingEnabled(false);

        careerTaskAdapter.setShowDialog(this);
        dailyTaskAdapter.setShowDialog(this);
    }

    @Override
    public void showFastRecharge() {
        // The "task" tag identifies this screen as the source of the recharge dialog.
        DialogManager.getInstance().showGoodRechargeDialog(this, "task");
    }

    @Override
    public void showVipRecharge() {
        Intent intent = new Intent(this, MyVipActivity.class);
        // The "path" extra carries the same "task" tag given to the recharge dialog.
        intent.putExtra("path", "task");
        startActivity(intent);
    }
}
