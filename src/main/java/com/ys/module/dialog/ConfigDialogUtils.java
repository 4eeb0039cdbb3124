/*
 * Builds a Dialog from the DialogConfigBinding layout with fluent setters. builder() must run
 * first: it creates the binding and dialog that every setter and show() use, so calling them
 * earlier throws a NullPointerException. Both buttons dismiss the dialog; only the right one then
 * reports to RightCallBack.
 */
package com.ys.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ys.module.R;
import com.ys.module.databinding.DialogConfigBinding;

/**
 * A confirm dialog: the left button cancels, the right one calls back and closes.
 */
public class ConfigDialogUtils {
    private final Context context;
    private Dialog dialog;
    private DialogConfigBinding binding;
    /**
     * Read when the right button is clicked, not when builder() runs, so it may be set before or
     * after builder().
     */
    private RightCallBack rightCallBack;

    public ConfigDialogUtils(Context context) {
        this.context = context;
    }

    public ConfigDialogUtils builder() {
        binding = DialogConfigBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        binding.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (rightCallBack != null) {
                    // The argument is the right button's own view id.
                    rightCallBack.rightBtn(v.getId());
                }
            }
        });
        return this;
    }

    /**
     * The int overloads take string resource ids, passed to TextView.setText(int); the String
     * overloads set the text as given.
     */
    public ConfigDialogUtils setTitle(int title) {
        binding.txtTitle.setText(title);
        return this;
    }

    public ConfigDialogUtils setTitle(String title) {
        binding.txtTitle.setText(title);
        return this;
    }

    public ConfigDialogUtils setContent(int content) {
        binding.txtContent.setText(content);
        return this;
    }

    public ConfigDialogUtils setContent(String content) {
        binding.txtContent.setText(content);
        return this;
    }

    public ConfigDialogUtils setLeft(int text) {
        binding.btnLeft.setText(text);
        return this;
    }

    public ConfigDialogUtils setRight(int text) {
        binding.btnRight.setText(text);
        return this;
    }

    public ConfigDialogUtils setRightBack(RightCallBack rightCallBack) {
        this.rightCallBack = rightCallBack;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface RightCallBack {
        void rightBtn(int id);
    }
}
