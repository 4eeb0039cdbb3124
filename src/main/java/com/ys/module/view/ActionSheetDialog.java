/*
 * Builds a bottom-anchored, full-width Dialog from ViewActionsheetBinding; builder() must run
 * before every other call because it creates the binding and dialog. Each addSheetItem appends a
 * row in call order and numbers it from 1. Clicking a row dismisses the sheet and then passes that
 * number to the row's listener, while the cancel line only dismisses.
 */
package com.ys.module.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ys.module.R;
import com.ys.module.databinding.ViewActionsheetBinding;

/**
 * A sheet of choices at the bottom of the screen, with a cancel line under them.
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private ViewActionsheetBinding binding;
    /**
     * Rows added so far; the next row gets count + 1, so rows are numbered 1, 2, 3 in call order.
     */
    private int count;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        binding = ViewActionsheetBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        // Gravity and layout are set on the dialog's window after setContentView, pinning the
        // sheet to the bottom at full screen width.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        binding.txtTitle.setText(title);
        binding.txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Held in a final local so each row's click listener keeps its own number.
        final int which = ++count;
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(18);
        item.setGravity(Gravity.CENTER);
        // Red picks the red colour; Blue, and any other value, picks the blue one.
        item.setTextColor(context.getResources().getColor(color == SheetItemColor.Red ? R.color.actionsheet_red : R.color.actionsheet_blue));
        // A 48 dp minimum height in pixels: at density 3 this is 144 px.
        item.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // listener is called without a null check, so it must be non-null.
                listener.onClick(which);
            }
        });
        binding.lLayoutContent.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void show() {
        dialog.show();
    }

    public enum SheetItemColor {
        Blue, Red
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
