/*
 * Base for view-bound fragments. onCreateView inflates the subclass binding once, reuses its root
 * on later calls, and runs init each time; setClick routes taps to the abstract click. The hosting
 * BaseActivity, captured in onAttach, provides HTTP access and navigation. A saved child-fragment
 * entry is stripped from both saved and restored state unless a subclass overrides
 * clearFragmentsTag to return false.
 */
package com.selviro.lq.bra.fragment.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.ys.module.dialog.LoadingDialog;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.http.OkHttp;

import java.io.Serializable;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    protected T binding;

    protected BaseActivity mActivity;

    protected FragmentManager mFragmentManager;

    protected View mView;

    private int fragmentId;

    protected LoadingDialog mLoadingDialog;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, or this cast throws ClassCastException; getHttp and the
        // showActivity helpers depend on this field being set.
        this.mActivity = (BaseActivity) activity;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (mView != null) {   //如果Fragment的视图已经存在
            ViewGroup parent = (ViewGroup) mView.getParent();
            // The cached view is detached from its old parent before being returned, since a View
            // that already has a parent cannot be added to a new container.
            if (parent != null) {
                parent.removeView(mView);

            }
        } else {

            binding = initViewBinding(inflater, container);
            mView = binding.getRoot();

            setStatusBar();
        }


        Log.e("fragment::::::::", "fragment:::::" + toString());
        // init runs on every onCreateView, including reuse of the cached view, so subclasses
        // register their listeners again each time; setStatusBar runs only on first inflation.
        init();


        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if(savedInstanceState != null&&clearFragmentsTag()) {
            // The entry is removed before super.onCreate, so the superclass restores without it.
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if(outState != null&&clearFragmentsTag()){
            // The entry is removed after super has written outState, so the saved bundle no longer
            // carries that key.
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }

    public OkHttp getHttp() {
        return mActivity.getHttp();
    }

    protected void setClick(View... views) {
        // Only the array is null-checked; each view inside it must be non-null.
        if(views != null) {
            for (View v : views) {
                v.setOnClickListener((v2) -> click(v2));
            }
        }
    }

    protected abstract T initViewBinding(LayoutInflater layoutInflater,ViewGroup container);

    protected abstract void init();

    protected abstract void click(View v);

    protected void setStatusBar() {
    }

    public void showActivity(Class<?> cls) {
        mActivity.showActivity(cls);

    }

    public void showActivity(Class<?> cls, Serializable data) {
        mActivity.showActivity(cls, data);

    }

    public void showActivityForResult(Class<?> cls, int requstCode) {
        Intent intent = new Intent(mActivity, cls);

        startActivityForResult(intent, requstCode);
    }

    public void showActivitySetResult(Class<?> cls, int requstCode, Serializable data) {
        Intent intent = new Intent(mActivity, cls);
        // The "value" extra is added only for non-null data.
        if (data != null)
            intent.putExtra("value", data);
        startActivityForResult(intent, requstCode);
    }

    protected boolean clearFragmentsTag(){
        return true;
    }
}
