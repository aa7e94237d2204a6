package com.dradebex.app.system;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dradebex.app.R;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.ui.dialog.GiftDialog;
import com.dradebex.app.ui.dialog.ProgressDialog;
import com.dradebex.app.ui.dialog.custom.BaseCustomDialog;
import com.dradebex.app.ui.dialog.custom.CallReportDialog;
import com.dradebex.app.ui.dialog.custom.CallSettleDialog;
import com.dradebex.app.ui.dialog.custom.CoinInsufficientDialog;
import com.dradebex.app.ui.dialog.custom.FreeCoinsDialog;
import com.dradebex.app.ui.dialog.custom.TaskCompleteDialog;
import com.dradebex.app.ui.dialog.custom.VipSignDialog;
import com.dradebex.app.ui.dialog.fastRecharge.GoodRechargeDialog;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;

import java.util.Comparator;
import java.util.PriorityQueue;

public class DialogManager {
    private static DialogManager manager;
    private PriorityQueue<BaseCustomDialog> queue;
    private BaseCustomDialog newUserDialog;
    private GiftDialog giftDialog;
    private ProgressDialog progressDialog;
    private FreeCoinsDialog freeCoinsDialog;
    private GoodRechargeDialog goodRechargeDialog;
    private CoinInsufficientDialog coinInsufficientDialog;
    private VipSignDialog vipSignDialog;
    private TaskCompleteDialog taskCompleteDialog;
    private CallSettleDialog callSettleDialog;
    private CallReportDialog callReportDialog;

    private DialogManager() {
        // Lowest priority value leaves the queue first: new user 1, free coins 2, VIP sign 3, task
        // complete 4.
        queue = new PriorityQueue<>(new Comparator<BaseCustomDialog>() {
            @Override
            public int compare(BaseCustomDialog dialog1, BaseCustomDialog dialog2) {
                return dialog1.getPriority()-dialog2.getPriority();
            }
        });
    }

    public static DialogManager getInstance(){
        if(manager==null){
            manager =new DialogManager();
        }
        return manager;
    }

