/*
 * Turns the return code type given by OktCallback into user feedback. RESIGNIN and any type not
 * listed show the server message as a toast, FAIL shows a fixed failure string, and the remaining
 * listed types show nothing.
 */
package com.selviro.lq.bra.http;

import android.app.Activity;
import android.widget.Toast;

import com.ys.module.toast.ToastTool;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.sdk.MessageDTO;
import com.selviro.lq.bra.sdk.RequestListener;

public class ResponseInfo extends OktCallback {

    /**
     * The Activity goes to the superclass; the mContext used below is inherited from it.
     */
    public ResponseInfo(Activity context, RequestListener listener, Class<?>... clazz) {
        super(context, listener, clazz);
    }

    @Override
    public void responseInfo(ReturnCodeType type, MessageDTO dto) {

        switch (type) {
            case RESIGNIN:
                ToastTool.showNormalShort(mContext, dto.getMsg());
                break;
            case FAIL:
                // FAIL uses a string resource instead of the server message, so dto is not read in
                // this case.
                Toast.makeText(mContext,R.string.return_fail_text,Toast.LENGTH_SHORT).show();
                break;
            // TOKEN, DIMISSION and the listed types through FINSH produce no visible feedback.
            case TOKEN:
                if (mContext instanceof BaseActivity) {
                }
                break;
            case DIMISSION:
                if (mContext instanceof BaseActivity) {
                }
                break;
            case PSWDERROR:
                break;
            case RECOIDERROR:
                break;
            case NOTEXIST:
                break;
            case EXIST:
                break;
            case FINSH:
                break;
            // Any type not listed reads dto.getMsg, so dto must be non-null here.
            default:
                ToastTool.showNormalShort(mContext, dto.getMsg());
                break;
        }
    }

}
