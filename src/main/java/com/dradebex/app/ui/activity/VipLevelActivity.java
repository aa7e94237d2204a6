/*
 * Displays the VIP level layout directly from its resource ID in onCreate, without a view binding
 * and with no other logic.
 */
package com.dradebex.app.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dradebex.app.R;

public class VipLevelActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_level);
    }
}
