/*
 * Exercises the search screen, its stored history and the results screen. A search sets the field
 * and fires the search editor action. A key that matches starts SearchShowActivity with
 * "searchKey", a key with no match shows a toast and starts nothing, and a blank key is rejected.
 * Each distinct key is stored once in history. The history tags reappear on resume, wrap into more
 * rows when full, and open the results. The results screen shows prose, famous lines and authors
 * on three tabs, with counts matched against the DAO searches.
 */
package com.fenronor.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenronor.learn.ui.mime.content.ContentAuthorShowActivity;
import com.fenronor.learn.ui.mime.search.SearchActivity;
import com.fenronor.learn.ui.mime.search.SearchShowActivity;
import com.google.android.material.tabs.TabLayout;
import com.jdsjqpfl.km.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class SearchTest extends AppTestBase {

    private static void search(SearchActivity page, String key) {
        EditText field = page.findViewById(R.id.et_search);
        field.setText(key);
        // Fires the same action as the keyboard's search key; settle lets the database work, any
        // started activity and any toast happen before the caller checks.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void searchingStoresTheKeyOnceAndOpensTheResults() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity page = controller.get();
        search(page, "孟子");
        // A key that matches opens the results with the key under "searchKey".
        assertEquals("孟子", follow(page, SearchShowActivity.class).getIntent().getStringExtra("searchKey"));
        search(page, "孟子");
        search(page, "山");
        // Clears the queue, so the next assertion sees only what the unmatched search starts.
        shadowOf(page).clearNextStartedActivities();
        search(page, "无此字句");
        assertEquals("没有找到相关内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        // "孟子" twice, "山" and the unmatched key give three rows: a repeat is stored once, and a
        // key with no results is still stored.
        assertEquals(3, db().historyItemBeanDao().queryAll().size());
        // Input of only spaces counts as empty.
        search(page, "  ");
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());

        // The tags are read after a pause and resume, which must reload the history list.
        controller.pause().resume();
        RecyclerView tags = page.findViewById(R.id.ry);
        // The tags keep the order in which the keys were first searched.
        assertEquals(Arrays.asList("孟子", "山", "无此字句"), rowTexts(tags, R.id.tv_name));
        clickRow(tags, 1);
        assertEquals("山", follow(page, SearchShowActivity.class).getIntent().getStringExtra("searchKey"));
        page.findViewById(R.id.tv_cancle).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void historyTagsWrapWhenARowIsFull() {
        for (int i = 0; i < 12; i++) {
            com.fenronor.learn.model.SearchHistoryItemBean bean = new com.fenronor.learn.model.SearchHistoryItemBean();
            bean.setName("关键词" + i);
            db().historyItemBeanDao().insert(bean);
        }
        SearchActivity page = start(SearchActivity.class, null);
        RecyclerView tags = page.findViewById(R.id.ry);
        settle();
        View first = tags.getChildAt(0);
        View last = tags.getChildAt(tags.getChildCount() - 1);
        assertEquals(12, tags.getChildCount());
        // With twelve tags the last sits lower than the first, so the layout wraps, and its right
        // edge stays inside the list.
        assertTrue(last.getTop() > first.getTop());
        assertTrue(last.getRight() <= tags.getWidth());
    }

    @Test
    public void theResultsListEachKindAndOpenTheirPages() {
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", "孟子");
        SearchShowActivity results = start(SearchShowActivity.class, bundle);
        View root = results.getWindow().getDecorView();
        assertTrue(findText(root, "搜索结果") != null);
        assertEquals(3, ((TabLayout) root.findViewById(R.id.tab_layout)).getTabCount());
        RecyclerView prose = pageList(root, 0, R.id.ry);
        RecyclerView lines = pageList(root, 1, R.id.ry);
        RecyclerView authors = pageList(root, 2, R.id.ry);
        settle();
        // The expected counts come from the DAO searches, so the check holds for any seeded
        // content.
        assertEquals(db().wenyanwenEntityDao().search("孟子").size(), prose.getAdapter().getItemCount());
        assertEquals(db().mingjuEntityDao().search("孟子").size(), lines.getAdapter().getItemCount());
        assertEquals(Arrays.asList("孟子"), rowTexts(authors, R.id.tv_name));
        clickRow(authors, 0);
        follow(results, ContentAuthorShowActivity.class);
        assertNotNull(findText(recreate(results), "寡人之于国也"));
    }
}
