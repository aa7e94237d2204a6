package com.dradebex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradebex.app.ui.activity.MainActivity;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** The home list's rules: the built-in tabs when user/tab has none; pages of 20 by cursor on load more, nothing more past the last page (empty cursor); pull to refresh starts over, and a tab locked on refresh locks the cards shown. */
public class HomePagingTest extends AppTest {
    @Test
    public void builtInTabsAndPagesByCursor() {
        AppDriver.backend().store().seed.add("home_tabs", new JsonArray());
        for (int i = 0; i < 20; i++) AppDriver.backend().addAnchor("100002", String.valueOf(100101 + i), "Extra" + i);
        MainActivity main = AppDriver.signInAsGuest();
        RadioGroup tabs = main.findViewById(R.id.rg_anchor_subarea);
        assertEquals(3, tabs.getChildCount());
        assertEquals(LanguageManager.getText(LangKey.hot_caps, main.getString(R.string.hot)), ((TextView) tabs.getChildAt(0)).getText().toString());

        RecyclerView list = AppDriver.homeList(main);
        assertEquals(20, list.getAdapter().getItemCount());
        toEnd(list);
        drag((View) list.getParent(), -600);
        AppDriver.pump(1500);
        List<JsonObject> pages = AppDriver.backend().requests("/api/v1/user/homepage");
        assertEquals("20", pages.get(pages.size() - 1).getAsJsonObject("query").get("cursor").getAsString());
        assertEquals(25, list.getAdapter().getItemCount());
        int asked = pages.size();
        toEnd(list);
        drag((View) list.getParent(), -600);
        AppDriver.pump(1500);
        assertEquals(asked, AppDriver.backend().requests("/api/v1/user/homepage").size());
        assertEquals(25, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        AppDriver.pump(300);
        drag((View) list.getParent(), 600);
        AppDriver.pump(1500);
        pages = AppDriver.backend().requests("/api/v1/user/homepage");
        assertFalse(pages.get(pages.size() - 1).getAsJsonObject("query").has("cursor"));
        assertEquals(20, list.getAdapter().getItemCount());

        AppDriver.backend().store().seed.getAsJsonObject("tab_info").getAsJsonObject("1").addProperty("lock", true);
        drag((View) list.getParent(), 600);
        AppDriver.pump(1500);
        View card = list.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_locked).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.iv_anchor_state_icon).getVisibility());
        assertEquals("", ((TextView) card.findViewById(R.id.tv_anchor_name)).getText().toString());
    }

    private static void toEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.pump(300);
        list.scrollBy(0, 10_000);
        AppDriver.pump(300);
    }

    /** A finger drag over the view by dy pixels (up is negative). */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = dy < 0 ? view.getHeight() - 10 : 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
