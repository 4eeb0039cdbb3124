/*
 * Shows system information entries as rows with an image, title, creation time and subtitle taken
 * from each SystemDTO. The image is loaded from a URL built by joining Config.RESOURCE_URL with
 * the entry's image path, with a local mipmap resource passed alongside.
 */
package com.selviro.lq.bra.adapter;

import android.view.LayoutInflater;

import com.ys.module.Config;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.adapter.base.BaseRecylerAdapter;
import com.selviro.lq.bra.adapter.base.BaseViewHolder;
import com.selviro.lq.bra.databinding.SystemInfoItemBinding;
import com.selviro.lq.bra.dto.SystemDTO;

public class SystemInfoAdapter  extends BaseRecylerAdapter<SystemDTO,SystemInfoAdapter.MyViewHolder, SystemInfoItemBinding> {


    public SystemInfoAdapter(BaseActivity activity){
        super(activity);
    }

    @Override
    public MyViewHolder initViewHolder(SystemInfoItemBinding binding) {
        return new MyViewHolder(binding);
    }

    @Override
    public SystemInfoItemBinding initBinding() {
        return SystemInfoItemBinding.inflate(LayoutInflater.from(mContext),viewGroup,false);
    }

    @Override
    public void setShowHolder(MyViewHolder myViewHolder, SystemDTO systemDTO, int position, SystemInfoItemBinding binding) {
        // The entry is read from mList by position, which is the same element the base class
        // passes in as systemDTO when the position is in range.
        SystemDTO dto = mList.get(position);
        myViewHolder.binding.systemInfoFiv.loadView(Config.RESOURCE_URL+dto.getTitleImg(),R.mipmap.info_icon1);
        myViewHolder.binding.titleTv.setText(dto.getTitle());
        myViewHolder.binding.timeTv.setText(dto.getCreateTime());
        myViewHolder.binding.contentTv.setText(dto.getSubtitle());
    }
    class MyViewHolder extends BaseViewHolder<SystemInfoItemBinding> {

        public MyViewHolder(SystemInfoItemBinding binding) {
            super(binding);
        }
    }
}
