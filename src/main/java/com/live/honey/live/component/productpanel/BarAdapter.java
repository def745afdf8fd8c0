/*
 * Shows a row of category tabs, one per BarItem, each titled from its classify and styled by its
 * selected flag. Tapping a tab rewrites the selected flags across the whole list and tells the
 * IGiftBarSelectListener. The adapter does not rebind itself after a tap, so the shown state
 * changes only when the list is pushed again through setBarItemList or the adapter is otherwise
 * refreshed.
 */
package com.live.honey.live.component.productpanel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

import java.util.List;

public class BarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BarItem> barItemList;
    private IGiftBarSelectListener barSelectListener;

    @Override
    public int getItemCount() {
        if (barItemList == null) {
            return 0;
        }
        return barItemList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TypeCompatTextView textView = holder.itemView.findViewById(R.id.panel_gift_btn);
        View tagLayer = holder.itemView.findViewById(R.id.panel_gift_tag);

        BarItem item = barItemList.get(position);
        textView.setText(item.getClassify().getTitle());

        textView.setSelected(item.isSelected());
        // Selected tabs get typeface style 6 and the marker layer; the others get style 3, hide
        // the marker and report GONE through onChildState, which so fires for each unselected tab
        // on every bind.
        if (item.isSelected()) {
            textView.switchTypeface(textView.getContext(), 6);
            tagLayer.setVisibility(View.VISIBLE);
        } else {
            textView.switchTypeface(textView.getContext(), 3);
            tagLayer.setVisibility(View.GONE);

            if (barSelectListener != null) barSelectListener.onChildState(item, View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {

            // Items whose classify key differs from the tapped one are cleared, and the tapped
            // item is set selected.
            for (BarItem barItem : barItemList) {
                if (TextUtils.equals(barItem.getClassify().getClassify(), item.getClassify().getClassify())) {
                    item.setSelected(true);
                } else {
                    barItem.setSelected(false);
                }
            }

            if (barSelectListener != null) barSelectListener.onBarSelected(item);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gift_bar, parent, false);
        // Width wraps the title and height fills the bar, replacing the params the inflated root
        // would otherwise carry.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    public void setBarItemList(List<BarItem> list) {

        barItemList = list;
        // The whole bar is refreshed: the new list may differ in size from the shown one, and is
        // often the same list object already changed in place.
        notifyDataSetChanged();
    }

    public void setBarSelectListener(IGiftBarSelectListener barSelectListener) {
        this.barSelectListener = barSelectListener;
    }

    public interface IGiftBarSelectListener {
        void onBarSelected(BarItem barItem);

        /**
         * Receives View.GONE for each unselected tab as it is bound.
         */
        void onChildState(BarItem barItem, int state);
    }
}
