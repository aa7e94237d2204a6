/*
 * Shows the level rules page: localized headings, then a table of levels built from the level
 * configuration fetched for the current user. The binding is inflated once in onCreate, so every
 * onCreateView returns the same root view, re-applies the texts and fires a new request. Each
 * response replaces levelRangeList, and initTabLayout then rebuilds the level rows on the table's
 * message queue. levelRows remembers which rows were added here, so a rebuild removes only those
 * and keeps the layout's own header rows.
 */
package com.dradebex.app.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.dradebex.app.R;
import com.dradebex.app.bean.LevelConfigBean;
import com.dradebex.app.databinding.FragmentLevelRulesBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.language.LangKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class LevelRulesFragment extends BaseFragment {

    private FragmentLevelRulesBinding binding;
    private Context context;
    /**
     * Starts empty, so building the table before any response adds no rows; each response replaces
     * it with a fixed-size list wrapping the returned array.
     */
    private List<LevelConfigBean.Data.Config> levelRangeList = new ArrayList<>();
    /**
     * Only rows created by initTabLayout go here; removing exactly these keeps the table's static
     * header children in place.
     */
    private final List<TableRow> levelRows = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating here rather than in onCreateView keeps one view tree for the fragment's life;
        // onCreateView only refreshes it.
        binding = FragmentLevelRulesBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();
        // The nav controller is looked up from the action bar's own view, so back pops the
        // navigation stack.
        binding.actionBar.setOnLeftImageClickListener(() -> Navigation.findNavController(binding.actionBar.getLeftImageView()).popBackStack());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initText();
        // Requested on every view creation, so returning to this screen refetches and redraws the
        // level rows.
        getLevelConfig();
        return binding.getRoot();
    }

    private void initText() {
        // Each label gets its language key together with the bundled string resource of the same
        // name.
        binding.tvGetWealthValueTitle.setText(LangKey.get_wealth_value_title, context.getString(R.string.get_wealth_value_title), "");
        binding.tvGetWealthValueDescribe.setText(LangKey.get_wealth_value_describe, context.getString(R.string.get_wealth_value_describe), "");
        binding.tvLevelValueTitle.setText(LangKey.level_value_title, context.getString(R.string.level_value_title), "");
        binding.tvTitle1.setText(LangKey.level_caps, context.getString(R.string.level_caps), "");
        binding.tvTitle2.setText(LangKey.wealth_value, context.getString(R.string.wealth_value), "");
    }

    private void getLevelConfig() {
        // Copying the shared base parameters means adding uid never alters NetworkUtils.map for
        // other requests.
        HashMap query = new HashMap<>(NetworkUtils.map);
        query.put("uid",MyApp.userId);
        NetworkUtils.getLevelConfigsResult(MyApp.accessToken, query)
                .safeSubscribe(new MyObserver<LevelConfigBean>() {
                    @Override
                    public void onNext(@NonNull LevelConfigBean data) {
                        // On a null response the method stops, leaving any rows already shown
                        // unchanged.
                        if(isNull(data)){
                            return;
                        }
                        // Array order becomes row order in the table.
                        levelRangeList = Arrays.asList(data.getData().getConfigs());
                        // Posting to the table view runs the rebuild through its message queue
                        // rather than inside the observer callback.
                        binding.tabLayout.post(() -> initTabLayout());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // One table row per level: divider | level | divider | value range | divider
    private void initTabLayout() {
        // Ten dp of vertical padding, converted to pixels once for every row of this rebuild.
        int dp10 = DensityUtils.dip2px(context, 10);
        // Rows from an earlier response are removed first; without this a second response would
        // append a duplicate set.
        for (TableRow oldRow : levelRows) {
            binding.tabLayout.removeView(oldRow);
        }
        levelRows.clear();
        for (LevelConfigBean.Data.Config range : levelRangeList) {
            TableRow row = new TableRow(context);

            TextView tvLevel = new TextView(context);
            TextView tvRange = new TextView(context);
            View leftDivider = new View(context);
            leftDivider.setBackgroundColor(context.getColor(R.color.table_divider_color));
            // One-pixel-wide dividers with MATCH_PARENT height draw the vertical grid lines across
            // the full row height.
            leftDivider.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            View middleDivider = new View(context);
            middleDivider.setBackgroundColor(context.getColor(R.color.table_divider_color));
            middleDivider.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            View rightDivider = new View(context);
            rightDivider.setBackgroundColor(context.getColor(R.color.table_divider_color));
            rightDivider.setLayoutParams(new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT));
            // For level 3 with begin 100 and end 499 the row reads "Lv.3" and "100-499".
            tvLevel.setText("Lv." + range.getLevel());
            tvRange.setText(range.getBegin() + "-" + range.getEnd());

            tvLevel.setGravity(Gravity.CENTER);
            tvRange.setGravity(Gravity.CENTER);
            tvLevel.setTextColor(Color.WHITE);
            tvRange.setTextColor(Color.WHITE);
            tvLevel.setTextSize(14);
            tvRange.setTextSize(14);
            tvLevel.setPadding(0, dp10, 0, dp10);
            tvRange.setPadding(0, dp10, 0, dp10);
            // Zero width with weight 1 makes the two text columns share the width left after the
            // three one-pixel dividers equally.
            tvLevel.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1));
            tvRange.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1));

            row.addView(leftDivider);
            row.addView(tvLevel);
            row.addView(middleDivider);
            row.addView(tvRange);
            row.addView(rightDivider);
            // Rows are appended after the existing children, so they appear below the header row
            // in config order.
            binding.tabLayout.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            levelRows.add(row);
        }
    }

}