    public void showNewUserDialog(Context context){
        MyLog.d("showNewUserDialog");
        newUserDialog = new BaseCustomDialog(context);
        View contentView = View.inflate(context, R.layout.dialog_new_user, null);

        //点击关闭按钮结束对话框
        contentView.findViewById(R.id.bt_dialog_close).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                newUserDialog.dismiss();
            }
        });

        newUserDialog.setContentView(contentView);
        newUserDialog.setWindow(315, 397);
        newUserDialog.setPriority(1);
        show(newUserDialog);
    }

    public void showFreeCoinsDialog(Context context, long record_id, int total, NoDataCallBack call){
        MyLog.d("showFreeCoinsDialog");
        if(freeCoinsDialog!=null&& freeCoinsDialog.isShowing()){
            return;
        }
        // An existing instance is reused, so record_id, total and call from later calls are ignored
        // until hideFreeCoinsDialog() clears it.
        if(freeCoinsDialog==null) {
            freeCoinsDialog = new FreeCoinsDialog(context, record_id, total, call);
            freeCoinsDialog.setPriority(2);
        }
        show(freeCoinsDialog);
    }

    public void hideFreeCoinsDialog(){
        // The reference is cleared only while the dialog is showing. One closed some other way
        // stays and is reused by the next show.
        if(freeCoinsDialog!=null&& freeCoinsDialog.isShowing()){
            freeCoinsDialog.dismiss();
            freeCoinsDialog=null;
        }
    }

    public void setFreeCoinsDialogCountDown(long remain_sec){
        if(freeCoinsDialog!=null){
            // Splits seconds into hours, minutes and seconds, each padded to two digits: 3725
            // gives "01", "02", "05". Hours do not wrap, so 90000 gives "25", "00", "00".
            freeCoinsDialog.setCountDown(String.format("%02d", remain_sec/3600), String.format("%02d", (remain_sec/60)%60), String.format("%02d", remain_sec%60));
        }
    }

    public void setFreeCoinsDialog(FreeCoinsDialog freeCoinsDialog) {
        this.freeCoinsDialog = freeCoinsDialog;
    }

    public void showVipSignDialog(Context context){
        MyLog.d("showVipSignDialog");
        if(vipSignDialog!=null&& vipSignDialog.isShowing()){
            return;
        }
        // A new instance each call unless one is showing; the old reference is replaced.
        vipSignDialog = new VipSignDialog(context,true);
        vipSignDialog.setPriority(3);
        show(vipSignDialog);
    }

    public void showTaskCompleteDialog(Context context, int task_id, String award_name, long award_coins, boolean isCalling){
        MyLog.d("showTaskCompleteDialog");
        if(taskCompleteDialog!=null&& taskCompleteDialog.isShowing()){
            return;
        }
        taskCompleteDialog = new TaskCompleteDialog(context, task_id, award_name, award_coins, isCalling);
        taskCompleteDialog.setPriority(4);
        show(taskCompleteDialog);
    }

    private void show(BaseCustomDialog baseCustomDialog){
        // The showing flag is static on BaseCustomDialog, so any custom dialog on screen makes
        // this one wait in the queue instead. This class only adds to the queue.
        if(!BaseCustomDialog.isShowing){
            MyLog.d("立即显示");
            baseCustomDialog.show();
        }else{
            MyLog.d("入队等待");
            queue.offer(baseCustomDialog);
        }
    }

    public void showCoinInsufficientDialog(Context context, NoDataCallBack call, String vip_desc, int discount){
        // Shown at once, bypassing the priority queue, even over another dialog.
        coinInsufficientDialog = new CoinInsufficientDialog(context, call, vip_desc, discount);
        coinInsufficientDialog.show();
    }

    public void showGoodRechargeDialog(Context context){
        // Defaults are an empty channel, goods_id 0, no balance and empty coins.
        showGoodRechargeDialog(context,"");
    }

    public void showGoodRechargeDialog(Context context, String channel){
        showGoodRechargeDialog(context,channel,0);
    }

    public void showGoodRechargeDialog(Context context, String channel, int goods_id, DialogInterface.OnDismissListener onDismissListener){
        // Only one recharge dialog is kept: a showing one is closed and replaced. This overload
        // also attaches the dismiss listener.
        if(paying()){
            goodRechargeDialog.dismiss();
            goodRechargeDialog=null;
        }
        goodRechargeDialog = new GoodRechargeDialog(context, channel, goods_id);
        goodRechargeDialog.setOnDismissListener(onDismissListener);
        goodRechargeDialog.show();
    }

    public void showGoodRechargeDialog(Context context, String channel, int goods_id){
        showGoodRechargeDialog(context,channel,goods_id,false,"");
    }

    public void showGoodRechargeDialog(Context context, String channel, int goods_id, boolean needBalance, String coins) {
        // Same replacement as the overload above, without a dismiss listener.
        if(paying()){
            goodRechargeDialog.dismiss();
        }
        goodRechargeDialog = new GoodRechargeDialog(context, channel, goods_id, needBalance, coins);
        goodRechargeDialog.show();
    }

    /**
     * Returns null unless the recharge dialog is currently showing.
     */
    public GoodRechargeDialog getGoodRechargeDialog(){
        if(paying()){
            return goodRechargeDialog;
        }
        return null;
    }

    public boolean paying(){
        if(goodRechargeDialog!=null&&goodRechargeDialog.isShowing()){
            return true;
        }
        return false;
    }

    public void setBalance(String coins){
        // Does nothing when no recharge dialog is showing.
        if(paying()) {
            goodRechargeDialog.setBalance(coins);
        }
    }

    /**
     * Callers get the live queue, so anything they poll or add changes what stays waiting here.
     */
    public PriorityQueue<BaseCustomDialog> getQueue(){
        return queue;
    }

    public void showProgressDialog(Context context) {
        // Closes a previous progress dialog first so the old one is not left open behind the new
        // one.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.show();
    }

    public void dismissProgressDialog(){
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    public void showCallSettleDialog(Context context, String call_id, String avatar, String name, String reasonType, boolean isAppraise, boolean call_in, boolean virtual){
        if(callSettleDialog!=null&&callSettleDialog.isShowing()){
            callSettleDialog.dismiss();
        }
        callSettleDialog=new CallSettleDialog(context, call_id, avatar, name, reasonType, isAppraise, call_in, virtual);
        callSettleDialog.show();
    }

    public void showCallReportDialog(Context context, String call_id, String name, String avatar, boolean call_in, boolean virtual){
        if(callReportDialog!=null&& callReportDialog.isShowing()){
            callReportDialog.dismiss();
        }
        callReportDialog = new CallReportDialog(context, call_id, name, avatar, call_in, virtual);
        callReportDialog.show();
    }

    public void showGiftDialog(Context context){
        if(giftDialog!=null&&giftDialog.isShowing()){
            return;
        }
    }

    public void dismissDialog(BaseCustomDialog baseCustomDialog){
        if(baseCustomDialog!=null&&baseCustomDialog.isShowing()){
            baseCustomDialog.dismiss();
        }
    }

    public static void resetManager() {
        // The next getInstance() builds a fresh manager with an empty queue. Dialogs already on
        // screen stay open and are no longer tracked.
        DialogManager.manager=null;
    }
}
