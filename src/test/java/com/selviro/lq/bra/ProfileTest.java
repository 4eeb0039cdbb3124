/*
 * Robolectric tests for the profile screen and the screens around it. They cover the profile rows,
 * saving birthday, gender and nickname, picking and cropping an avatar, the server's message list,
 * and the pedometer. setUp clears the stored user info, so each test starts signed out until
 * Host.member signs someone in. Tests that need the server or a media store set these up
 * themselves. Results that arrive later are polled with Host.waitFor instead of being asserted at
 * once.
 */
package com.selviro.lq.bra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.lq.bra.activity.DirectionsForUseActivity;
import com.selviro.lq.bra.activity.InfoDetailActivity;
import com.selviro.lq.bra.activity.LoginActivity;
import com.selviro.lq.bra.activity.NicknameActivity;
import com.selviro.lq.bra.activity.StepGaugeActivity;
import com.selviro.lq.bra.activity.SystemInfoActivity;
import com.selviro.lq.bra.activity.UpdateNickNameActivity;
import com.selviro.lq.bra.activity.UserInfoHomeActivity;
import com.selviro.lq.bra.dto.SystemDTO;
import com.selviro.lq.bra.share.SharePreferenceUserInfo;
import com.selviro.lq.bra.utils.step.StepCounterService;
import com.selviro.lq.bra.utils.step.StepDetector;
import com.ys.module.utils.DateUtilsYs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Native graphics give real bitmap pixels, which the crop test needs to encode, decode and measure
 * images.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Before
    public void setUp() {
        Host.consent();
        // Wipes the stored member, so the profile opens signed out.
        SharePreferenceUserInfo.clearAll(Host.app());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String started(Activity a) {
        // getNextStartedActivity removes the Intent it returns, so each call checks the next
        // start. With none queued it returns null, and getComponent throws.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutTheProfileRowsLeadToLogin() {
        UserInfoHomeActivity profile = Robolectric.buildActivity(UserInfoHomeActivity.class).setup().get();
        // When signed out, the nickname field shows the not-logged-in text.
        assertEquals(profile.getString(R.string.unlogin_text), text(profile, R.id.my_nick_name_tv));
        // Each of these four rows must start the login screen, checked one start at a time.
        for (int id : new int[]{R.id.age_rl, R.id.gender_rl, R.id.my_nick_name_ll, R.id.head_fre_iv}) {
            profile.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), started(profile));
        }
        // The usage guide opens even when signed out.
        profile.findViewById(R.id.directions_for_use_rl).performClick();
        assertEquals(DirectionsForUseActivity.class.getName(), started(profile));
    }

    @Test
    public void birthdayGenderAndNicknameAreSavedOnTheServerAndShown() throws Exception {
        UserInfoHomeActivity profile = Robolectric.buildActivity(UserInfoHomeActivity.class).setup().get();
        // Signs in a member. setData then redraws the profile from that member.
        Host.member(profile, "hal@mail.example.com");
        profile.setData();
        assertEquals("hal", text(profile, R.id.my_nick_name_tv));

        profile.findViewById(R.id.age_rl).performClick();
        AlertDialog dates = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dates.findViewById(R.id.date_picker)).updateDate(1990, 2, 5);
        // DatePicker counts months from zero, so month 2 is the third month. That is why the
        // expected age comes from a date string with month 3.
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The age fills in only after the save, so the test polls until the field is non-empty.
        Host.waitFor(() -> !text(profile, R.id.age_tv).isEmpty());
        assertEquals(DateUtilsYs.getAge("1990-3-5"), text(profile, R.id.age_tv));

        profile.findViewById(R.id.gender_rl).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirms the dialog's default choice, which is expected to show entry 1 of gender_list.
        Host.waitFor(() -> !text(profile, R.id.gender_tv).isEmpty());
        assertEquals(profile.getResources().getStringArray(R.array.gender_list)[1], text(profile, R.id.gender_tv));

        NicknameActivity nick = Robolectric.buildActivity(NicknameActivity.class).setup().get();
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("");
        // An empty nickname is refused with a toast.
        nick.findViewById(R.id.right_btn).performClick();
        assertEquals(nick.getString(R.string.toast_nike_name_null), ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("Hal");
        nick.findViewById(R.id.right_btn).performClick();
        // A valid nickname closes the screen once it is saved.
        Host.waitFor(nick::isFinishing);
        // A fresh instance shows the saved value, so the nickname was stored and not just held by
        // the old screen.
        assertEquals("Hal", Robolectric.buildActivity(NicknameActivity.class).setup().get()
                .<EditText>findViewById(R.id.et_nickname).getText().toString());
        // The profile shows the new nickname after a refresh.
        profile.setData();
        assertEquals("Hal", text(profile, R.id.my_nick_name_tv));

        UpdateNickNameActivity other = Robolectric.buildActivity(UpdateNickNameActivity.class).setup().get();
        // Submitting the other nickname screen untouched gives the input hint as a toast.
        other.findViewById(R.id.submit_btn).performClick();
        assertEquals(other.getString(R.string.input_nickname_hint_text), ShadowToast.getTextOfLatestToast());
    }

    /** Records what a crop step hands back, as the selector's fragment would receive it. */
    public static class CropResult extends Fragment {
        /**
         * Every result Intent in order of arrival. The crop test reads the first one.
         */
        final List<Intent> results = new ArrayList<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only the data Intent is kept. Request and result codes are dropped.
            results.add(data);
        }
    }

    @Test
    public void aPickedImageIsCroppedUploadedAndBecomesTheAvatar() throws Exception {
        UserInfoHomeActivity profile = Robolectric.buildActivity(UserInfoHomeActivity.class).setup().get();
        Host.member(profile, "ivy@mail.example.com");
        // the selector ignores a tap within 600 ms of the clock's start, as a double tap
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With null columns, the provider is used only for the selection each query records, which
        // is read below to see what the picker asked for.
        Host.MediaStoreRows mediaStore = new Host.MediaStoreRows(null);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStore);
        // With a member signed in, tapping the avatar starts the picture selector.
        profile.findViewById(R.id.head_fre_iv).performClick();
        // Read after the tap. The crop engine and the result listener used below both come from
        // this config.
        SelectorConfig selector = SelectorProviders.getInstance().getSelectorConfig();
        // Builds the selector from the Intent the profile started, as Android would.
        FragmentActivity pictures = Robolectric.buildActivity(PictureSelectorSupporterActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // the selector asks twice, as its activity and as its fragment: Android answers both alike
        String[] asked = shadowOf(pictures).getLastRequestedPermission().requestedPermissions;
        // The first fragment is the picture list, which gets the permission answer.
        Fragment list = pictures.getSupportFragmentManager().getFragments().get(0);
        // Answers the fragment's request with what Host.allow returns for the selector activity.
        list.onRequestPermissionsResult(0, asked, Host.allow(pictures));
        // Once access is allowed, the picker queries the media store, and the test waits for that
        // first query.
        Host.waitFor(() -> !mediaStore.selections.isEmpty());
        // The selection ends with the image media type in brackets, so only images are asked for.
        assertTrue(mediaStore.selections.get(0).endsWith("[" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + "]"));
        assertFalse(pictures.isFinishing());

        File picked = new File(profile.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 40 × 30 PNG to crop.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File cut = new File(profile.getCacheDir(), "cut.jpg");
        CropResult fragment = new CropResult();
        // A fragment must be attached to an activity to start a crop and receive its result.
        // commitNow attaches it before onStartCrop runs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "crop").commitNow();
        // 69 is passed as the request code.
        selector.cropFileEngine.onStartCrop(fragment, Uri.fromFile(picked), Uri.fromFile(cut), null, 69);
        // The result names the cut file under the "output" extra.
        assertEquals(Uri.fromFile(cut), fragment.results.get(0).getParcelableExtra("output"));
        Bitmap square = BitmapFactory.decodeFile(cut.getPath());
        // The crop is a square on the shorter side: 40 × 30 becomes 30 × 30.
        assertEquals(30, square.getWidth());
        assertEquals(30, square.getHeight());

        LocalMedia media = new LocalMedia();
        // Only the cut path is set on the picked item.
        media.setCutPath(cut.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Hands the cropped item to the selector's result listener, as finishing the picker would.
        selector.onResultCallListener.onResult(result);
        // The member's photo is set only after the upload completes, so the test polls for it.
        Host.waitFor(() -> SharePreferenceUserInfo.readShareMember(Host.app()).getPhoto() != null);
        String photo = SharePreferenceUserInfo.readShareMember(Host.app()).getPhoto();
        // The stored photo is a path starting with "img/", not the local cut file.
        assertTrue(photo.startsWith("img/"));
    }

    @Test
    public void theMessageListShowsTheServersMessagesAndOpensOne() throws Exception {
        // Starts the API server that the message list queries.
        Host.server();
        SystemInfoActivity list = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.system_info_rv);
        // Waits for both the adapter count and the laid-out rows, because a row is clicked below.
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        assertEquals("Welcome", ((TextView) rows.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        // The second row opens the detail screen, passing its message as the Serializable extra
        // "value".
        rows.getChildAt(1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), open.getComponent().getClassName());
        SystemDTO message = (SystemDTO) open.getSerializableExtra("value");
        assertEquals("Music mode", message.getTitle());
        // The detail screen is built from the same Intent the list started.
        WebView page = Robolectric.buildActivity(InfoDetailActivity.class, open).setup().get().findViewById(R.id.about_us_web_view);
        // The content is loaded as data with a base URL.
        assertEquals(message.getContent(), shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertNull("the content is shown, not opened as an address", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void thePedometerCountsStepsWhileStartedThenPausesAndClears() throws Exception {
        ActivityController<StepGaugeActivity> controller = Robolectric.buildActivity(StepGaugeActivity.class).setup();
        StepGaugeActivity gauge = controller.get();
        SensorManager sensors = (SensorManager) gauge.getSystemService(Activity.SENSOR_SERVICE);
        // An accelerometer is added before the service starts, so the service can register with
        // it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        gauge.findViewById(R.id.step_count_submit_start_btn).performClick();
        // Robolectric only records the start, so the service is then built and created by hand.
        assertEquals(StepCounterService.class.getName(), shadowOf(gauge).getNextStartedService().getComponent().getClassName());
        ServiceController<StepCounterService> service = Robolectric.buildService(StepCounterService.class).create();
        // FLAG is true once the service has been created.
        assertTrue(StepCounterService.FLAG);

        // Four steps 500 ms apart (500_000_000 ns). Each is a rise from 9.8 to 13 m/s² and a drop
        // to 9 on the z axis.
        for (int step = 0; step < 4; step++) {
            for (float g : new float[]{9.8f, 13f, 9f}) {
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                        .setTimestamp(step * 500_000_000L + (long) (g * 1000)).setValues(new float[]{0, 0, g}).build());
            }
        }
        // One step is counted per rise and fall, so four steps.
        assertEquals(4, StepDetector.CURRENT_SETP);
        // The screen's total shows 4 once its polling has picked up the count.
        Host.waitFor(() -> text(gauge, R.id.steps_count_all_tv).startsWith("4"));

        // The first press on stop pauses counting and turns the button into a clear button.
        gauge.findViewById(R.id.step_count_submit_stop_btn).performClick();
        assertEquals(gauge.getString(R.string.clear), text(gauge, R.id.step_count_submit_stop_btn));
        service.destroy();
        // The second press resets the count to 0.
        gauge.findViewById(R.id.step_count_submit_stop_btn).performClick();
        assertEquals(0, StepDetector.CURRENT_SETP);
        assertTrue(text(gauge, R.id.steps_count_all_tv).startsWith("0"));

        // The thread is read before destroy, and join then waits up to 2 s for it to end.
        Thread poll = ReflectionHelpers.getField(gauge, "thread");
        controller.pause().stop().destroy();
        poll.join(2000);
        assertFalse("the screen's polling ends with it", poll.isAlive());
    }
}
