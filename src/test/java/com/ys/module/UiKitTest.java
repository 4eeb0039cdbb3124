/*
 * Checks the shared UI helpers of the ys module inside a running AboutUsActivity: the date and
 * name dialogs of CustomDialog, the photo sheet, the two-button config dialog, the title bar, the
 * discrete seek bar, the countdown button, the list adapter base class and the string and date
 * utilities. JUnit builds a new instance for each test, so every test gets its own activity and an
 * empty values list, into which callbacks write what they received. Dialog tests find the dialog
 * just shown through ShadowDialog and click its views directly.
 */
package com.ys.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selviro.lq.bra.activity.AboutUsActivity;
import com.ys.module.adapter.base.ArrayListAdapter;
import com.ys.module.dialog.ConfigDialogUtils;
import com.ys.module.utils.CustomDialog;
import com.ys.module.utils.DateUtilsYs;
import com.ys.module.utils.IOSUtils;
import com.ys.module.utils.MyCountTimer;
import com.ys.module.utils.StringUtils;
import com.ys.module.view.seekbar.DiscreteSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UiKitTest {
    /**
     * Built with setup, so the activity is resumed and its title bar is laid out before any test
     * uses it.
     */
    private final Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    private final List<String> values = new ArrayList<>();

    private DatePicker pickDate(int year, int month, int day) {
        // Works on whichever dialog was shown last, so a date dialog must have been opened just
        // before.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = dialog.findViewById(R.id.date_picker);
        // Months are 0-based here, as in Calendar: month 2 is March.
        picker.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the positive click posted, so the callback has fired by the time this returns.
        ShadowLooper.idleMainLooper();
        return picker;
    }

    @Test
    public void birthdayDialogAllowsNoFutureDateAndHandsBackThePick() {
        CustomDialog.showYearMonthDayDialog(activity, null, (y, m, d) -> values.add(y + "-" + m + "-" + d));
        DatePicker picker = pickDate(1990, 2, 5);
        // The callback gets a 1-based month: the pick (1990, 2, 5) arrives as 1990-3-5.
        assertEquals(List.of("1990-3-5"), values);
        // The birthday picker's maximum is no later than now, so no future date can be chosen.
        assertTrue(picker.getMaxDate() <= System.currentTimeMillis());

        CustomDialog.showDateDialog(activity, null, (y, m, d) -> values.add(y + "-" + m + "-" + d));
        // showDateDialog has no such limit: the first of January next year comes back as that year
        // followed by -1-1.
        pickDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 1);
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-1-1", values.get(1));
    }

    @Test
    public void editNameDialogRefusesEmptyNonNumericAndTooLargeInput() {
        // 10 is the limit the input is checked against; accepted text goes to values.
        Dialog dialog = CustomDialog.editNameDialog(activity, "10", values::add);
        dialog.show();
        EditText input = dialog.findViewById(R.id.text_edit);
        TextView sure = dialog.findViewById(R.id.sure_edit_tv);
        // Empty, non-numeric and over-limit text are each refused without a callback; the last
        // toast, the over-limit message, comes from 11.
        for (String bad : new String[]{"", "1a", "11"}) {
            input.setText(bad);
            sure.performClick();
        }
        assertTrue(values.isEmpty());
        assertEquals("输入数量不能大于当前总数量", ShadowToast.getTextOfLatestToast());
        // A value equal to the limit is accepted.
        input.setText("10");
        sure.performClick();
        assertEquals(List.of("10"), values);
    }

    @Test
    public void photoSheetItemsStartTheCameraAndThePicker() {
        IOSUtils.initPhoto(activity);
        LinearLayout items = ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
        // The sheet holds two items: the camera first, then the gallery picker.
        assertEquals(2, items.getChildCount());
        items.getChildAt(0).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
        IOSUtils.initPhoto(activity);
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content)).getChildAt(1).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        assertEquals("image/*", pick.getType());
    }

    @Test
    public void configDialogCallsBackOnlyOnItsRightButton() {
        new ConfigDialogUtils(activity).builder().setTitle("t").setContent("c").setRightBack(id -> values.add("right")).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Button) dialog.findViewById(R.id.btn_left)).performClick();
        // The left button closes the dialog without calling the right-button callback.
        assertTrue(values.isEmpty());
        assertFalse(dialog.isShowing());
        // A builder with no title or content still shows, and its right button runs the callback
        // once.
        new ConfigDialogUtils(activity).builder().setRightBack(id -> values.add("right")).show();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_right)).performClick();
        assertEquals(List.of("right"), values);
    }

    @Test
    public void titleBarLeftSideFinishesItsActivity() {
        // Clicking the left side of the activity's title bar finishes the activity.
        activity.findViewById(R.id.ll_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void seekBarReportsAChangedValue() {
        // The bar comes from the app's fragment_massage layout, where its range is 1 to 7.
        DiscreteSeekBar bar = (DiscreteSeekBar) activity.getLayoutInflater()
                .inflate(com.selviro.lq.bra.R.layout.fragment_massage, null).findViewById(R.id.model_seek_bar);
        assertEquals(1, bar.getMin());
        assertEquals(7, bar.getMax());
        bar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                values.add(String.valueOf(value));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
        // A change made in code also reaches the listener, once, with the new value.
        bar.setProgress(4);
        assertEquals(List.of("4"), values);
    }

    @Test
    public void countTimerDisablesItsButtonUntilTheMinuteIsOver() {
        TextView button = new TextView(activity);
        button.setText("Get code");
        // While running, the timer disables its view and shows a count ending in s.
        new MyCountTimer(button).start();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().endsWith("s"));
        // After 61 s in all the minute is over: the view is enabled again and its original text is
        // back.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(button.isEnabled());
        assertEquals("Get code", button.getText().toString());
    }

    @Test
    public void aClearedListAdapterTellsItsView() {
        ArrayListAdapter<String> adapter = new ArrayListAdapter<String>(activity) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // These checks never ask for a row view, so getView returns null.
                return null;
            }
        };
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                values.add("changed " + adapter.getCount());
            }
        });
        // Each call notifies observers after the list has changed, so the observer sees counts 1
        // and then 0.
        adapter.addItem("row");
        adapter.clearItem();
        assertEquals(List.of("changed 1", "changed 0"), values);
    }

    @Test
    public void stringRules() {
        assertTrue(StringUtils.isEmpty(null));
        // Whitespace-only text counts as empty, like null.
        assertTrue(StringUtils.isEmpty("  "));
        assertFalse(StringUtils.isEmpty("a"));
        // An address needs a dot in its domain: a@b fails, and so does text without @.
        assertTrue(StringUtils.isEmail("a.b@mail.example.com"));
        assertFalse(StringUtils.isEmail("a@b"));
        assertFalse(StringUtils.isEmail("ab.com"));
        // A phone number is 11 digits starting with 1: ten digits fail, and so does a leading 2.
        assertTrue(StringUtils.isPhone("13812345678"));
        assertFalse(StringUtils.isPhone("1381234567"));
        assertFalse(StringUtils.isPhone("23812345678"));
        // Digits only, leading zeros allowed; a minus sign or empty text fails.
        assertTrue(StringUtils.isNumeric("0123"));
        assertFalse(StringUtils.isNumeric("-1"));
        assertFalse(StringUtils.isNumeric(""));
    }

    @Test
    public void dateRules() {
        Calendar today = Calendar.getInstance();
        // Fields are joined with a 1-based month and no zero padding, as in year-3-7; a birth date
        // exactly ten years before today gives 10.
        String tenYearsAgo = (today.get(Calendar.YEAR) - 10) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        assertEquals("10", DateUtilsYs.getAge(tenYearsAgo));
        Calendar later = Calendar.getInstance();
        // A birth date one day after today's date ten years back has not come round yet this year,
        // so the age is 9.
        later.add(Calendar.DAY_OF_YEAR, 1);
        String beforeBirthday = (later.get(Calendar.YEAR) - 10) + "-" + (later.get(Calendar.MONTH) + 1) + "-" + later.get(Calendar.DAY_OF_MONTH);
        assertEquals("9", DateUtilsYs.getAge(beforeBirthday));
        // Unparseable text gives an empty string, and parseDate returns null when the text does
        // not fit the pattern.
        assertEquals("", DateUtilsYs.getAge("not a date"));
        assertNull(DateUtilsYs.parseDate("2020/01/01", "yyyy-MM-dd"));
    }
}
