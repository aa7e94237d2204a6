/*
 * Builds a three-tab notes screen in which a row of radio buttons and a swipeable pager of child
 * fragments stay in step. The binding is inflated in onCreate rather than onCreateView, so the
 * pager and the radio listener are wired once per fragment instance, and the same root view is
 * returned later. Checking a radio button restyles every button and moves the pager. Swiping the
 * pager checks the matching button, which runs that same restyling path. Tab labels are reapplied
 * through the language manager on each resume.
 */
package com.dradebex.app.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dradebex.app.R;
import com.dradebex.app.databinding.FragmentNoteBinding;
import com.dradebex.app.ui.adapter.HomeFragmentAdapter;
import com.dradebex.app.utils.DensityUtils;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;

import java.util.ArrayList;
import java.util.List;

public class NoteFragment extends BaseFragment {
    private FragmentNoteBinding binding;
    private Context context;
    private List<Fragment> fragmentList;
    /**
     * The order must match the page order in initViewPager, because index i links button i and
     * page i in both directions.
     */
    private final int[] radioButtonId = {R.id.rb_messages, R.id.rb_calls, R.id.rb_follow};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating here means the views exist before onCreateView runs, so initViewPager and
        // initRadioGroup can use binding straight away.
        binding = FragmentNoteBinding.inflate(getLayoutInflater());
        context = binding.getRoot().getContext();
        initViewPager();
        initRadioGroup();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Labels are set on every resume rather than once in onCreate.
        LanguageManager.setText(binding.rbMessages, getString(R.string.message), LangKey.message_caps);
        LanguageManager.setText(binding.rbCalls, getString(R.string.calls_caps), LangKey.calls_caps);
        LanguageManager.setText(binding.rbFollow, getString(R.string.follow), LangKey.follow_caps);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        fragmentList = null;


    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new MessageNoteFragment());
        fragmentList.add(new CallsNoteFragment());
        fragmentList.add(new FollowNoteFragment());
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(fragmentList, this);


        binding.vpNote.setAdapter(adapter);
        binding.vpNote.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Keep the tab selection in sync with the swiped page
            @Override
            public void onPageSelected(int position) {
                // position is used directly as an index into radioButtonId, which holds only while
                // the pager has exactly three pages. Checking the button fires the radio listener,
                // which calls setCurrentItem for the page already shown.
                RadioButton button = binding.getRoot().findViewById(radioButtonId[position]);
                button.setChecked(true);
                super.onPageSelected(position);
            }
        });

        // With three pages and a limit of 3, every child fragment stays attached instead of being
        // rebuilt on swipe.
        binding.vpNote.setOffscreenPageLimit(3);
    }

    private void initRadioGroup() {
        binding.rgAnchorSubarea.setOnCheckedChangeListener((group, checkedId) -> {
            Drawable checkDrawable = getContext().getDrawable(R.mipmap.anchor_subarea_selected);
            // setCompoundDrawables uses the drawable's own bounds, so both drawables need the same
            // 29x6 dp bounds set by hand.
            checkDrawable.setBounds(0, 0, DensityUtils.dip2px(context, 29), DensityUtils.dip2px(context, 6));

            Drawable unCheckDrawable = getContext().getDrawable(R.drawable.rectangle_alpha100);
            unCheckDrawable.setBounds(0, 0, DensityUtils.dip2px(context, 29), DensityUtils.dip2px(context, 6));
            for (int i = 0; i < radioButtonId.length; i++) {
                int id = radioButtonId[i];
                RadioButton button = binding.getRoot().findViewById(id);
                // Horizontal gradient spanning roughly the width of the button text
                LinearGradient laGradient = new LinearGradient(
                        0f, 0f, (button.getPaint().getTextSize() * button.getText().length()), 0,
                        Color.parseColor("#7F16E7"), Color.parseColor("#E7166C"), Shader.TileMode.CLAMP
                );
                // The checked button gets the underline, 18sp text and the gradient shader. The
                // others get the transparent drawable, 16sp white text and a cleared shader,
                // because a leftover shader would override the white colour.
                if (id == checkedId) {
                    button.setCompoundDrawables(null, null, null, checkDrawable);
                    button.setTextSize(18);
                    button.getPaint().setShader(laGradient);
                    binding.vpNote.setCurrentItem(i, true);

                } else {
                    button.setCompoundDrawables(null, null, null, unCheckDrawable);
                    button.setTextSize(16);
                    button.setTextColor(Color.WHITE);
                    button.getPaint().setShader(null);
                }
            }
        });
        // Checking the first button here fires the listener at once, which styles all three
        // buttons and selects page 0 before the view is shown.
        binding.rbMessages.setChecked(true);
    }
}
