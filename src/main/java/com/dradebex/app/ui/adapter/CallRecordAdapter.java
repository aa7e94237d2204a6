/*
 * Shows call history rows: each record's anchor avatar, name, presence light, missed or connected
 * state, end time and an optional report button. Data comes in through the constructors or
 * setData, and setData diffs against the current rows when there are any. onBindViewHolder then
 * reads one record per position. Tapping the avatar opens the anchor's profile with its id. The
 * report button opens a CallReportDialog, and closing that dialog calls the optional
 * NoDataCallBack so the host can react.
 */
package com.dradebex.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.CallRecordBean;
import com.dradebex.app.idl.CallRecordDiffCallBack;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.ui.activity.AnchorInfoActivity;
import com.dradebex.app.ui.dialog.custom.CallReportDialog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CallRecordAdapter extends BaseAdapter<CallRecordBean.Data.CallRecord, CallRecordAdapter.MyViewHolder> {
    /**
     * Optional and used only when a report dialog is dismissed; it is null when the two-argument
     * constructor is used.
     */
    private NoDataCallBack callBack;

    public CallRecordAdapter(List<CallRecordBean.Data.CallRecord> callRecordList, Context context) {
        super(context);
        // Adopts the given list object as the adapter's data without copying it.
        mDataList = callRecordList;
    }

    public CallRecordAdapter(List<CallRecordBean.Data.CallRecord> callRecordList, Context context, NoDataCallBack callBack) {
        super(context);
        mDataList = callRecordList;
        this.callBack = callBack;
    }

    @Override
    public void setData(List<CallRecordBean.Data.CallRecord> data) {
        // With no current rows there is nothing to diff, so the copy is shown with a full refresh.
        // Otherwise CallRecordDiffCallBack compares the old and new lists, and only the changed
        // rows are dispatched.
        if (mDataList.isEmpty()) {
            mDataList = new ArrayList<>(data);
            notifyDataSetChanged();
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new CallRecordDiffCallBack(mDataList, data));
            // The list must be swapped before dispatchUpdatesTo, because the resulting
            // notifications make RecyclerView rebind rows from mDataList. A copy is stored, so
            // later adds or removals on the caller's list do not change the adapter's rows.
            mDataList = new ArrayList<>(data);
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public CallRecordAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_call_record, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull CallRecordAdapter.MyViewHolder holder, int position) {
        CallRecordBean.Data.CallRecord model = mDataList.get(position);
        // The listener captures this position's record, so each rebind replaces it with the
        // current anchor's id, cast to int for the extra.
        holder.iv_call_record_anchor_header.setOnClickListener(v -> {
            Intent intent = new Intent(context, AnchorInfoActivity.class);
            intent.putExtra("anchor_id", (int) model.getAnchor_id());
            context.startActivity(intent);
        });
        holder.tv_call_record_anchor_name.setText(model.getAnchorNickName());
        ImageLoadUtil.loadImage(context, holder.iv_call_record_anchor_header, model.getAnchor_avatar(), true, true, R.mipmap.avatar_error_bg);
        // Status strings map to lights: 1 is free, 2 is busy, and 3 or 4 is offline. Null or any
        // other value leaves the icon unchanged.
        if (model.getStatus() != null) {
            switch (model.getStatus()) {
                case "1":
                    holder.iv_call_record_anchor_state_light.setImageResource(R.mipmap.anchor_light_free);
                    break;
                case "2":
                    holder.iv_call_record_anchor_state_light.setImageResource(R.mipmap.anchor_light_busy);
                    break;
                case "3":
                case "4":
                    holder.iv_call_record_anchor_state_light.setImageResource(R.mipmap.anchor_light_offline);
                    break;
            }
        }
        // A call_stat of 1 marks a missed call, shown in red; every other value is treated as
        // connected.
        if (model.getCall_stat() == 1) {
            holder.iv_call_record_state_light.setBackgroundResource(R.mipmap.icon_record_state_not_connect);
            holder.tv_call_record_state.setTextColor(Color.parseColor("#E83045"));
            holder.tv_call_record_state.setText(R.string.missed);
        } else {
            holder.iv_call_record_state_light.setBackgroundResource(R.mipmap.icon_record_state_connect);
            holder.tv_call_record_state.setTextColor(Color.parseColor("#80FFFFFF"));

            String time = model.getConnectTime();
            String text = LanguageManager.getText(LangKey.connected, context.getString(R.string.connected));
            String message = text + time;
            SpannableString spannableString = new SpannableString(message);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
            // Only the trailing time is colored white. With a 10-character prefix and a
            // 5-character time, the span covers indices 10 to 15 and the prefix keeps the dimmer
            // text color.
            spannableString.setSpan(foregroundColorSpan, spannableString.length() - time.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_call_record_state.setText(spannableString);
        }

        // The end time is read as epoch milliseconds and printed as month/day and 24-hour time,
        // using the device's locale and time zone.
        String time = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(new Date(model.getEndTime()));
        holder.tv_call_record_time.setText(time);
        // Scored calls hide the report button. Unscored calls show it, and it gets a fresh
        // listener on every bind.
        if (model.is_score()) {
            holder.iv_call_report.setVisibility(View.GONE);
        } else {
            holder.iv_call_report.setVisibility(View.VISIBLE);
            holder.iv_call_report.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    CallReportDialog callReportDialog = new CallReportDialog(context, model.getCallId(), model.getAnchorNickName(), model.getAnchor_avatar(), false, model.isVirtual());
                    // Runs whenever the dialog is dismissed, and does nothing when no callback was
                    // passed in.
                    callReportDialog.setOnDismissListener(dialog -> {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    });
                    callReportDialog.show();
                }
            });
        }
    }

    /**
     * Caches the row's views once per inflated item, so binding avoids repeated lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_call_record_anchor_name, tv_call_record_state, tv_call_record_time;
        ImageView iv_call_record_anchor_header, iv_call_record_anchor_state_light, iv_call_record_state_light, iv_call_report;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_call_record_anchor_name = itemView.findViewById(R.id.tv_call_record_anchor_name);
            tv_call_record_state = itemView.findViewById(R.id.tv_call_record_state);
            tv_call_record_time = itemView.findViewById(R.id.tv_call_record_time);
            iv_call_record_anchor_header = itemView.findViewById(R.id.iv_call_record_anchor_header);
            iv_call_record_anchor_state_light = itemView.findViewById(R.id.iv_call_record_anchor_state_light);
            iv_call_record_state_light = itemView.findViewById(R.id.iv_call_record_state_light);
            iv_call_report = itemView.findViewById(R.id.iv_call_report);
        }
    }
}
