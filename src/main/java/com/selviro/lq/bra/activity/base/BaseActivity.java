/*
 * Base for every activity, built on a ViewBinding type. onCreate forces portrait, registers with
 * the activity collector, inflates the binding through the subclass's initViewBinding, sets it as
 * content and then calls init(), so the binding is ready inside init(). The status bar is coloured
 * afterwards. Navigation helpers pass payloads under the extra key "value", which getValue reads
 * back. requestPermission stores a callback that onRequestPermissionsResult later resolves. The
 * two connection checks read the Bluetooth device state.
 */
package com.selviro.lq.bra.activity.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ActivityCollectorUtils;
import com.ys.module.utils.StatusBarUtil;
import com.selviro.blue.BleManage;
import com.selviro.blue.enums.DeviceState;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.http.OkHttp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 所有Activity的父类
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity  {
    private OkHttp mHttp;
    private PermissionsCall call;
    public final static int REQUEST_PERMISSIONS = 1001;
    protected abstract void init();
    protected T binding;
    protected abstract T initViewBinding(LayoutInflater inflater);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        //强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // The activity is removed in finish() and again in onDestroy(), so an activity the system
        // destroys without finish() leaves the collector too.
        ActivityCollectorUtils.addActivity(this);
        // Binding must be assigned before init(), since subclasses use it there, and before
        // setContentView needs its root.
        binding=initViewBinding(showLayoutInflater());
        setContentView(binding.getRoot());
        init();
        // Subclasses can return false from isShowStatuBar or override initColor to change this
        // step.
        if (isShowStatuBar()) {
            setStatusBar();
        }
    }


    private LayoutInflater showLayoutInflater() {
        return LayoutInflater.from(this);
    }

    protected void setStatusBar() {
        StatusBarUtil.setColor(this, initColor(), 0);
    }

    protected int initColor() {
        return getResources().getColor(R.color.title_color);
    }

    public boolean isShowStatuBar() {
        return true;
    }

    public interface PermissionsCall {
        public void okPermissions();

        public void notPermissions(ArrayList<String> indexs);
    }

    /**
     * A null varargs array is skipped, but each element must be non-null or setOnClickListener
     * throws.
     */
    protected void setClick(View... views) {
        if (views != null) {
            for (View view : views) {
                view.setOnClickListener(v -> click(v));
            }
        }
    }

    protected abstract void click(View v);


    public void showActivity(Class<?> cl) {
        // A bare null matches both the String and the Serializable overloads. String is the more
        // specific, so that overload runs and adds no extra.
        showActivity(cl, null);
    }

    /**
     * Unlike the other overloads this always adds the extra; getValue returns it boxed as an
     * Integer.
     */
    public void showActivity(Class<?> cl, int in) {
        Intent intent = new Intent(this, cl);
        intent.putExtra("value", in);
        startActivity(intent);
    }

    public void showActivity(Class<?> cl, String str) {
        Intent intent = new Intent(this, cl);
        if (str != null) {
            intent.putExtra("value", str);
        }

        startActivity(intent);
    }

    public OkHttp getHttp() {

       // Created lazily, one instance per activity.
       if (mHttp==null){
           mHttp=new OkHttp(this);
       }
        return mHttp;
    }

    public void showActivity(Class<?> cl, Serializable value) {
        Intent intent = new Intent(this, cl);
        if (value != null) {
            intent.putExtra("value", value);
        }

        startActivity(intent);
    }

    public Serializable getValue() {
        return getIntent().getSerializableExtra("value");
    }


    public void showActivityForResult(Class<?> cl, int requestCode) {
        Intent intent = new Intent(this, cl);
        startActivityForResult(intent, requestCode);

    }

    /**
     * The extra's key is the value itself, so "abc" is stored under key "abc" and null under key
     * "null". The activity then finishes.
     */
    public void showActivitySetResult(int Result, String value) {
        Intent intent = new Intent();
        intent.putExtra("" + value, value);
        setResult(Result, intent);
        finish();
    }
    /**
     * Despite its name this starts another activity for a result, attaching object as "value" when
     * non-null.
     */
    public void showActivitySetResult(Class<?> cls,int requstCode,Serializable object) {
        Intent intent=new Intent(this,cls);
        if (object!=null){

            intent.putExtra("value",object);
        }
        startActivityForResult(intent, requstCode);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollectorUtils.removeActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityCollectorUtils.removeActivity(this);
    }

    /**
     * The loop stops at the first missing permission and requests the whole array, granted ones
     * included. With CAMERA granted and LOCATION missing, both are requested. If all are held, or
     * the array is empty, okPermissions runs at once.
     */
    public void requestPermission(String[] permissions, PermissionsCall call) {
        this.call = call;
        for (int i = 0; i < permissions.length; i++) {
            //判断有没有获取权限
            int hasPermission = ContextCompat.checkSelfPermission(this, permissions[i]);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
                return;
            }
        }
        //正常的执行某件事
        if (call != null) {
            call.okPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here.
        if (requestCode == REQUEST_PERMISSIONS) {

            ArrayList<String> notPermissions = new ArrayList<>();
            for (String s : permissions) {
                // The live state is rechecked rather than trusting grantResults.
                int i1 = ContextCompat.checkSelfPermission(this, s);
                if (i1 != PackageManager.PERMISSION_GRANTED) {
                    notPermissions.add(s);
                }

            }
            // Every requested permission must be granted now. An empty array, as on a cancelled
            // request, goes to notPermissions. The list holds every permission rechecked now and
            // still not granted.
            if (grantResults.length > 0
                    && notPermissions.isEmpty()) {
                // Success is dropped if the activity is finishing, while the failure branch
                // reports regardless.
                if (!isFinishing()) {
                    //正常的执行某件事
                    if (call != null) {
                        call.okPermissions();
                    }
                }
            } else {
                //部门权限未能被授予
                if (call != null) {
                    call.notPermissions(notPermissions);
                }
            }


        }
    }

    public boolean isConnect() {
        // Shows a toast when the device is not connected; isConnectNotHint runs the same check
        // silently.
        if (BleManage.getInstance().getMySingleDriver().getDeviceState() != DeviceState.CONNECT) {
            ToastTool.showNormalShort(this, R.string.connect_not_text);
            return false;
        } else {
            return true;
        }
    }

    public boolean isConnectNotHint() {
        if (BleManage.getInstance().getMySingleDriver().getDeviceState() != DeviceState.CONNECT) {
            return false;
        } else {
            return true;
        }

    }
}
