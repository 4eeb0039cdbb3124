/*
 * Generic RecyclerView adapter that holds the item list and leaves each subclass to supply its
 * view binding, view holder and per-row display. Creation stores the parent view group before
 * asking the subclass to inflate. Binding looks up the item for the position, hands it to
 * setShowHolder, and attaches the optional click listener to the row. A null list counts as zero
 * items.
 */
package com.selviro.lq.bra.adapter.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecylerAdapter<T, V extends BaseViewHolder,Z extends ViewBinding> extends RecyclerView.Adapter {

    protected Activity mContext;
    protected List<T> mList;
    protected LayoutInflater mInflater;
    protected ViewGroup viewGroup;

    public BaseRecylerAdapter(Activity activity){
        mContext = activity;
        mInflater = LayoutInflater.from(mContext);
    }

    Z binding;

    public abstract Z initBinding();

    public abstract V initViewHolder(Z binding);


    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This must be stored before initBinding runs, since subclasses inflate against viewGroup.
        viewGroup = parent;
            binding = initBinding();
        return initViewHolder(binding);
    }


    /**
     * 用于数据的设置
     *
     * @param holder
     * @param position
     */
    public abstract void setShowHolder(V holder, T t, int position,Z binding);

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final V h = (V) holder;
        // An out-of-range position or a missing list yields null instead of throwing.
        T t = mList != null && position < mList.size() ? mList.get(position) : null;
        setShowHolder(h, t, position,binding);
        // Only rows bound after a listener is set get a click handler.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up again at click time, so it reflects the list at that
                    // moment rather than at bind time.
                    mOnItemClickListener.onItemClick(holder.itemView, mList != null && position < mList.size() ? mList.get(position) : null, position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    public void setList(List<T> lists){
        // A null argument becomes an empty list, so later size and add calls work.
        mList = lists == null ? new ArrayList<>() : lists;
        notifyDataSetChanged();
    }

    public List<T> getList(){
        return mList;
    }

    public void addItem(T t){
        if(mList == null){
            mList = new ArrayList<>();
        }
        mList.add(t);
        notifyDataSetChanged();
    }

    public void clear(){
        if(mList == null){
            mList = new ArrayList<>();
        }
        mList.clear();
        notifyDataSetChanged();;
    }


    public interface OnItemClickListener<T> {
        void onItemClick(View v, T t, int position);
    }
}
