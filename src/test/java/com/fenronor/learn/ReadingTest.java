/*
 * Opens each of the four reading pages with an entity under "data" and checks what they show and
 * what their buttons do. The helpers read the clipboard, the resource id the collect icon was
 * created from, and the text inside the chooser intent that the share button starts. In the prose
 * test the body, icon and title change asynchronously, so it polls with idleUntil. The famous-line
 * and author tests toggle collection and read the flag back from the DAO or from a fresh page.
 */
package com.fenronor.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fenronor.learn.model.AuthorEntity;
import com.fenronor.learn.model.ContentBean;
import com.fenronor.learn.model.MingjuEntity;
import com.fenronor.learn.model.ShiWenBean;
import com.fenronor.learn.model.WenyanwenEntity;
import com.fenronor.learn.ui.mime.content.ContentAuthorShowActivity;
import com.fenronor.learn.ui.mime.content.ContentMJShowActivity;
import com.fenronor.learn.ui.mime.content.ContentSWShowActivity;
import com.fenronor.learn.ui.mime.content.ContentShowActivity;
import com.jdsjqpfl.km.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;

public class ReadingTest extends AppTestBase {

    /**
     * Every page reads its entity from the "data" extra, so each test wraps one serializable
     * entity here.
     */
    private static Bundle data(Serializable entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", entity);
        return bundle;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // A copy button must have run first; the text of the primary clip's first item is
        // returned.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static int collectIcon(Activity page) {
        // Compares by the drawable's source resource id, which tells the collected icon aa_sc1
        // from aa_sc.
        return shadowOf(((ImageView) page.findViewById(R.id.iv_sc)).getDrawable()).getCreatedFromResId();
    }

    /** The text that the page offered to share. */
    private static String shared(Activity page) {
        // The next started activity must be a chooser, and the shared text sits in EXTRA_TEXT of
        // the intent it wraps.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void theProsePageShowsCopiesSharesCollectsAndPages() {
        // The second row of findByPosition(2) is the prose the checks below expect; its neighbours
        // are the titles reached by next and previous.
        WenyanwenEntity entity = db().wenyanwenEntityDao().findByPosition(2).get(1);
        ContentShowActivity page = start(ContentShowActivity.class, data(entity));
        View root = page.getWindow().getDecorView();
        // The expected body is every part's original text joined with no separator.
        StringBuilder original = new StringBuilder();
        for (ContentBean part : entity.getContent()) {
            original.append(part.getYuanwen());
        }
        // The body is filled asynchronously, so the test polls until it matches.
        assertTrue(idleUntil(() -> text(root, R.id.tv_content_info).equals(original.toString())));
        assertEquals("鱼我所欲也", text(root, R.id.tv_content_title));
        assertEquals("先秦", text(root, R.id.tv_author));
        assertEquals("舍生取义", text(root, R.id.tv_content_tag));
        // Translation and notes are each checked as the first two parts' texts joined.
        assertEquals(entity.getContent().get(0).getYiwen() + entity.getContent().get(1).getYiwen(), text(root, R.id.tV_content_yiwen));
        assertEquals(entity.getContent().get(0).getZhushi() + entity.getContent().get(1).getZhushi(), text(root, R.id.tv_content_zhushi));

        page.findViewById(R.id.tv_fz).performClick();
        assertEquals(original.toString(), clipboard());
        page.findViewById(R.id.tv_fx_yuanwen).performClick();
        // The shared text is the title, a newline, then the full original.
        assertEquals("鱼我所欲也\n" + original, shared(page));

        page.findViewById(R.id.ll_sc).performClick();
        // The icon changes asynchronously; after that, exactly one prose row is collected.
        assertTrue(idleUntil(() -> collectIcon(page) == R.mipmap.aa_sc1));
        assertEquals(1, db().wenyanwenEntityDao().getAll().size());

        page.findViewById(R.id.iv_next).performClick();
        assertTrue(idleUntil(() -> text(root, R.id.tv_content_title).equals("寡人之于国也")));
        page.findViewById(R.id.iv_last).performClick();
        assertTrue(idleUntil(() -> text(root, R.id.tv_content_title).equals("鱼我所欲也")));
        page.findViewById(R.id.iv_last).performClick();
        assertTrue(idleUntil(() -> text(root, R.id.tv_content_title).equals("论语十二章")));
        page.findViewById(R.id.iv_last).performClick();
        // Going back from the first entry leaves the title unchanged once the latest dialog has
        // closed.
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("论语十二章", text(root, R.id.tv_content_title));
    }

