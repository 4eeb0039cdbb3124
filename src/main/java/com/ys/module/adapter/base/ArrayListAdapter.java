/*
 * Base list adapter for an Activity: subclasses supply getView, while this class holds the backing
 * ArrayList and calls notifyDataSetChanged after every mutation so the bound view redraws.
 */
package com.ys.module.adapter.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayListAdapter<T> extends BaseAdapter{
	protected Activity mContext;
	protected ArrayList<T> mList = new ArrayList<T>();
	
	
	public ArrayListAdapter(Activity c) {
		mContext = c;
	}
	
	/**
	 * Keeps the passed list itself, not a copy, so later edits the caller makes to that list reach
	 * the adapter without notifyDataSetChanged being called.
	 */
	public void setList(ArrayList<T> l) {
		mList = l;
		notifyDataSetChanged();
	}
	
	public void addItem(T t) {
		mList.add(t);
		notifyDataSetChanged();
	}
	public void addItems(ArrayList<T> l) {
		for(T t : l){
			mList.add(t);
		}
		notifyDataSetChanged();
	}
	public void deleteItem(T t) {
		mList.remove(t);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList != null ? mList.get(position) : null;
	}
	
	public List<T> getList() {
		return mList;
	}
	
	public void clearItem(){
		mList.clear();
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across inserts or deletions.
		return position;
	}

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);

}
