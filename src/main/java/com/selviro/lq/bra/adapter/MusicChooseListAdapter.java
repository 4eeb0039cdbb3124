/*
 * Shows a fixed list of music entries, each with name, artist, size text and a visible checkbox
 * whose checked state comes from the entry itself. The constructor takes the list directly and
 * fills a static position-to-flag map with false for every index. That map is shared by all
 * instances, and constructing another adapter replaces it.
 */
package com.selviro.lq.bra.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.adapter.base.BaseRecylerAdapter;
import com.selviro.lq.bra.adapter.base.BaseViewHolder;
import com.selviro.lq.bra.databinding.MusicItemBinding;
import com.selviro.lq.bra.entity.MusicEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicChooseListAdapter extends BaseRecylerAdapter<MusicEntity, MusicChooseListAdapter.MyViewHolder, MusicItemBinding>{

    /**
     * Because the map is static, every instance uses the same one, and the static getter and
     * setter reach it without an adapter.
     */
    private static HashMap<Integer,Boolean> isSelected;

    public MusicChooseListAdapter(BaseActivity activity, ArrayList<MusicEntity> chooseMusicEntityArrayList) {
        super(activity);
        isSelected = new HashMap<Integer, Boolean>();
        mList = chooseMusicEntityArrayList;
        initDate();
    }

    /**
     * This reads mList.size(), so the list passed to the constructor must be non-null and already
     * assigned; an empty list leaves the map empty.
     */
    private void initDate(){
        for (int i = 0; i < mList.size(); i++){
            getIsSelected().put(i,false);
        }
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
        MusicEntity entity = mList.get(position);
        if (null == entity)
            return;
        myViewHolder.binding.musicSelectIconCb.setVisibility(View.VISIBLE);
        myViewHolder.binding.musicNameTv.setText(entity.getMusicName());
        myViewHolder.binding.musicArtistTv.setText(entity.getMusicAuthor());
        myViewHolder.binding.musicTimes.setText(entity.getMusicSize() == null? "": entity.getMusicSize());

        // The checked state is taken from the entry's own flag, not from the isSelected map.
        myViewHolder.binding.musicSelectIconCb.setChecked(entity.isMusicSelect());
    }

    public static HashMap<Integer,Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer,Boolean> isSelected) {
        MusicChooseListAdapter.isSelected = isSelected;
    }

    class MyViewHolder extends BaseViewHolder<MusicItemBinding> {

        public MyViewHolder(MusicItemBinding binding) {
            super(binding);
        }
    }
}
