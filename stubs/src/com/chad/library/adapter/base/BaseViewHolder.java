// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder: finds and caches a row's views, chained
// setters, and child views whose clicks go to the adapter's OnItemChildClickListener.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views found by id are cached per holder, so a view that is not found is cached as null too. A
 * child click reports the holder's adapter position minus the adapter's header count.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            view.setClickable(true);
            view.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onItemChildClick(v, position - adapter.getHeaderLayoutCount());
                }
            });
        }
        return this;
    }
}
