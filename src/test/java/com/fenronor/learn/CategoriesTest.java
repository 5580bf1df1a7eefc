/*
 * Drives the category page of the main screen and the details screen through Robolectric, using
 * the helpers inherited from AppTestBase to start activities, read list rows, click them and
 * follow the activity each click starts. The first test walks from the category list into its
 * entry list and on into a book page, a dynasty details page and search. The second starts the
 * details screen directly with the extras it reads and follows a row from three kinds of list.
 * Rows are compared with fixed titles or with counts from the same DAO queries the screens use, so
 * the seeded database content is part of what is checked.
 */
package com.fenronor.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenronor.learn.ui.mime.content.ContentGJShowActivity;
import com.fenronor.learn.ui.mime.content.ContentMJShowActivity;
import com.fenronor.learn.ui.mime.content.ContentSWShowActivity;
import com.fenronor.learn.ui.mime.content.ContentShowActivity;
import com.fenronor.learn.ui.mime.main.DetailsActivity;
import com.fenronor.learn.ui.mime.main.MainActivity;
import com.fenronor.learn.ui.mime.main.fra.TwoMainFragment;
import com.fenronor.learn.ui.mime.search.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.jdsjqpfl.km.R;

import org.junit.Test;

import java.util.Arrays;

public class CategoriesTest extends AppTestBase {

    @Test
    public void theCategoriesOpenClassicBooksAndDetails() {
        // Both lists belong to the same fragment view, so each category click refills the one
        // entries list read below rather than creating a new one.
        MainActivity main = start(MainActivity.class, null);
        View page = fragment(main, TwoMainFragment.class).getView();
        RecyclerView categories = page.findViewById(R.id.recycler_view_fl);
        RecyclerView entries = page.findViewById(R.id.recycler_view_xq);
        assertEquals(Arrays.asList("作者", "古籍", "诗文", "朝代", "名句"), rowTexts(categories, R.id.tv_fl));
        // Before any category is clicked, the entry list already holds ten rows.
        assertEquals(10, entries.getAdapter().getItemCount());

        // Row 1 is the second category, and its four entries replace the contents of the entries
        // list.
        clickRow(categories, 1);
        assertEquals(Arrays.asList("论语", "孟子", "道德经", "庄子"), rowTexts(entries, R.id.tv_fl));
        clickRow(entries, 2);
        ContentGJShowActivity book = follow(main, ContentGJShowActivity.class);
        assertEquals("道德经", text(book.getWindow().getDecorView(), R.id.tv_content_tag));
        assertTrue(text(book.getWindow().getDecorView(), R.id.tv_content_title).startsWith("道可道"));

        clickRow(categories, 3);
        assertEquals(Arrays.asList("先秦", "两汉", "魏晋", "唐代", "宋代", "明代"), rowTexts(entries, R.id.tv_fl));
        clickRow(entries, 2);
        DetailsActivity details = follow(main, DetailsActivity.class);
        // Clicking entry 2 of the dynasty list opens the details screen with its pager already on
        // page 2, and that page's list holds the two titles checked next.
        assertEquals(2, ((ViewPager2) details.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(Arrays.asList("桃花源记", "与子俨等疏"), rowTexts(pageList(details.getWindow().getDecorView(), 2, R.id.ry_fl), R.id.tv_title));

        page.findViewById(R.id.iv_left_back).performClick();
        follow(main, SearchActivity.class);
    }

    /**
     * Builds the extras the details screen reads: "fl" picks the kind of list, as the calls below
     * pass "sw", "mj" and "zz", and "x" matches the page index the list is then read from.
     */
    private static DetailsActivity details(String fl, int x) {
        Bundle bundle = new Bundle();
        bundle.putString("fl", fl);
        bundle.putInt("x", x);
        return start(DetailsActivity.class, bundle);
    }

    @Test
    public void detailsTabsListEntriesThatOpenTheirPages() {
        // Starting MainActivity seeds the poem-club table (see HomeTest), which the "sw" lists
        // below read.
        start(MainActivity.class, null);
        DetailsActivity poems = details("sw", 1);
        View root = poems.getWindow().getDecorView();
        assertEquals(3, ((TabLayout) root.findViewById(R.id.tab_layout)).getTabCount());
        RecyclerView list = pageList(root, 1, R.id.ry_fl);
        assertEquals(3, list.getAdapter().getItemCount());
        clickRow(list, 0);
        ContentSWShowActivity poem = follow(poems, ContentSWShowActivity.class);
        // The poem page's author field shows the category at index 1, the same tab the list was
        // read from.
        assertEquals(db().shiWenBeanDao().queryCategories().get(1), text(poem.getWindow().getDecorView(), R.id.tv_author));

        DetailsActivity lines = details("mj", 0);
        RecyclerView lineList = pageList(lines.getWindow().getDecorView(), 0, R.id.ry_fl);
        // The expected count comes from the DAO itself: the rows whose type is the first category,
        // so the check follows the seeded data.
        assertEquals(db().mingjuEntityDao().queryByType(db().mingjuEntityDao().queryCategories().get(0)).size(), lineList.getAdapter().getItemCount());
        clickRow(lineList, 0);
        follow(lines, ContentMJShowActivity.class);

        DetailsActivity authors = details("zz", 1);
        RecyclerView proseList = pageList(authors.getWindow().getDecorView(), 1, R.id.ry_fl);
        assertEquals(Arrays.asList("鱼我所欲也", "寡人之于国也"), rowTexts(proseList, R.id.tv_title));
        clickRow(proseList, 0);
        follow(authors, ContentShowActivity.class);
        // After recreate the details screen must rebuild from its extras, so the prose title is
        // still found.
        assertNotNull(findText(recreate(authors), "寡人之于国也"));
    }
}