    @Test
    public void theFamousLinePageShowsCopiesSharesAndCollects() {
        MingjuEntity entity = db().mingjuEntityDao().queryAll().get(0);
        ContentMJShowActivity page = start(ContentMJShowActivity.class, data(entity));
        View root = page.getWindow().getDecorView();
        assertEquals(entity.getMingju(), text(root, R.id.tv_content_info));
        assertEquals(entity.getSource(), text(root, R.id.tv_content_title));
        assertEquals(entity.getAuthur(), text(root, R.id.tv_author));
        // The icon starts uncollected; on this page the change after a click is checked without
        // polling.
        assertEquals(R.mipmap.aa_sc, collectIcon(page));

        page.findViewById(R.id.tv_fz).performClick();
        assertEquals(entity.getMingju(), clipboard());
        page.findViewById(R.id.tv_fx_yuanwen).performClick();
        // The shared text is the source, a newline, then the line.
        assertEquals(entity.getSource() + "\n" + entity.getMingju(), shared(page));
        page.findViewById(R.id.ll_sc).performClick();
        assertEquals(R.mipmap.aa_sc1, collectIcon(page));
        assertEquals(entity.getId(), db().mingjuEntityDao().getAll().get(0).getId());
        // A second click clears the flag, leaving no collected lines.
        page.findViewById(R.id.ll_sc).performClick();
        assertTrue(db().mingjuEntityDao().getAll().isEmpty());
    }

    @Test
    public void thePoemClubPageShowsItsEntry() {
        // The entry is built in memory rather than read from the database; its cat shows in the
        // author field.
        ShiWenBean entry = new ShiWenBean();
        entry.title = "静夜思";
        entry.cat = "思乡";
        entry.desc = "床前明月光，疑是地上霜。";
        ContentSWShowActivity page = start(ContentSWShowActivity.class, data(entry));
        View root = page.getWindow().getDecorView();
        assertEquals("静夜思", text(root, R.id.tv_content_title));
        assertEquals("思乡", text(root, R.id.tv_author));
        assertEquals("床前明月光，疑是地上霜。", text(root, R.id.tv_content_info));
        page.findViewById(R.id.iv_back).performClick();
        // The back button finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void theAuthorPageShowsCollectsAndReadsTheFlagBack() {
        AuthorEntity entity = db().authorEntityDao().queryTop(1).get(0);
        ContentAuthorShowActivity page = start(ContentAuthorShowActivity.class, data(entity));
        View root = page.getWindow().getDecorView();
        assertEquals(entity.getName(), text(root, R.id.tv_anthor));
        assertEquals(entity.getDesc(), text(root, R.id.tv_content_info));
        page.findViewById(R.id.tv_fz).performClick();
        assertEquals(entity.getDesc(), clipboard());
        page.findViewById(R.id.tv_fx_yuanwen).performClick();
        assertEquals(entity.getName() + "\n" + entity.getDesc(), shared(page));
        // The second page is started with the entity read back through getAll, so its icon shows
        // the flag was stored and read again.
        page.findViewById(R.id.ll_sc).performClick();

        ContentAuthorShowActivity again = start(ContentAuthorShowActivity.class, data(db().authorEntityDao().getAll().get(0)));
        assertEquals(R.mipmap.aa_sc1, collectIcon(again));
    }
}
