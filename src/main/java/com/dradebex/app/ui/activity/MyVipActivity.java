/*
 * Shows the membership upgrade layout and cancels any ongoing match as soon as it is created.
 */
package com.dradebex.app.ui.activity;

import android.os.Bundle;

import com.dradebex.app.R;
import com.dradebex.app.utils.call.MatchCallManager;

/**
 * 会员升级界面
 */
public class MyVipActivity extends BaseActivity {

    public int anchor_id;//主播id
    public String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip);
        MatchCallManager.getInstance().cancelMatch();

    }


}
