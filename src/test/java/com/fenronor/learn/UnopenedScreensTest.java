/*
 * Drives screens through their normal entry points: MoreActivity is started with a "type" extra,
 * and ThreeMainFragment and FenroNorFragment are added over a freshly started MainActivity. Each
 * test waits for the R.id.ry list to reach a fixed row count. Where a filter is offered, it opens
 * the filter, picks a class by its visible text and checks the smaller count. It then clicks a row
 * and passes the expected content screen class to follow.
 */
package com.fenronor.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenronor.learn.common.CategoryNames;
import com.fenronor.learn.ui.mime.content.ContentAuthorShowActivity;
import com.fenronor.learn.ui.mime.content.ContentMJShowActivity;
import com.fenronor.learn.ui.mime.content.ContentShowActivity;
import com.fenronor.learn.ui.mime.main.MainActivity;
import com.fenronor.learn.ui.mime.main.fra.FenroNorFragment;
import com.fenronor.learn.ui.mime.main.fra.ThreeMainFragment;
import com.fenronor.learn.ui.mime.more.MoreActivity;
import com.jdsjqpfl.km.R;

import org.junit.Test;

import java.util.Arrays;

/**
 * Screens that no screen opens, started or hosted as a caller would.
 */
public class UnopenedScreensTest extends AppTestBase {

    /**
     * The category travels under the "type" key of the extras bundle, the same way a caller's
     * intent would carry it.
     */
    private static MoreActivity more(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        return start(MoreActivity.class, bundle);
    }

    /** Hosts the fragment in the main screen, over its pages. */
    private static MainActivity host(Fragment fragment) {
        MainActivity main = start(MainActivity.class, null);
        // commitNow runs the add before returning instead of queuing it as commit would, so
        // callers can read the fragment's view right after host. Using add rather than replace
        // leaves MainActivity's own pages underneath.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return main;
    }

    @Test
    public void moreListsTheFirstProseOrFamousLines() {
        // The same NAMES entry that selects the list must also appear somewhere in the window's
        // views.
        MoreActivity prose = more(CategoryNames.NAMES[0]);
        assertTrue(findText(prose.getWindow().getDecorView(), CategoryNames.NAMES[0]) != null);
        RecyclerView list = prose.findViewById(R.id.ry);
        // The count is read again on each check, so the condition can become true once the rows
        // arrive.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 12));
        clickRow(list, 0);
        follow(prose, ContentShowActivity.class);

        MoreActivity lines = more(CategoryNames.NAMES[1]);
        RecyclerView lineList = lines.findViewById(R.id.ry);
        assertTrue(idleUntil(() -> lineList.getAdapter().getItemCount() == 10));
        clickRow(lineList, 0);
        // The second NAMES entry leads to ContentMJShowActivity, while the first leads to
        // ContentShowActivity.
        follow(lines, ContentMJShowActivity.class);
    }

    @Test
    public void theAuthorsPageListsTopAuthorsAndFiltersByClass() {
        ThreeMainFragment page = ThreeMainFragment.newInstance();
        MainActivity main = host(page);
        RecyclerView list = page.getView().findViewById(R.id.ry);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 8));
        // This page's filter opener is ll_sx, whereas FenroNorFragment uses iv_sx.
        page.getView().findViewById(R.id.ll_sx).performClick();
        pickInPopup("唐宋八大家");
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 2));
        // Filtering 8 rows by 唐宋八大家 must leave exactly these two names in this order, so
        // clickRow(list, 1) opens 欧阳修.
        assertEquals(Arrays.asList("韩愈", "欧阳修"), rowTexts(list, R.id.tv_name));
        clickRow(list, 1);
        follow(main, ContentAuthorShowActivity.class);
    }

    @Test
    public void theProseOrLinesPageFiltersByClass() {
        // The page kind comes from typeNames, not from the NAMES list used for MoreActivity.
        FenroNorFragment prose = FenroNorFragment.newInstance(CategoryNames.typeNames[0]);
        host(prose);
        RecyclerView proseList = prose.getView().findViewById(R.id.ry);
        assertTrue(idleUntil(() -> proseList.getAdapter().getItemCount() == 12));
        prose.getView().findViewById(R.id.iv_sx).performClick();
        pickInPopup("高中文言文");
        assertTrue(idleUntil(() -> proseList.getAdapter().getItemCount() == 2));

        FenroNorFragment lines = FenroNorFragment.newInstance(CategoryNames.typeNames[1]);
        // A second host call starts a new MainActivity. Only this one is kept for follow and
        // recreate.
        MainActivity main = host(lines);
        RecyclerView lineList = lines.getView().findViewById(R.id.ry);
        assertTrue(idleUntil(() -> lineList.getAdapter().getItemCount() == 10));
        lines.getView().findViewById(R.id.iv_sx).performClick();
        pickInPopup("诗词名句");
        assertTrue(idleUntil(() -> lineList.getAdapter().getItemCount() == 5));
        clickRow(lineList, 0);
        follow(main, ContentMJShowActivity.class);
        // After recreate, this line must still be found in the main screen that recreate returns.
        assertNotNull(findText(recreate(main), "学而不思则罔，思而不学则殆。"));
    }
}
