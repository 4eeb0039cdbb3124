package com.ys.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.ys.module.R;
import com.ys.module.databinding.DialogLoadingBinding;

/**
 * A spinner with a line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setContentView(DialogLoadingBinding.inflate(LayoutInflater.from(context)).getRoot());
        setCanceledOnTouchOutside(false);
    }
}
