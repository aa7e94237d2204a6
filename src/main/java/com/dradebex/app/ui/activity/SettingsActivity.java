/*
 * Shows the settings layout: onCreate inflates the generated view binding, keeps it in a field and
 * sets its root as the content view, with no other logic.
 */
package com.dradebex.app.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dradebex.app.databinding.ActivitySettingsBinding;

public class SettingsActivity extends BaseActivity {

    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
