/*
 * Covers the launcher's first-start consent dialog and the main screen's bottom tabs. The dialog
 * is not up right after start, so consentDialog polls until the latest dialog is a
 * PermissionsDialog. Agreeing stores the flag and moves to MainActivity, disagreeing finishes with
 * nothing started, and the policy links start the agreement page with a "type" extra while the
 * dialog stays open. With the flag already stored, the launcher opens MainActivity after a wait
 * with no dialog, and if destroyed first it opens nothing. The last test checks that the radio
 * buttons and the pager follow each other both ways.
 */
package com.fenronor.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.fenronor.learn.ui.mime.launcher.LauncherActivity;
import com.fenronor.learn.ui.mime.main.MainActivity;
import com.jdsjqpfl.km.R;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestBase {

    private static Dialog consentDialog() {
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PermissionsDialog));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeingOnTheFirstStartOpensTheMainScreen() {
        LauncherActivity launcher = start(LauncherActivity.class, null);
        // Right after start no dialog is up yet; it appears only later.
        assertNull(ShadowDialog.getLatestDialog());
        findText(consentDialog().getWindow().getDecorView(), "同意").performClick();
        settle();
        follow(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());
        // The agreement is kept through PrivacyUtils.
        assertTrue(PrivacyUtils.isAgreed(launcher));
    }

    @Test
    public void theConsentLinksOpenThePolicyPages() {
        LauncherActivity launcher = start(LauncherActivity.class, null);
        Dialog dialog = consentDialog();
        findText(dialog.getWindow().getDecorView(), "《隐私政策》").performClick();
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        // The two links start the same page and differ only in the "type" extra.
        assertEquals("privacy", privacy.getStringExtra("type"));
        findText(dialog.getWindow().getDecorView(), "《用户协议》").performClick();
        assertEquals("agreement", shadowOf(launcher).getNextStartedActivity().getStringExtra("type"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void disagreeingClosesTheApp() {
        LauncherActivity launcher = start(LauncherActivity.class, null);
        findText(consentDialog().getWindow().getDecorView(), "不同意").performClick();
        settle();
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(PrivacyUtils.isAgreed(launcher));
    }

    @Test
    public void aLaterStartGoesStraightToTheMainScreen() {
        // Storing the agreement beforehand makes this a later start.
        PrivacyUtils.setAgreed(RuntimeEnvironment.getApplication(), true);
        LauncherActivity launcher = start(LauncherActivity.class, null);
        // The launch comes after a wait, so the test polls until an activity has been started.
        assertTrue(idleUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null));
        assertNull(ShadowDialog.getLatestDialog());
        follow(launcher, MainActivity.class);
    }

    @Test
    public void leavingDuringTheCountdownOpensNothing() {
        PrivacyUtils.setAgreed(RuntimeEnvironment.getApplication(), true);
        // The launcher is destroyed before its wait ends; idleUntil returning false means no
        // activity was started.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().pause().stop().destroy().get();
        assertFalse(idleUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null));
    }

    @Test
    public void theRadioButtonsSwitchTheMainPages() {
        MainActivity main = start(MainActivity.class, null);
        ViewPager2 pager = main.findViewById(R.id.main_page);
        ((RadioButton) main.findViewById(R.id.rb_two)).performClick();
        assertEquals(1, pager.getCurrentItem());
        ((RadioButton) main.findViewById(R.id.rb_my)).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Moving the pager directly must also check the matching radio button once settled.
        pager.setCurrentItem(0);
        settle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_one)).isChecked());
    }
}
