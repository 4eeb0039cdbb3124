/*
 * Wraps a view binding: the root view goes to RecyclerView, and the binding stays public for
 * subclasses' bind code.
 */
package com.selviro.lq.bra.adapter.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

 public class BaseViewHolder<W extends ViewBinding> extends RecyclerView.ViewHolder {

    public W binding;

    public BaseViewHolder(W w) {
        super(w.getRoot());
        binding = w;
    }


}
