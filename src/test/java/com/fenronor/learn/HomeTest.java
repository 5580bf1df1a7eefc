/*
 * Exercises the home fragment of MainActivity: the poem-club table seeded at start, the prose
 * lists behind its five tabs, and the paths from a row, the search bar and the dynasty row into
 * their screens. The second test also narrows the dynasty list through its popup and checks the
 * entity handed to the prose page.
 */
package com.fenronor.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenronor.learn.model.WenyanwenEntity;
import com.fenronor.learn.ui.mime.content.ContentShowActivity;
import com.fenronor.learn.ui.mime.main.AuthorActivity;
import com.fenronor.learn.ui.mime.main.MainActivity;
import com.fenronor.learn.ui.mime.main.fra.OneMainFragment;
import com.fenronor.learn.ui.mime.search.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.jdsjqpfl.km.R;

import org.junit.Test;

import java.util.Arrays;

public class HomeTest extends AppTestBase {

    @Test
    public void homeSeedsThePoemClubOnceAndListsProseByTab() {
        MainActivity main = start(MainActivity.class, null);
        assertEquals(9, db().shiWenBeanDao().query().size());
        // Starting MainActivity a second time must not add rows, so the count stays at nine.
        start(MainActivity.class, null);
        assertEquals(9, db().shiWenBeanDao().query().size());

        View home = fragment(main, OneMainFragment.class).getView();
        assertEquals(5, ((TabLayout) home.findViewById(R.id.tab_layout)).getTabCount());
        // Tab 0 lists twelve prose rows, and tab 1 the three titles checked next, in that order.
        assertEquals(12, pageList(home, 0, R.id.ry_one).getAdapter().getItemCount());
        RecyclerView scenery = pageList(home, 1, R.id.ry_one);
        assertEquals(Arrays.asList("岳阳楼记", "醉翁亭记", "晚游六桥待月记"), rowTexts(scenery, R.id.tv_title));

        clickRow(scenery, 1);
        ContentShowActivity page = follow(main, ContentShowActivity.class);
        assertEquals("醉翁亭记", text(page.getWindow().getDecorView(), R.id.tv_content_title));

        home.findViewById(R.id.ll_search).performClick();
        follow(main, SearchActivity.class);
        // After recreate, the first tab's title must be found again.
        assertNotNull(findText(recreate(main), "论语十二章"));
    }

    @Test
    public void aDynastyRowListsItsProseAndFiltersByClass() {
        MainActivity main = start(MainActivity.class, null);
        View home = fragment(main, OneMainFragment.class).getView();
        home.findViewById(R.id.rl_xq).performClick();
        AuthorActivity dynasty = follow(main, AuthorActivity.class);
        RecyclerView list = dynasty.findViewById(R.id.ry);
        assertEquals(Arrays.asList("论语十二章", "鱼我所欲也", "寡人之于国也"), rowTexts(list, R.id.tv_title));

        // Opens the filter popup; picking an entry in it reloads the list with rows of that class.
        dynasty.findViewById(R.id.iv_sx).performClick();
        pickInPopup("高中文言文");
        // settle lets the reloaded list bind before its rows are read.
        settle();
        // The list now holds two titles from the chosen class instead of the dynasty's three.
        assertEquals(Arrays.asList("寡人之于国也", "师说"), rowTexts(list, R.id.tv_title));

        clickRow(list, 1);
        ContentShowActivity page = follow(dynasty, ContentShowActivity.class);
        assertEquals("师说", text(page.getWindow().getDecorView(), R.id.tv_content_title));
        // The page receives the whole entity under "data"; its author field holds more than the
        // name, hence contains.
        assertTrue(((WenyanwenEntity) page.getIntent().getSerializableExtra("data")).getAuthor().contains("韩愈"));
    }
}
