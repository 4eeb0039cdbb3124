/*
 * Robolectric tests that drive the account screens only through their views: they type into
 * EditTexts, click buttons, and read the latest toast, the latest dialog or the next started
 * Intent. Requests go to the ApiServer from Host.server(), and setUp clears the stored user info,
 * so a test sees a member only after logging in itself. A click that makes a request returns
 * before the answer, so the helpers wait on a visible effect before asserting. One test points
 * Config.URL_ROOT at a failing address and restores server.urlRoot() in a finally block.
 */
package com.selviro.lq.bra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.selviro.lq.bra.activity.AboutUsActivity;
import com.selviro.lq.bra.activity.FeedbackActivity;
import com.selviro.lq.bra.activity.FindPasswordActivity;
import com.selviro.lq.bra.activity.LoginActivity;
import com.selviro.lq.bra.activity.RegisterActivity;
import com.selviro.lq.bra.activity.SelectTypeActivity;
import com.selviro.lq.bra.activity.SettingActivity;
import com.selviro.lq.bra.share.SharePreferenceUserInfo;
import com.selviro.stub.ApiServer;
import com.ys.module.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private ApiServer server;

    /**
     * Runs before each test; clearing the user info makes readShareMember start from null whatever
     * an earlier test stored.
     */
    @Before
    public void setUp() throws Exception {
        Host.consent();
        server = Host.server();
        SharePreferenceUserInfo.clearAll(Host.app());
    }

    /**
     * The id must be an EditText, or the cast throws ClassCastException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toastAfterClick(Activity a, int id) {
        // Resetting first keeps an older toast from being returned as this click's answer.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Registers through the screen, with the code the server printed. */
    private void register(String mail, String password) {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.register_phone_et, mail);
        // The code returned here is typed into the code field below.
        String code = Host.sentCode(() -> screen.findViewById(R.id.btn_get_code).performClick(), mail);
        // The countdown starts only once the answer is in, so the button is checked after the
        // loading dialog closes.
        waitForAnswer();
        TextView button = screen.findViewById(R.id.btn_get_code);
        assertFalse(button.isEnabled());
        // 61 s of main-looper time outlasts a 60 s countdown; the button must then be enabled
        // again with its get_code_text label.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(button.isEnabled());
        assertEquals(screen.getString(R.string.get_code_text), button.getText().toString());
        // Ticking the terms row is needed, or submission stops at the terms toast.
        screen.findViewById(R.id.ll_term_service).performClick();
        type(screen, R.id.register_code_et, code);
        type(screen, R.id.register_new_password_et, password);
        type(screen, R.id.register_password_again_et, password);
        screen.findViewById(R.id.register_submit_btn).performClick();
        // Success finishes the screen; the last toast shown must then be register_success_text.
        Host.waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.register_success_text), ShadowToast.getTextOfLatestToast());
    }

    private LoginActivity login(String mail, String password) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.findViewById(R.id.ll_term_service).performClick();
        type(screen, R.id.login_phone_et, mail);
        type(screen, R.id.login_password_et, password);
        screen.findViewById(R.id.login_submit_btn).performClick();
        // Returns without waiting, so each caller chooses whether to wait for the answer or for
        // the next started activity.
        return screen;
    }

    /** The loading dialog closes when the server's answer is in. */
    private static void waitForAnswer() {
        // Watches ShadowDialog.getLatestDialog(), so it must follow a click that showed a dialog;
        // with no dialog shown, the lambda throws a NullPointerException.
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static Intent waitForStart(Activity screen) {
        // A one-element array lets the lambda keep the intent; getNextStartedActivity removes what
        // it returns, so each start is seen once.
        Intent[] started = new Intent[1];
        Host.waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void registerRefusesEachBadInputWithItsOwnText() {
        RegisterActivity s = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each step fixes the previous fault and expects the next toast, which shows the order of
        // the checks: terms, email, format, code, password, confirmation, length, match.
        assertEquals(s.getString(R.string.input_read_agree_term_service_text), toastAfterClick(s, R.id.register_submit_btn));
        s.findViewById(R.id.ll_term_service).performClick();
        assertEquals(s.getString(R.string.hint_input_email), toastAfterClick(s, R.id.register_submit_btn));
        type(s, R.id.register_phone_et, "not-an-email");
        assertEquals(s.getString(R.string.email_error), toastAfterClick(s, R.id.register_submit_btn));
        type(s, R.id.register_phone_et, "bea@mail.example.com");
        assertEquals(s.getString(R.string.failure_code_null), toastAfterClick(s, R.id.register_submit_btn));
        type(s, R.id.register_code_et, "123456");
        assertEquals(s.getString(R.string.failure_psd_null), toastAfterClick(s, R.id.register_submit_btn));
        type(s, R.id.register_new_password_et, "12345");
        // With only the first password set, the missing confirmation is reported before the
        // five-character length.
        assertEquals(s.getString(R.string.failure_surepsd_null), toastAfterClick(s, R.id.register_submit_btn));
        type(s, R.id.register_password_again_et, "12345");
        assertEquals(s.getString(R.string.failure_pwd_length), toastAfterClick(s, R.id.register_submit_btn));
        type(s, R.id.register_new_password_et, "secret1");
        type(s, R.id.register_password_again_et, "secret2");
        assertEquals(s.getString(R.string.failure_pwd_no_equal), toastAfterClick(s, R.id.register_submit_btn));
    }

    @Test
    public void aCodeRequestThatFailsStartsNoCountdown() {
        // Port 1 on the local host makes the code request fail; the static root is restored in
        // finally so later tests reach the server.
        Config.URL_ROOT = "http://127.0.0.1:1/app/api/";
        try {
            for (Activity s : new Activity[]{Robolectric.buildActivity(RegisterActivity.class).setup().get(),
                    Robolectric.buildActivity(FindPasswordActivity.class).setup().get()}) {
                // Both screens share btn_get_code but name their email field differently.
                type(s, s instanceof RegisterActivity ? R.id.register_phone_et : R.id.find_phone_et, "jo@mail.example.com");
                ShadowToast.reset();
                s.findViewById(R.id.btn_get_code).performClick();
                // Checked right after the click: the button must not count down before the answer.
                assertTrue("no countdown before the answer", s.findViewById(R.id.btn_get_code).isEnabled());
                waitForAnswer();
                assertTrue(s.findViewById(R.id.btn_get_code).isEnabled());
                // After the failed answer the button is still enabled and return_fail_text is
                // shown.
                assertEquals(s.getString(R.string.return_fail_text), ShadowToast.getTextOfLatestToast());
            }
        } finally {
            Config.URL_ROOT = server.urlRoot();
        }
    }

    @Test
    public void theRegisterTitleFieldsAndHintsCanBeReadOnItsBackdrop() {
        RegisterActivity s = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The backdrop is the background of the title bar's parent, which must be a ColorDrawable
        // for its colour to be read.
        int backdrop = ((ColorDrawable) ((View) s.findViewById(R.id.title_bar).getParent()).getBackground()).getColor();
        for (int id : new int[]{R.id.back_button, R.id.title_name, R.id.btn_get_code, R.id.register_phone_et,
                R.id.register_code_et, R.id.register_new_password_et, R.id.register_password_again_et}) {
            TextView text = s.findViewById(id);
            // Text must reach a 4.5:1 contrast ratio against the backdrop and hints 3:1;
            // calculateContrast gives 1 for equal colours up to 21 for black on white.
            assertTrue(ColorUtils.calculateContrast(text.getCurrentTextColor(), backdrop) >= 4.5);
            assertTrue(ColorUtils.calculateContrast(text.getCurrentHintTextColor(), backdrop) >= 3);
        }
        // The terms row has its own background, so its text is measured against that colour.
        int terms = ((ColorDrawable) s.findViewById(R.id.ll_term_service).getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(s.<TextView>findViewById(R.id.tv_term_service).getCurrentTextColor(), terms) >= 4.5);
    }

    @Test
    public void registerThenLoginStoresTheMemberAndAWrongPasswordStays() {
        register("cy@mail.example.com", "secret1");

        LoginActivity wrong = login("cy@mail.example.com", "secret9");
        waitForAnswer();
        // A wrong password starts no activity and stores no member.
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertNull(SharePreferenceUserInfo.readShareMember(Host.app()));

        LoginActivity right = login("cy@mail.example.com", "secret1");
        assertEquals(SelectTypeActivity.class.getName(), waitForStart(right).getComponent().getClassName());
        // The right password opens SelectTypeActivity and stores a member with a token.
        assertNotNull(SharePreferenceUserInfo.readShareMember(Host.app()).getToken());

        LoginActivity unticked = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A new login screen starts with the terms unticked; the tick on an earlier screen does
        // not carry over.
        assertEquals(unticked.getString(R.string.input_read_agree_term_service_text), toastAfterClick(unticked, R.id.login_submit_btn));
    }

    @Test
    public void passwordResetChecksTheConfirmationAndTheNewPasswordLogsIn() {
        register("di@mail.example.com", "secret1");
        FindPasswordActivity s = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(s, R.id.find_phone_et, "di@mail.example.com");
        String code = Host.sentCode(() -> s.findViewById(R.id.btn_get_code).performClick(), "di@mail.example.com");
        waitForAnswer();
        type(s, R.id.find_code_et, code);
        type(s, R.id.find_new_password_et, "secret2");
        type(s, R.id.find_password_et, "secret3");
        // A mismatched confirmation is refused on the screen with failure_pwd_no_equal.
        assertEquals(s.getString(R.string.failure_pwd_no_equal), toastAfterClick(s, R.id.find_submit_btn));
        type(s, R.id.find_password_et, "secret2");
        s.findViewById(R.id.find_submit_btn).performClick();
        Host.waitFor(s::isFinishing);
        // Reaching SelectTypeActivity with the new password shows the reset took effect on the
        // server.
        assertEquals(SelectTypeActivity.class.getName(), waitForStart(login("di@mail.example.com", "secret2")).getComponent().getClassName());
    }

    @Test
    public void settingsShowTheVersionOfferTheUpdateLogOutAndDeregister() {
        register("ed@mail.example.com", "secret1");
        waitForStart(login("ed@mail.example.com", "secret1"));
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Read right after setup, so the version text is already filled in.
        assertEquals("V2.1.5", ((TextView) s.findViewById(R.id.version_tv)).getText().toString());
        // Waited for rather than asserted, as the icon may appear after the screen is set up.
        Host.waitFor(() -> s.findViewById(R.id.red_icon_zone_iv).getVisibility() == View.VISIBLE);

        s.findViewById(R.id.setting_update_password_rl).performClick();
        // btn_right is the right button's id in the DialogConfigBinding layout, so the wait ends
        // once a confirm dialog is showing.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_right) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        Intent install = waitForStart(s);
        // Confirming must start an activity whose intent carries the Android package MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());

        s.findViewById(R.id.setting_deregister_account).performClick();
        // This dialog is confirmed at once, without waiting for it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        // Deregistering opens LoginActivity and clears the member, and the same credentials no
        // longer log in.
        assertEquals(LoginActivity.class.getName(), waitForStart(s).getComponent().getClassName());
        assertNull(SharePreferenceUserInfo.readShareMember(Host.app()));
        LoginActivity gone = login("ed@mail.example.com", "secret1");
        waitForAnswer();
        assertNull(shadowOf(gone).getNextStartedActivity());
    }

    @Test
    public void feedbackNeedsALoginAndAGoodContact() {
        FeedbackActivity s = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals(s.getString(R.string.please_login_text), toastAfterClick(s, R.id.bt_submit));
        register("fa@mail.example.com", "secret1");
        waitForStart(login("fa@mail.example.com", "secret1"));
        // The same screen, made before the login, now checks the content, so the login state is
        // read at submit time.
        assertEquals(s.getString(R.string.failure_content_null), toastAfterClick(s, R.id.bt_submit));
        type(s, R.id.et_content, "More modes, please");
        assertEquals(s.getString(R.string.failure_email_null), toastAfterClick(s, R.id.bt_submit));
        type(s, R.id.et_email, "fa@");
        assertEquals(s.getString(R.string.failure_email_format), toastAfterClick(s, R.id.bt_submit));
        // An 11-digit mobile number is accepted as the contact, so the field takes a phone number
        // as well as an email.
        type(s, R.id.et_email, "13812345678");
        s.findViewById(R.id.bt_submit).performClick();
        Host.waitFor(s::isFinishing);
        // The server's last stored feedback entry must hold the typed content.
        assertEquals("More modes, please", server.feedback.get(server.feedback.size() - 1).get("content"));
    }

    @Test
    public void logoutClearsTheMemberAndAboutUsShowsItsPage() {
        register("gi@mail.example.com", "secret1");
        waitForStart(login("gi@mail.example.com", "secret1"));
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.setting_logout_btn).performClick();
        // Logout acts at once: the member is gone and LoginActivity is started without any wait.
        assertNull(SharePreferenceUserInfo.readShareMember(Host.app()));
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The about page loads the URL kept in the about_us_url string.
        assertEquals(about.getString(R.string.about_us_url),
                shadowOf(about.<android.webkit.WebView>findViewById(R.id.about_us_web_view)).getLastLoadedUrl());
    }
}
