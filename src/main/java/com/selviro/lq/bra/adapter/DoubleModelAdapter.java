/*
 * Shows model images in a grid-like list where each cell's width is a quarter of the screen width
 * left after fixed margins. The constructor computes that usable width once from the display. Each
 * bind then sets the cell and image sizes and looks up the image by name among the app's mipmap
 * resources.
 */
package com.selviro.lq.bra.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.selviro.lq.bra.R;
import com.selviro.lq.bra.adapter.base.BaseRecylerAdapter;
import com.selviro.lq.bra.adapter.base.BaseViewHolder;
import com.selviro.lq.bra.databinding.DoubleModelItemBinding;
import com.selviro.lq.bra.entity.ModelGsonEntity;

public class DoubleModelAdapter extends BaseRecylerAdapter<ModelGsonEntity, DoubleModelAdapter.MyViewHolder, DoubleModelItemBinding> {

    private int mScreenWidth;

    public DoubleModelAdapter(Activity activity) {
        super(activity);

        WindowManager wm = activity.getWindowManager();
        float width  = wm.getDefaultDisplay().getWidth();
        // The usable width is the screen width minus three DIMEN_36PX gaps and two DIMEN_60PX
        // gaps; if those resolve to 36 and 60 pixels on a 1080-pixel screen, this gives 1080 - 108
        // - 120 = 852.
        mScreenWidth = (int) (width - activity.getResources().getDimension(R.dimen.DIMEN_36PX) * 3 - activity.getResources().getDimension(R.dimen.DIMEN_60PX) * 2);
    }

    @Override
    public MyViewHolder initViewHolder(DoubleModelItemBinding binding) {
        return new MyViewHolder(binding);
    }

    @Override
    public DoubleModelItemBinding initBinding() {
        return DoubleModelItemBinding.inflate(LayoutInflater.from(mContext), viewGroup, false);
    }

    @Override
    public void setShowHolder(MyViewHolder myViewHolder, ModelGsonEntity modelGsonEntity, int position, DoubleModelItemBinding binding) {
        // Each cell gets a quarter of the usable width, 852 / 4 = 213 pixels in the example above,
        // with integer division dropping any remainder.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((mScreenWidth) / 4, (int) mContext.getResources().getDimension(R.dimen.DIMEN_70PX));
        myViewHolder.binding.modelRl.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.DIMEN_130PX), (int) mContext.getResources().getDimension(R.dimen.DIMEN_70PX));
        myViewHolder.binding.doubleModelShowIv.setLayoutParams(params1);

        ModelGsonEntity entity = mList.get(position);
        // The entity's img string is treated as a mipmap resource name; getIdentifier returns 0
        // when no resource has that name.
        int resid = mContext.getResources().getIdentifier(entity.getImg(),"mipmap",mContext.getPackageName());
        myViewHolder.binding.doubleModelShowIv.setBackgroundResource(resid);
    }

    class MyViewHolder extends BaseViewHolder<DoubleModelItemBinding> {

        public MyViewHolder(DoubleModelItemBinding binding) {
            super(binding);
        }
    }


}
