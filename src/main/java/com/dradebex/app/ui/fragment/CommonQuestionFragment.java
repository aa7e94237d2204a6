/*
 * Shows a list of frequently asked questions inside ConversationActivity: groups expand to
 * questions, and questions expand to answers. onCreate caches the host activity and wires the back
 * and customer-service buttons. onStart either goes straight to the conversation screen when the
 * activity's type is 0 or fetches the question list. initData turns the response into a tree of
 * QuestionEntity nodes with distinct ids and gives only the group nodes to ExpandQuestionAdapter.
 * It then inserts or removes child rows in the adapter as items are expanded or collapsed.
 */
package com.dradebex.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.question.QuestionBean;
import com.dradebex.app.bean.question.QuestionEntity;
import com.dradebex.app.databinding.FragmentCommonQuestionBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.activity.ConversationActivity;
import com.dradebex.app.ui.adapter.ExpandQuestionAdapter;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;

import java.util.ArrayList;
import java.util.List;

public class CommonQuestionFragment extends BaseFragment {

    private FragmentCommonQuestionBinding binding;

    private ExpandQuestionAdapter adapter;


    private Context context;
    private ConversationActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentCommonQuestionBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();
        // The cast needs the host to be ConversationActivity; any other host throws
        // ClassCastException here.
        activity = (ConversationActivity) getActivity();

        binding.ivConversationBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                activity.finish();
            }
        });

        binding.lyCustomerService.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Navigation.findNavController(binding.lyCustomerService).navigate(R.id.action_commonQuestionFragment_to_myConversationFragment);
            }
        });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLog.d("type-->" + activity.getType());
        // Type 0 skips the question list and navigates straight to the conversation fragment. This
        // check runs on every onStart.
        if (activity.getType() == 0) {
            Navigation.findNavController(binding.lyCustomerService).navigate(R.id.action_commonQuestionFragment_to_myConversationFragment);
        } else {
            NetworkUtils.getQuestionListResult(MyApp.accessToken, NetworkUtils.getUserMap())
                    .safeSubscribe(new MyObserver<QuestionBean>() {
                        @Override
                        public void onNext(QuestionBean bean) {
                            if (isNull(bean)) return;
                            if (!isAdded() || getContext() == null) return;

                            initData(bean);

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    private void initData(QuestionBean bean) {
        binding.tvCustomerService.setText(LangKey.manual_customer_service, context.getString(R.string.manual_customer_service), "");

        List<QuestionEntity> listBeans = new ArrayList<>();
        // Groups, questions and answers all draw ids from one counter, so every node has a
        // distinct id the adapter can look up. Example: group A with two questions and group B
        // with one give A=1, A's questions 2 and 4 with answers 3 and 5, then B=6 with question 7
        // and answer 8.
        int id = 1;
        for (QuestionBean.DataBean.DataList dataList : bean.getData().getList()) {
            QuestionEntity entity = new QuestionEntity(id, QuestionEntity.SelectViewType.PARENT_TITLE, dataList.getTitle());
            int parentId = id;
            id = id + 1;
            List<QuestionEntity> childEntities = new ArrayList<>();
            for (QuestionBean.DataBean.DataList.QuestionList qlBean : dataList.getList()) {
                QuestionEntity entity_q = new QuestionEntity(id, QuestionEntity.SelectViewType.CHILD_TITLE, qlBean.getQuestion());
                entity_q.setParent_id(parentId);
                QuestionEntity entity_a = new QuestionEntity(id + 1, QuestionEntity.SelectViewType.CHILD_ANSWER, qlBean.getAnswer());
                id = id + 2;
                entity_q.addChildEntity(entity_a);
                // Position records where the question sits in its group: 1 for the first, 2 for
                // the last, 3 for any in between. A group with one question gets 1, because the
                // first check wins. indexOf returns the first equal item, so equal duplicates
                // share that item's tag.
                int index = dataList.getList().indexOf(qlBean);
                if (index == 0) {
                    entity_q.setPosition(1);
                } else if (index == dataList.getList().size() - 1) {
                    entity_q.setPosition(2);
                } else {
                    entity_q.setPosition(3);
                }
                entity.addChildEntity(entity_q);
            }
            listBeans.add(entity);
        }
        // The adapter starts with only the group nodes; questions and answers become rows only
        // when they are expanded.
        adapter = new ExpandQuestionAdapter(context, listBeans);
        binding.ryQuestion.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.ryQuestion.setLayoutManager(layoutManager);

        adapter.setItemClickListener(new ExpandQuestionAdapter.ExpandListClickListener() {
            @Override
            public void onExpandChildren(QuestionEntity questionEntity) {
                // The click is ignored while RecyclerView is computing layout, because the adapter
                // contents must not change then.
                if (binding.ryQuestion.isComputingLayout()) {
                    return;
                }
                // Children are inserted one after another straight after the clicked row. A row at
                // position 4 with two children puts them at 5 and 6. A row no longer in the
                // adapter returns -1 and is left alone.
                int position = adapter.getCurrentPosition(questionEntity.getId());
                if (position == -1) {
                    return;
                }
                for (QuestionEntity qe : questionEntity.getChildListBean()) {
                    position++;
                    adapter.add(qe, position);
                }
            }

            @Override
            public void onHideChildren(QuestionEntity questionEntity) {

                if (binding.ryQuestion.isComputingLayout()) {
                    return;
                }
                // For each child, its own children go first, then the child itself. Each position
                // is looked up by id just before removal, because every removal shifts the rows
                // after it. Rows not currently shown return -1 and are skipped.
                for (QuestionEntity qe : questionEntity.getChildListBean()) {
                    if (qe.getChildListBean() != null && !qe.getChildListBean().isEmpty()) {
                        for (QuestionEntity qee : qe.getChildListBean()) {
                            int ch_position = adapter.getCurrentPosition(qee.getId());
                            if (ch_position == -1) {
                                continue;
                            }
                            adapter.remove(ch_position);
                        }
                    }
                    int position = adapter.getCurrentPosition(qe.getId());
                    if (position == -1) {
                        continue;
                    }
                    adapter.remove(position);
                }
            }
        });
    }


}
