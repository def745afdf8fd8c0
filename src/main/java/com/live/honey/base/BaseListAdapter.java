/*
 * Base adapter for list views that inflates each row once, keeps a subclass-built view holder in
 * the row's tag and reuses it when the row is recycled. Subclasses supply the layout id, the
 * holder factory and convert, which binds one item into a holder. The public context, items and
 * inflater fields must be set before getView runs.
 */
package com.live.honey.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T, VH extends BaseListAdapter.BaseViewHolder> extends BaseAdapter {

    public Context context;
    public List<T> items;
    public LayoutInflater inflater;

    public abstract int getItemLayoutId();

    public abstract void convert(T item, int position, VH holder);

    public abstract VH createViewHolder(View itemView);

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VH holder;
        // A recycled row with no tag gets inflated again instead of having a null tag cast to a
        // holder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(getItemLayoutId(), parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            //noinspection unchecked
            holder = (VH) convertView.getTag();
        }

        T item = getItem(position);
        convert(item, position, holder);

        return convertView;
    }


    public static class BaseViewHolder {
        public final View itemView;

        public BaseViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }
}
