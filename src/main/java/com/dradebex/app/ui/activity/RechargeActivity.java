/*
 * Shows the recharge layout and cancels any ongoing match when created. When the activity is
 * reopened with a new intent, it reads the payment result parameters from that intent's data URI
 * and only logs them.
 */
package com.dradebex.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dradebex.app.R;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.call.MatchCallManager;

/**
 * 充值界面
 */
public class RechargeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Cancelling here stops matching from continuing while the user is recharging.
        MatchCallManager.getInstance().cancelMatch();
    }

    //WEb页面 回调
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent() calls return this callback instead of the
        // launching intent.
        setIntent(intent);
        MyLog.d("onNewIntent-->");
        Uri uri = intent.getData();
        // An intent without a data URI is ignored. Each missing query parameter is logged as null.
        if (uri != null) {
            MyLog.d("data is not null-->");
            String gwTime = uri.getQueryParameter("gwTime");
            String merID = uri.getQueryParameter("merID");
            String orderAmount = uri.getQueryParameter("orderAmount");
            String orderCurrency = uri.getQueryParameter("orderCurrency");
            String orderNum = uri.getQueryParameter("orderNum");
            String paymentBrand = uri.getQueryParameter("paymentBrand");
            String respCode = uri.getQueryParameter("respCode");
            MyLog.d("gwTime-->" + gwTime);
            MyLog.d("merID-->" + merID);
            MyLog.d("orderCurrency-->" + orderCurrency);
            MyLog.d("orderAmount-->" + orderAmount);
            MyLog.d("orderNum-->" + orderNum);
            MyLog.d("paymentBrand-->" + paymentBrand);
            MyLog.d("respCode-->" + respCode);
        }

    }

}
