/*
 * A FrameLayout that inflates TitleBarBinding into itself and routes the bar's clicks. A left
 * click goes to Callback when one is set and otherwise finishes the hosting Activity; the right
 * button and right image share one listener that forwards to RightCallback. The setters switch
 * which left and right views are visible, so the last call decides what the bar shows.
 */
package com.ys.module.title;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ys.module.databinding.TitleBarBinding;

/**
 * The title bar of every screen: a left side (back by default), a title and a right button or
 * image.
 */
public class TitleBar extends FrameLayout {
    private final TitleBarBinding binding;
    private Callback callback;
    private RightCallback rightCallback;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated views to this FrameLayout, so the binding's views are
        // this bar's children.
        binding = TitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.llTitleLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // A set Callback replaces the default finish(); it must close the screen
                    // itself if that is still wanted.
                    callback.buttonClick(v);
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        // One listener for both right views; the View passed to the callback tells whether the
        // button or the image was clicked.
        OnClickListener right = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightCallback != null) {
                    rightCallback.rightImgClick(v);
                }
            }
        };
        binding.rightBtn.setOnClickListener(right);
        binding.rightImage.setOnClickListener(right);
    }

    public void setTitle(int title) {
        binding.titleName.setText(title);
    }

    public void setTitle(String title) {
        binding.titleName.setText(title);
    }

    /**
     * @param leftImage       left image, 0 keeps the back arrow
     * @param rightImage      right image, 0 shows none
     * @param backgroundColor colour resource of the bar
     */
    public void setTitleColor(int leftImage, String title, int rightImage, int backgroundColor) {
        if (leftImage != 0) {
            setLeftImage(leftImage);
        }
        setTitle(title);
        if (rightImage != 0) {
            setRightImage(rightImage);
        }
        // backgroundColor is used as a resource id, not as a colour value.
        binding.titleBgRl.setBackgroundResource(backgroundColor);
    }

    public void setLeftImage(int res) {
        binding.ivTitleLeft.setImageResource(res);
        // Only the back arrow is hidden; the left click area keeps its listener.
        binding.backButton.setVisibility(GONE);
    }

    public void setRightImage(int res) {
        binding.rightImage.setImageResource(res);
        binding.rightImage.setVisibility(VISIBLE);
        binding.rightBtn.setVisibility(GONE);
    }

    public void setRightBtnText(int text) {
        setRightBtnText(getContext().getString(text));
    }

    public void setRightBtnText(String text) {
        binding.rightBtn.setText(text);
        // The right image's visibility is left as it is.
        binding.rightBtn.setVisibility(VISIBLE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setRightCallback(RightCallback rightCallback) {
        this.rightCallback = rightCallback;
    }

    public interface Callback {
        void buttonClick(View v);
    }

    public interface RightCallback {
        void rightImgClick(View v);
    }
}
