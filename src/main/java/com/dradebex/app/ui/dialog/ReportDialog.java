/*
 * Report form for another user. It lists the reasons from a supplied ReportBean, lets the user
 * pick some, and sends the selection together with the peer's id. The report button posts the
 * request and closes the dialog when a result arrives, while cancel closes it directly. The
 * ReportBean must already be loaded when passed in, because init builds the list from it during
 * construction.
 */
package com.dradebex.app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.R;
import com.dradebex.app.bean.NullDataBean;
import com.dradebex.app.bean.ReportBean;
import com.dradebex.app.databinding.ReportDialogBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.adapter.ReportAdapter;
import com.dradebex.app.ui.dialog.custom.BaseCustomDialog;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.language.LangKey;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ReportDialog extends BaseCustomDialog {
    private ReportDialogBinding binding;

    private ReportAdapter adapter;
    private ReportBean reportBean;

    /**
     * Peer's user id as a string. It must hold a decimal integer, because it is parsed with
     * Integer.parseInt when the report is sent.
     */
    private String peer_id;

    public ReportDialog(Context context, int theme) {
        super(context, theme);
    }

    protected ReportDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ReportDialog(Context context, String peer_id, ReportBean reportBean) {
        super(context);
        this.peer_id = peer_id;
        this.reportBean = reportBean;
        // init reads reportBean, so both fields must be set before it runs.
        init();
    }

    private void init() {
        binding = ReportDialogBinding.inflate(getLayoutInflater());
        setCancelable(true);
        setContentView(binding.getRoot());
        // Clearing the decor padding lets the content use the whole window.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Fixed size of 315 by 421 dp, converted to pixels for this screen's density by
        // DensityUtils.dip2px.
        layoutParams.width = DensityUtils.dip2px(context, 315);
        layoutParams.height = DensityUtils.dip2px(context, 421);
        binding.tvReport.setText(LangKey.report_caps, context.getString(R.string.report), "");
        binding.tvCancel.setText(LangKey.cancel_caps, context.getString(R.string.cancel), "");

        adapter = new ReportAdapter(reportBean.getData());
        binding.ryReport.setAdapter(adapter);
        binding.ryReport.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.tvReport.setOnClickListener(view -> {
            // The click is ignored until at least one reason is selected, so no empty report is
            // ever sent.
            if (adapter == null || adapter.getSelectTag().isEmpty()) {
                return;
            }
            Map<String, Object> paramsMap = new HashMap<>();
            // A non-numeric peer_id throws NumberFormatException here, at click time rather than
            // at construction.
            paramsMap.put("peer_id", Integer.parseInt(peer_id));
            // The reason keys selected in the adapter are sent under lang_keys.
            paramsMap.put("lang_keys", adapter.getSelectTag());
            String json = new Gson().toJson(paramsMap);
            NetworkUtils.userReportResult(MyApp.accessToken, NetworkUtils.getUserMap(), RequestBody.create(json, NetworkUtils.mediaType)).safeSubscribe(new MyObserver<NullDataBean>() {
                @Override
                public void onNext(NullDataBean dataBean) {
                    // Only a delivered result closes the dialog; onComplete does nothing.
                    ReportDialog.this.dismiss();
                }

                @Override
                public void onComplete() {
                }
            });
        });
        binding.tvCancel.setOnClickListener(view -> dismiss());
    }

    private void getReportList() {
        NetworkUtils.getReportListResult(MyApp.accessToken, NetworkUtils.getUserMap()).safeSubscribe(new MyObserver<ReportBean>() {
            @Override
            public void onNext(ReportBean bean) {
                if (isNull(bean)) return;
                adapter = new ReportAdapter(bean.getData());
                binding.ryReport.setAdapter(adapter);
                binding.ryReport.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void dismiss() {
        // Exceptions from the framework dismiss are logged and dropped, so the report callback and
        // the cancel button never propagate them.
        try {
            super.dismiss();
        } catch (Exception e) {
            MyLog.d("ReportDialog dismiss exception-->" + e);
        }
    }
}
