/*
 * Shows music entries with name, artist and size text, highlighting the name of one chosen row.
 * setSelectItem records the chosen position and redraws all rows. On each bind, the row at that
 * position gets one text colour and every other row gets another, so the highlight moves as soon
 * as the selection changes.
 */
package com.selviro.lq.bra.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;

import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.adapter.base.BaseRecylerAdapter;
import com.selviro.lq.bra.adapter.base.BaseViewHolder;
import com.selviro.lq.bra.databinding.MusicItemBinding;
import com.selviro.lq.bra.entity.MusicEntity;

public class MusicModelListAdapter extends BaseRecylerAdapter<MusicEntity, MusicModelListAdapter.MyViewHolder, MusicItemBinding> {
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectItem = -1;

    public MusicModelListAdapter(BaseActivity activity) {
        super(activity);
    }

    public void setSelectItem(int position) {
        this.selectItem = position;
        notifyDataSetChanged();
    }
    public int getSeletItem() {
        return selectItem;
    }

    @Override
    public MyViewHolder initViewHolder(MusicItemBinding binding) {
        return new MyViewHolder(binding);
    }

    @Override
    public MusicItemBinding initBinding() {
        return MusicItemBinding.inflate(LayoutInflater.from(mContext),viewGroup,false);
    }

    @Override
    public void setShowHolder(MyViewHolder myViewHolder, MusicEntity musicEntity, int position, MusicItemBinding binding) {

        // A null entry returns early, leaving the reused row showing whatever it was last bound
        // to.
        MusicEntity entity = mList.get(position);
        if (null == entity)
            return;
        // 选中条目高亮显示
        if (position == selectItem) {
            myViewHolder.binding.musicNameTv.setTextColor(Color.parseColor("#f37fa6"));
        } else {
            myViewHolder.binding.musicNameTv.setTextColor(Color.parseColor("#5f5f5f"));
        }

        myViewHolder.binding.musicNameTv.setText(entity.getMusicName());
        myViewHolder.binding.musicArtistTv.setText(entity.getMusicAuthor());
        // A null size shows as an empty string.
        myViewHolder.binding.musicTimes.setText(entity.getMusicSize() == null ? "" : entity.getMusicSize());
    }


    class MyViewHolder extends BaseViewHolder<MusicItemBinding> {

        public MyViewHolder(MusicItemBinding binding) {
            super(binding);
        }
    }


}
