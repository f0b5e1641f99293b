package com.ralrito.tools.remotetv.smart.ui.base;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: rows are inflated as data bindings from getLayoutRes() and bound by
 * the BaseVH that createVH returns. Java, so that both binding and getBinding() reach a row's
 * binding from Kotlin.
 */
public abstract class BaseAdapter<DB extends ViewDataBinding, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> listData;

    public BaseAdapter(List<T> listData) {
        this.listData = listData;
    }

    public abstract RecyclerView.ViewHolder createVH(DB binding);

    public abstract int getLayoutRes();

    /**
     * Replaces every item with a copy of the given list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addList(List<T> list) {
        listData = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DB binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutRes(), parent, false);
        return createVH(binding);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseVH<?> vh = (BaseVH<?>) holder;
        T item = listData.get(position);
        // A row's own click listener set in bind() replaces this one.
        vh.itemView.setOnClickListener(v -> vh.onItemClickListener(item));
        vh.bind(item);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class BaseVH<X> extends RecyclerView.ViewHolder {
        private final DB binding;

        public BaseVH(DB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public DB getBinding() {
            return binding;
        }

        public void bind(T data) {
        }

        public void onItemClickListener(T data) {
        }
    }
}
