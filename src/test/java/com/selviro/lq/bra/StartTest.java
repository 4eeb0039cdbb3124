/*
 * Drives the app's first screens under Robolectric: the welcome screen's consent dialog and its
 * two links, then the screen that picks the device profile. Each test calls launch to store a
 * consent flag before building WelcomeActivity, so whether the dialog appears depends on that
 * stored value. Started activities are read back from the activity shadow's queue of intents, and
 * delayed work is run by moving the main looper's clock forward. The profile test ends with one
 * back press and leaves the second press to a Host helper.
 */
package com.selviro.lq.bra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.selviro.blue.BleManage;
import com.selviro.lq.bra.activity.PrivacyPolicyActivity;
import com.selviro.lq.bra.activity.SelectTypeActivity;
import com.selviro.lq.bra.activity.TypeOneHomeActivity;
import com.selviro.lq.bra.activity.TypeTwoHomeActivity;
import com.selviro.lq.bra.activity.UserInfoHomeActivity;
import com.selviro.lq.bra.activity.UserfulProtocolActivity;
import com.selviro.lq.bra.activity.WelcomeActivity;
import com.selviro.lq.bra.liteorm.DbCfgUtil;
import com.selviro.lq.bra.utils.Constant;
import com.selviro.lq.bra.utils.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Tests share the app's cached preferences, so each starts from its own consent state. */
    private WelcomeActivity launch(boolean consent) {
        // Written before the activity is built, so the welcome screen reads this value when it
        // starts; with true no consent dialog shows, as the second half of the first test checks.
        SPHelper.put(Constans.SPHELPER_APP_PRIVACY_POLICY, consent);
        // Points nativeLibraryDir at the app's cache directory, a folder that exists on the host,
        // before setup runs the activity's start-up.
        Host.app().getApplicationInfo().nativeLibraryDir = Host.app().getCacheDir().getPath();
        // setup() runs create, start and resume, so the consent dialog is already up when launch
        // returns.
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    @Test
    public void agreeingStoresConsentInitialisesTheSdksAndOpensTheTypeScreen() {
        WelcomeActivity welcome = launch(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // btn_right is the consent dialog's agree button; btn_left, used in the next test,
        // refuses.
        dialog.findViewById(R.id.btn_right).performClick();
        // Moves the main looper's clock 500 ms ahead so work the click posted, up to that delay,
        // has run before the checks.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(SPHelper.get(Constans.SPHELPER_APP_PRIVACY_POLICY, false));
        // Agreeing also sets up the database: the LiteOrm instance exists and its file is on disk
        // under Constant.DBNAME.
        assertNotNull(DbCfgUtil.getDbCfgUtil().getLiteOrm());
        assertTrue(Host.app().getDatabasePath(Constant.DBNAME).exists());
        assertEquals(SelectTypeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        WelcomeActivity again = launch(true);
        // Passes when this launch showed no new dialog: either the latest dialog is still the one
        // from the first launch, or it is not showing.
        assertFalse(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        // With consent already stored, the welcome screen still reaches SelectTypeActivity after
        // the same 500 ms wait.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(SelectTypeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingStoresFalseAndCloses() {
        WelcomeActivity welcome = launch(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
        Host.idle();
        assertTrue(welcome.isFinishing());
        // launch stored false; the default of true makes this check fail if the key were missing.
        assertFalse(SPHelper.get(Constans.SPHELPER_APP_PRIVACY_POLICY, true));
        // Refusing starts no activity; the screen only finishes.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void bothLinksOpenTheirPagesWithoutAContinueButton() {
        WelcomeActivity welcome = launch(false);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.txt_content);
        Spanned text = (Spanned) content.getText();
        // Spans come back in text order: the first covers "T & Cs", the second "Policy".
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("T & Cs", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("Policy", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        spans[0].onClick(content);
        spans[1].onClick(content);
        Host.idle();
        // The shadow hands back the most recently started intent first, so the Policy click, made
        // second, is read first.
        Intent policy = shadowOf(welcome).getNextStartedActivity();
        Intent terms = shadowOf(welcome).getNextStartedActivity();
        assertEquals(UserfulProtocolActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        // The policy intent carries the value extra 1; the page built from it hides right_btn and
        // loads the bundled HTML asset.
        assertEquals(1, policy.getIntExtra("value", 0));
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.right_btn).getVisibility());
        assertEquals("file:///android_asset/web/privacy_policy.html", shadowOf(page.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void eachTypeButtonSetsItsProfileAndOpensItsScreen() {
        SelectTypeActivity select = Robolectric.buildActivity(SelectTypeActivity.class).setup().get();
        // Each type tile sets BleManage's service UUID and the app-wide isBra flag before opening
        // its home screen; type two is clicked first so the second click shows both values being
        // overwritten.
        select.findViewById(R.id.ll_type_two).performClick();
        assertEquals("0000FFF0-0000-1000-8000-00805F9B34FB", BleManage.getInstance().getBleConfig().SERVICE_UUID1);
        assertFalse(Host.app().isBra);
        assertEquals(TypeTwoHomeActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        select.findViewById(R.id.ll_type_one).performClick();
        assertEquals("0000FFE0-0000-1000-8000-00805F9B34FB", BleManage.getInstance().getBleConfig().SERVICE_UUID1);
        assertTrue(Host.app().isBra);
        assertEquals(TypeOneHomeActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        select.findViewById(R.id.right_image).performClick();
        assertEquals(UserInfoHomeActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());

        // One back press only shows the press-again toast.
        select.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(select.getString(R.string.again_exit_app), ShadowToast.getTextOfLatestToast());
        Host.secondBackStopsTheDeviceAndExits(select);
    }
}
