/*
 * Shows a flat list of QuestionEntity rows as an expandable question tree, where each entity's
 * getType picks one of three row kinds: parent title, child title or answer. Tapping a parent or
 * child-title row flips the entity's expand flag, turns the arrow and reports the entity through
 * ExpandListClickListener. The caller can change the same list in place with add, remove and
 * getCurrentPosition, which also notify the view. setItemClickListener has to be called before any
 * title row is bound, because both title holders call the listener without a null check.
 */
package com.dradebex.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.question.QuestionEntity;
import com.dradebex.app.ui.adapter.viewholder.BaseViewHolder;
import com.dradebex.app.utils.OnMultiClickListener;

import java.util.List;

public class ExpandQuestionAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View 类型，三种：一级标题，二级标题，答案
     */
    private static class SelectViewType {
        /**
         * These values must equal what QuestionEntity.getType returns, since getItemViewType
         * passes that value straight through as the view type.
         */
        public static final int PARENT_TITLE = 1;
        public static final int CHILD_TITLE = 2;
        public static final int CHILD_ANSWER = 3;
    }

    private final Context context;

    // 树形菜单数据
    private List<QuestionEntity> mDataList;

    private ExpandListClickListener itemClickListener;

    public void setItemClickListener(ExpandListClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ExpandQuestionAdapter(Context context, List<QuestionEntity> mDataList) {

        this.context = context;
        // The list is kept by reference, so add and remove also change the caller's list.
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        switch (viewType) {
            case SelectViewType.PARENT_TITLE:
                // 一级标题
                view = inflater.inflate(R.layout.item_question_parent, parent, false);

                return new QuestionParentViewHolder(view);
            case SelectViewType.CHILD_TITLE:
                // 二级标题
                view = inflater.inflate(R.layout.item_question_title, parent, false);

                return new QuestionTitleViewHolder(view);
            case SelectViewType.CHILD_ANSWER:
                // 二级子内容
                view = inflater.inflate(R.layout.item_question_answer, parent, false);

                return new QuestionAnswerViewHolder(view);
            default:
                break;
        }
        // 二级子内容
        view = inflater.inflate(R.layout.item_question_answer, parent, false);

        return new QuestionAnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // Each cast below relies on onCreateViewHolder having built the matching holder class for
        // this same type value.
        int type = getItemViewType(position);
        switch (type) {
            case SelectViewType.PARENT_TITLE:
                ((QuestionParentViewHolder) holder).bindView(mDataList.get(position), itemClickListener);
                break;
            case SelectViewType.CHILD_TITLE:
                ((QuestionTitleViewHolder) holder).bindView(mDataList.get(position), itemClickListener);
                break;
            case SelectViewType.CHILD_ANSWER:
                ((QuestionAnswerViewHolder) holder).bindView(mDataList.get(position));
                break;
        }
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getType();
    }

    public void add(QuestionEntity bean, int position) {
        // position may run from 0 to the current size; inserting at size appends.
        mDataList.add(position, bean);
        notifyItemInserted(position);
    }


    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound so their bound positions stay right. For example,
        // removing index 1 from 5 rows leaves 4 and rebinds positions 1 to 3, which also fires the
        // listener again for any title rows among them.
        notifyItemRangeChanged(position, mDataList.size() - position);
    }

    public int getCurrentPosition(int id) {
        // A linear scan returns the first row with this id, or -1 if there is none; ids 3, 7, 9
        // with id 7 give 1.
        for (int i = 0; i < mDataList.size(); i++) {

            if (mDataList.get(i).getId() == id) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 一级父标题类
     */
    public static class QuestionParentViewHolder extends BaseViewHolder {

        private TextView tv_question_parent;

        private ImageView iv_arrow;

        public QuestionParentViewHolder(View itemView) {
            super(itemView);
        }


        @SuppressLint("UseCompatLoadingForDrawables")
        public void bindView(QuestionEntity dataBean, ExpandListClickListener listener) {

            // Views are fetched through getView on every bind, and the current flag is reported to
            // the listener here as well, so each rebind of a title row calls onExpandChildren or
            // onHideChildren again.
            tv_question_parent = getView(R.id.tv_question_parent, TextView.class);
            iv_arrow = getView(R.id.iv_arrow, ImageView.class);

            tv_question_parent.setText(dataBean.getContent());

            if (dataBean.isExpand()) {//当前--为展开状态

                listener.onExpandChildren(dataBean);
                // Expanded rows show the white arrow rotated 90 degrees; collapsed rows show the
                // grey arrow unrotated.
                iv_arrow.setImageResource(R.mipmap.arrow_right_white);
                iv_arrow.setRotation(90);

            } else {//当前---为收缩状态
                listener.onHideChildren(dataBean);
                iv_arrow.setImageResource(R.mipmap.arrow_grey);
                iv_arrow.setRotation(0);
            }

            itemView.getRootView().setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    //条目状态
                    dataBean.reversedExpand();

                    if (dataBean.isExpand()) {
                        listener.onExpandChildren(dataBean);
                        iv_arrow.setImageResource(R.mipmap.arrow_right_white);
                        iv_arrow.setRotation(90);

                    } else {
                        listener.onHideChildren(dataBean);
                        iv_arrow.setImageResource(R.mipmap.arrow_grey);
                        iv_arrow.setRotation(0);
                    }
                }
            });


        }
    }


    /**
     * Second-level title rows behave like parent rows, with the same expand toggle, arrow states
     * and listener calls, but use the item_question_title layout.
     */
    public static class QuestionTitleViewHolder extends BaseViewHolder {
        private TextView tv_question_title;

        private ImageView iv_arrow;

        private View divider;

        public QuestionTitleViewHolder(View itemView) {
            super(itemView);
        }


        @SuppressLint("UseCompatLoadingForDrawables")
        public void bindView(QuestionEntity dataBean, ExpandListClickListener listener) {

            tv_question_title = getView(R.id.tv_question_title, TextView.class);
            iv_arrow = getView(R.id.iv_arrow, ImageView.class);
            divider = getView(R.id.divider, View.class);
            tv_question_title.setText(dataBean.getContent());

            if (dataBean.isExpand()) {//当前--为展开状态

                listener.onExpandChildren(dataBean);
                iv_arrow.setImageResource(R.mipmap.arrow_right_white);
                iv_arrow.setRotation(90);

            } else {//当前---为收缩状态
                listener.onHideChildren(dataBean);
                iv_arrow.setImageResource(R.mipmap.arrow_grey);
                iv_arrow.setRotation(0);
            }

            // The handler captures this bind's entity and listener, and each bind sets a new
            // handler that replaces the previous one.
            itemView.getRootView().setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    //条目状态
                    dataBean.reversedExpand();

                    if (dataBean.isExpand()) {
                        listener.onExpandChildren(dataBean);
                        iv_arrow.setImageResource(R.mipmap.arrow_right_white);
                        iv_arrow.setRotation(90);

                    } else {
                        listener.onHideChildren(dataBean);
                        iv_arrow.setImageResource(R.mipmap.arrow_grey);
                        iv_arrow.setRotation(0);
                    }
                }
            });


        }
    }


    /**
     * Answer rows only show text; they have no tap handling and never call the listener.
     */
    public static class QuestionAnswerViewHolder extends BaseViewHolder {
        private TextView tv_answer;

        public QuestionAnswerViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 在这里面对答案数据进行绑定
         *
         * @param dataBean
         */
        public void bindView(QuestionEntity dataBean) {
            tv_answer = getView(R.id.tv_answer, TextView.class);
            tv_answer.setText(dataBean.getContent());
        }
    }

    /**
     * Both methods receive the entity with its flag already set to the new state. They run on
     * every bind of a title row as well as on taps, so they may arrive repeatedly for the same
     * state.
     */
    public interface ExpandListClickListener {
        void onExpandChildren(QuestionEntity data);

        void onHideChildren(QuestionEntity data);
    }
}
