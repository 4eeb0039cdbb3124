/*
 * Drives MainActivity and the two agreement screens under Robolectric. setUp gives consent as the
 * welcome screen does and clears any stored member, so the home screen starts logged out. The
 * tests check the tab indicators, run a massage mode against a simulated device and read back the
 * frames it wrote. They also walk the back-press exit and the agreement flow that stores consent.
 */
package com.selviro.lq.bra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.selviro.lq.bra.activity.LoginActivity;
import com.selviro.lq.bra.activity.MainActivity;
import com.selviro.lq.bra.activity.PrivacyPolicyActivity;
import com.selviro.lq.bra.activity.UserfulProtocolActivity;
import com.selviro.lq.bra.ble.SendBytesUtils;
import com.selviro.lq.bra.share.SharePreferenceUserInfo;
import com.selviro.lq.bra.utils.SPHelper;
import com.selviro.stub.MassagerDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // Consent must be stored and the SDK started before MainActivity is built.
        Host.consent();
        SharePreferenceUserInfo.clearAll(Host.app());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
    }

    @Test
    public void bothTabsShowTheirIconAndLabelAndTheMassageTabRunsAMode() {
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        for (String label : main.getResources().getStringArray(R.array.home_text)) {
            // Robolectric's TabHost keeps each indicator with its spec
            View indicator = shadowOf(shadowOf(host).getSpecByTag(label)).getIndicatorAsView();
            assertEquals(label, ((TextView) indicator.findViewById(R.id.textview)).getText().toString());
            assertNotNull(((ImageView) indicator.findViewById(R.id.imageview)).getDrawable());
        }
        assertEquals(main.getString(R.string.massage_text), host.getCurrentTabTag());

        MassagerDevice device = MassagerDevice.inRange();
        Host.connect(device);
        ((RecyclerView) main.findViewById(R.id.model_grid_view)).getChildAt(3).performClick();
        // After the item at index 3 is picked, starting writes a frame with mode byte 4, strength
        // 1 and 0, as the assertion below spells out.
        main.findViewById(R.id.model_start_or_pause_iv).performClick();
        Host.idle();
        assertArrayEquals(SendBytesUtils.writeModelStrength((byte) 4, (byte) 1, (byte) 0), device.lastWritten());
        // A second tap on the same button pauses, which writes the stop frame.
        main.findViewById(R.id.model_start_or_pause_iv).performClick();
        assertArrayEquals(SendBytesUtils.stopByte, device.lastWritten());
    }

    @Test
    public void theMineTabIsTheProfileAndBackOnceAsksForASecondPress() {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        Host.idle();
        assertEquals(main.getString(R.string.unlogin_text), ((TextView) main.findViewById(R.id.my_nick_name_tv)).getText().toString());
        // With no stored member this row opens LoginActivity instead of editing the age.
        main.findViewById(R.id.age_rl).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.again_exit_app), ShadowToast.getTextOfLatestToast());
        // The first press only shows the toast; the helper then presses again within the window
        // and checks that the stop frame goes out before the exit.
        Host.secondBackStopsTheDeviceAndExits(main);
    }

    @Test
    public void continuingThroughBothAgreementsOpensTheHomeAndStoresConsent() {
        // setUp stored consent, so it is cleared here to walk the agreement screens from the
        // start.
        SPHelper.put(Constans.SPHELPER_APP_PRIVACY_POLICY, false);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        policy.findViewById(R.id.right_btn).performClick();
        // The terms screen is built from the intent the policy screen started, so it receives
        // whatever extras that screen passed on.
        UserfulProtocolActivity terms = Robolectric.buildActivity(UserfulProtocolActivity.class,
                shadowOf(policy).getNextStartedActivity()).setup().get();
        terms.findViewById(R.id.right_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SPHelper.get(Constans.SPHELPER_APP_PRIVACY_POLICY, false));
        assertTrue(terms.isFinishing());
    }
}
