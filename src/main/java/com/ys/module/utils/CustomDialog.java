/*
 * Builds three dialogs. Two date pickers report the picked year, month and day as strings through
 * LongCallBack. A quantity editor checks its input against a given total before reporting it
 * through StringCallBack. The static dialog methods take their callback as an argument, while the
 * instance fields are set only by getLongValue and getStringValue.
 */
package com.ys.module.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.ys.module.R;
import com.ys.module.toast.ToastTool;

import java.util.Calendar;
import java.util.Date;

public class CustomDialog {
	public LongCallBack longCallBack;
	public static void showYearMonthDayDialog(final Context context, final Date nowTime, final LongCallBack callBack) {
		final View view = LayoutInflater.from(context).inflate(R.layout.choose_datetime_picker, null);
		DatePicker datepicker = view.findViewById(R.id.date_picker);
		Calendar calendar = Calendar.getInstance();
		DatePicker.OnDateChangedListener listener = new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

			}
		};
		// The max is taken while the calendar still holds the current time, before it is moved to
		// nowTime, so days after today cannot be picked; doing these steps the other way round
		// would cap the range at nowTime instead.
		datepicker.setMaxDate(calendar.getTimeInMillis());

		// A null nowTime leaves the calendar on today, so the picker opens on the current date.
		if (nowTime != null) {
			calendar.setTime(nowTime);
		}
		datepicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), listener);

		final DatePicker finalDatepicker = datepicker;
		final LongCallBack finalCallBack = callBack;

		AlertDialog.Builder ad = new AlertDialog.Builder(context);

		ad.setTitle(R.string.choose_birthday).setPositiveButton(R.string.comfirm_text, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// DatePicker months are zero-based, hence the +1: picking March gives getMonth() 2
				// and passes "3". Values are not zero-padded, so day 5 arrives as "5".
				finalCallBack.passValue(String.valueOf(finalDatepicker.getYear()), String.valueOf(finalDatepicker.getMonth() + 1),
						String.valueOf(finalDatepicker.getDayOfMonth()));
			}
		}).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();
			}
		}).setView(view).create().show();
	}

	public static void showDateDialog(final Context context, final Date nowTime, final LongCallBack callBack) {
		final View view = LayoutInflater.from(context).inflate(R.layout.choose_datetime_picker, null);
		DatePicker datepicker = view.findViewById(R.id.date_picker);
		Calendar calendar = Calendar.getInstance();
		DatePicker.OnDateChangedListener listener = new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			}
		};
		// Unlike showYearMonthDayDialog, no max date is set, so any date can be picked; a null
		// nowTime opens on today.
		if (nowTime != null) {
			calendar.setTime(nowTime);
		}
		datepicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), listener);
		final DatePicker finalDatepicker = datepicker;
		final LongCallBack finalCallBack = callBack;
		AlertDialog.Builder ad = new AlertDialog.Builder(context);
		ad.setTitle(R.string.choose_date).setPositiveButton(R.string.comfirm_text, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Same conversion as the birthday dialog: month index plus one, unpadded strings.
				finalCallBack.passValue(String.valueOf(finalDatepicker.getYear()), String.valueOf(finalDatepicker.getMonth() + 1),
						String.valueOf(finalDatepicker.getDayOfMonth()));
			}
		}).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();
			}
		}).setView(view).create().show();
	}

	/**
	 * 更改名称
	 *
	 * @param mActivity
	 */
	public static Dialog editNameDialog(final Activity mActivity, final String number, final StringCallBack back) {
		LayoutInflater inflater = LayoutInflater.from(mActivity);
		View viewInflate = inflater.inflate(R.layout.choose_edit, null, false);
		TextView mNumber = viewInflate.findViewById(R.id.your_gift_number);
		final EditText inputNumber = viewInflate.findViewById(R.id.text_edit);
		TextView cancel = viewInflate.findViewById(R.id.cancel_edit_tv);
		TextView sure = viewInflate.findViewById(R.id.sure_edit_tv);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = inputNumber.getText().toString().trim();
				// Checks run in the order empty, numeric, then not above the total. The first
				// check that fails shows a short toast and returns without calling back, so the
				// dialog stays open for another try.
				if (TextUtils.isEmpty(name)) {
					ToastTool.showNormalShort(mActivity, "数量不能为空，请重新输入");
					return;
				}
				if (!StringUtils.isNumeric(name)) {
					ToastTool.showNormalShort(mActivity, "请输入整数");
					return;
				}
				// number is the total shown in the header, and equal input passes: with a total of
				// "10", "10" is accepted and "12" is rejected.
				if (Long.parseLong(name) > Long.parseLong(String.valueOf(number))) {
					ToastTool.showNormalShort(mActivity, "输入数量不能大于当前总数量");
					return;
				}
				back.passValue(name);
			}
		});
		mNumber.setText(number);
		// The dialog is only created here; the caller shows it through the returned Dialog.
		final Dialog dialog = new AlertDialog.Builder(mActivity).setView(viewInflate).create();
		// Cancel is wired after the dialog exists because its listener needs that reference; sure
		// never dismisses, so a valid value leaves the dialog on screen.
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	///////////////接口部分//////////////////////////

	public interface LongCallBack {
		/**
		 * Receives the full year, the 1-based month and the day of month, all as strings.
		 */
		public void passValue(String year, String month, String day);
	}

	public StringCallBack stringCallBack;


	public interface StringCallBack {
		public void passValue(String value);
	}

	public void getStringValue(StringCallBack callback) {
		this.stringCallBack = callback;
	}

	public void getLongValue(LongCallBack callBack) {
		this.longCallBack = callBack;
	}

}
