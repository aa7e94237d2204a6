/*
 * A bottom sheet menu for one chat peer, offering report, clear messages, block and cancel. Only
 * the (context, peer_id) constructor builds the view. Clear and block are handed to the OnClick
 * set by the owner, while report fetches the report list over the network and then replaces this
 * menu with a ReportDialog about peer_id.
 */
package com.dradebex.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradebex.app.R;
import com.dradebex.app.bean.ReportBean;
import com.dradebex.app.databinding.BottomMenuDialogBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.language.LangKey;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomMenuDialog extends BottomSheetDialog {

    /**
     * Used for strings, sizing and the finishing check; setContext after construction only affects
     * the report step, since init has already run.
     */
    private Context context;
    private OnClick onClick;
    private String peer_id;


    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public void setPeer_id(String peer_id) {
        this.peer_id = peer_id;
    }

    public BottomMenuDialog(@NonNull Context context,String peer_id) {
        super(context, R.style.fullDialog);
        this.context=context;
        this.peer_id=peer_id;
        init();
    }

    public BottomMenuDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected BottomMenuDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Inflates the binding, makes the window background transparent with no padding, and sets a
     * size of 221 by 315 dp converted to pixels.
     */
    private void init(){
        BottomMenuDialogBinding binding = BottomMenuDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //设置窗口大小
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = DensityUtils.dip2px(context, 315);
        params.width =DensityUtils.dip2px(context, 221);

        binding.tvReport.setText(LangKey.report_caps, context.getString(R.string.report),"");
        binding.tvCancel.setText(LangKey.cancel_caps,context.getString(R.string.cancel),"");
        binding.tvClearMessage.setText(LangKey.clear_messages,context.getString(R.string.clear_messages),"");
        binding.tvMenuBlock.setText(LangKey.block_caps,context.getString(R.string.block),"");

        binding.lyMenuReport.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                getReportList();
            }
        });

        binding.lyMenuClear.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
               // The menu stays open here, and closing it after clear or block is up to the
               // listener; with no listener the tap does nothing.
               if(onClick!=null){
                   onClick.onClear();
               }
            }
        });

        binding.tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                dismiss();
            }
        });

        binding.lyMenuBlock.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if(onClick!=null){
                    onClick.onBlock();
                }
            }
        });
    }

    /**
     * The result arrives asynchronously, so by then the menu may have been closed or its activity
     * may be finishing.
     */
    private void getReportList(){
        NetworkUtils.getReportListResult(MyApp.accessToken, NetworkUtils.getUserMap()).safeSubscribe(new MyObserver<ReportBean>() {
            @Override
            public void onNext(ReportBean reportBean) {
                if(isNull(reportBean)){
                    return;
                }
                // If the menu was closed or its screen is finishing, no report dialog appears.
                if(!BottomMenuDialog.this.isShowing() || (context instanceof Activity && ((Activity) context).isFinishing())){
                    return;
                }
                // The report dialog is shown before this menu is dismissed, and both use the same
                // context.
                new ReportDialog(BottomMenuDialog.this.context,peer_id,reportBean).show();
                BottomMenuDialog.this.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Any exception from super.dismiss() is logged through MyLog.d instead of propagating to the
     * caller.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        }catch (Exception e){
            MyLog.d("BottomMenuDialog dismiss exception-->"+e);
        }
    }

    /**
     * Owner-supplied actions for clear and block; neither is called for report or cancel.
     */
    public interface  OnClick{
        void onClear();

        void onBlock();
    }
}
