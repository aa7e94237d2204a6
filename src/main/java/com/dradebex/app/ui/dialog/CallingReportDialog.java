/*
 * A dialog for reporting a call by tags. The (context, call_id, virtual) constructor starts
 * loading the call tag list, whose bad tags fill a vertical CallingReportAdapter; until that list
 * arrives the adapter is null and Report does nothing. Report with at least one selected tag posts
 * a JSON mark to the server. The dialog closes on any response or error, and it shows
 * ReportSuccessDialog and calls the callback only on a success code.
 */
package com.dradebex.app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradebex.app.R;
import com.dradebex.app.bean.BaseDataBean;
import com.dradebex.app.bean.CallTagBean;
import com.dradebex.app.databinding.ReportDialogBinding;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.CallingReportAdapter;
import com.dradebex.app.ui.dialog.custom.BaseCustomDialog;
import com.dradebex.app.ui.dialog.custom.ReportSuccessDialog;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class CallingReportDialog extends BaseCustomDialog {

    private ReportDialogBinding binding;
    private CallingReportAdapter adapter;
    private CallTagBean tagBean;
    /**
     * The call id and virtual flag are sent unchanged as callId and virtual in the mark request.
     */
    private String call_id;
    private boolean virtual;
    /**
     * Optional; fired only after the server answers with CODE_SUCCESS.
     */
    private NoDataCallBack callBack;

    public void setCallBack(NoDataCallBack callBack) {
        this.callBack = callBack;
    }

    public CallingReportDialog(@NonNull Context context, String call_id, boolean virtual) {
        super(context);
        this.call_id = call_id;
        this.virtual=virtual;
        init();
    }

    private void init() {
        binding = ReportDialogBinding.inflate(getLayoutInflater());
        setCancelable(true);
        setContentView(binding.getRoot());
        setWindow(315, 453);

        binding.tvReport.setText(LangKey.report_caps, context.getString(R.string.report), "");
        binding.tvCancel.setText(LangKey.cancel_caps, context.getString(R.string.cancel), "");

        getTagList();

        binding.tvReport.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Nothing happens while there is no adapter yet or the selection is empty. Past
                // this check the button is made unclickable, so a second tap cannot post twice; it
                // is not re-enabled, because the dialog closes on the response or error.
                if (adapter != null && !adapter.getSelectId().isEmpty()) {
                    binding.tvReport.setClickable(false);
                    HashMap<Object, Object> map = new HashMap<>();
                    // Every report from this dialog sends score 2 and call_in true, next to the
                    // call id, virtual flag and selected tag ids.
                    map.put("score", 2);
                    map.put("callId",call_id);
                    map.put("call_in",true);
                    map.put("virtual",virtual);
                    if (adapter != null) {
                        map.put("tag_ids", adapter.getSelectId());
                    } else {
                        map.put("tag_ids", new ArrayList<>());
                    }
                    // Gson turns the map into the JSON string sent as the request body with
                    // NetworkUtils.mediaType.
                    String request = new Gson().toJson(map);
                    NetworkUtils.userCallMarkResult(MyApp.accessToken, NetworkUtils.getUserMap(), RequestBody.create(request, NetworkUtils.mediaType)).safeSubscribe(new MyObserver<BaseDataBean<String>>() {
                        @Override
                        public void onNext(BaseDataBean<String> baseDataBean) {
                            if (baseDataBean.getCode() == MyObserver.CODE_SUCCESS) {
                                new ReportSuccessDialog(CallingReportDialog.this.context).show();
                                if (callBack != null) {
                                    callBack.onSuccess();
                                }
                            }
                            // The dialog closes whatever the response code, so a failed mark
                            // closes it without a success dialog.
                            CallingReportDialog.this.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The base error handling runs first, then the dialog closes.
                            CallingReportDialog.this.dismiss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        });

        binding.tvCancel.setOnClickListener(view -> dismiss());

    }

    /**
     * The adapter and layout manager are created only when the list arrives, and the whole bean is
     * kept in tagBean.
     */
    private void getTagList() {
        NetworkUtils.getCallTagListResult(MyApp.accessToken, NetworkUtils.getUserMap()).safeSubscribe(new MyObserver<CallTagBean>() {
            @Override
            public void onNext(CallTagBean bean) {
                tagBean = bean;
                adapter = new CallingReportAdapter(tagBean.getBadTagList());
                binding.ryReport.setAdapter(adapter);
                binding.ryReport.setLayoutManager(new LinearLayoutManager(CallingReportDialog.this.context, LinearLayoutManager.VERTICAL, false));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * These constructors skip init, so the view, tags and buttons are not set up and call_id stays
     * null.
     */
    public CallingReportDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CallingReportDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Exceptions from super.dismiss() are logged with the "ReportDialog" text instead of being
     * thrown.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            MyLog.d("ReportDialog dismiss exception-->" + e);
        }
    }

}
