/*
 * Checks the mine fragment and the collection screen. The first test clicks each entry row of the
 * mine page and follows the activity it starts. It then flips the personalisation switch and
 * expects a fresh MainActivity to show it unchecked, so the setting lives in CoreManager, not in
 * the view. The second test marks one row collected in each of three DAOs and opens the collection
 * screen. It checks one tab per CategoryNames entry and a list per tab, then shows that a pause
 * and resume reloads the prose list from the database.
 */
package com.fenronor.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenronor.learn.common.CategoryNames;
import com.fenronor.learn.ui.mime.collection.CollectionActivity;
import com.fenronor.learn.ui.mime.content.ContentAuthorShowActivity;
import com.fenronor.learn.ui.mime.content.ContentMJShowActivity;
import com.fenronor.learn.ui.mime.content.ContentShowActivity;
import com.fenronor.learn.ui.mime.main.MainActivity;
import com.fenronor.learn.ui.mime.main.fra.MyMainFragment;
import com.google.android.material.tabs.TabLayout;
import com.jdsjqpfl.km.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class MineTest extends AppTestBase {

    @Test
    public void theMinePageOpensItsPagesAndKeepsTheSwitch() {
        MainActivity main = start(MainActivity.class, null);
        View mine = fragment(main, MyMainFragment.class).getView();
        mine.findViewById(R.id.ll_mine_collection).performClick();
        follow(main, CollectionActivity.class);
        mine.findViewById(R.id.ll_mine_message).performClick();
        follow(main, FeedbackActivity.class);
        mine.findViewById(R.id.ll_mine_about_us).performClick();
        follow(main, AboutActivity.class);
        mine.findViewById(R.id.ll_mine_yinsi).performClick();
        UserPrivacyOrAgreementActivity policy = follow(main, UserPrivacyOrAgreementActivity.class);
        assertTrue(findText(policy.getWindow().getDecorView(), "隐私政策") != null);
        // The terms row stays hidden on this page.
        assertEquals(View.GONE, mine.findViewById(R.id.ll_mine_tiaokuan).getVisibility());

        Switch personalised = mine.findViewById(R.id.st_gxh);
        // The switch starts checked.
        assertTrue(personalised.isChecked());
        personalised.performClick();
        // One click turns personalisation off at once, before any restart.
        assertFalse(CoreManager.getInstance().isPersonalizedEnabled(main));
        MainActivity again = start(MainActivity.class, null);
        assertFalse(((Switch) fragment(again, MyMainFragment.class).getView().findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void theCollectionListsCollectedEntriesByTab() {
        db().wenyanwenEntityDao().updateCollection(5, 1);
        db().mingjuEntityDao().updateCollection(2, 1);
        db().authorEntityDao().updateCollection(3, 1);
        // Built with an ActivityController rather than start, so the test can later pause and
        // resume this same instance.
        ActivityController<CollectionActivity> controller = Robolectric.buildActivity(CollectionActivity.class).setup();
        CollectionActivity page = controller.get();
        View root = page.getWindow().getDecorView();
        assertTrue(findText(root, "我的收藏") != null);
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        // Each tab uses a custom TextView whose text is the name at the same index in
        // CategoryNames.
        for (int i = 0; i < CategoryNames.names.length; i++) {
            assertEquals(CategoryNames.names[i], ((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }

        RecyclerView prose = pageList(root, 0, R.id.ry);
        // Prose id 5 is the only collected prose and is listed by its title.
        assertEquals(Arrays.asList("桃花源记"), rowTexts(prose, R.id.tv_title));
        clickRow(prose, 0);
        follow(page, ContentShowActivity.class);
        RecyclerView lines = pageList(root, 1, R.id.ry);
        assertEquals(1, lines.getAdapter().getItemCount());
        clickRow(lines, 0);
        follow(page, ContentMJShowActivity.class);
        RecyclerView authors = pageList(root, 2, R.id.ry);
        assertEquals(1, authors.getAdapter().getItemCount());
        clickRow(authors, 0);
        ContentAuthorShowActivity author = follow(page, ContentAuthorShowActivity.class);
        // The author page gets the whole entity under "data", and its id is the one marked
        // collected above.
        assertEquals(3, ((com.fenronor.learn.model.AuthorEntity) author.getIntent().getSerializableExtra("data")).getId());

        db().wenyanwenEntityDao().updateCollection(5, 0);
        // The flag is cleared in the database only, so pause and resume must make the screen query
        // again; settle lets the list rebind, and the count drops to zero.
        controller.pause().resume();
        settle();
        assertEquals(0, prose.getAdapter().getItemCount());
        db().wenyanwenEntityDao().updateCollection(5, 1);
        // Once collected again, a recreated screen lists the title again.
        assertNotNull(findText(recreate(page), "桃花源记"));
    }
}
