/*
 * Lists the users chosen as gift recipients as avatar cells in the panel header, each labelled
 * with its seat number and drawn selected or not from its SelectUserBean. Taps are reported
 * through OnHeaderItemClickListener as adapter positions, so the receiver gets a position rather
 * than the user itself.
 */
package com.live.honey.live.component.productpanel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.honey.R;
import com.live.honey.live.bean.SelectUserBean;
import com.live.honey.module.voice.views.AvatarProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HeaderAvatarAdapter extends RecyclerView.Adapter<HeaderAvatarAdapter.ViewHolder> {

    private Context mContext;
    private OnSelectUserListener mSelectListener;

    private List<SelectUserBean> mSelectUserList = new ArrayList<>();

    private OnHeaderItemClickListener mItemClickListener;

    public HeaderAvatarAdapter(Context context, OnSelectUserListener listener) {
        this.mContext = context;
        this.mSelectListener = listener;
    }


    /**
     * Copies the given list into the adapter's own list, so later changes to the argument do not
     * affect it; a null list throws from addAll. It does not notify, so the caller must refresh
     * the adapter afterwards.
     */
    public void setData(List<SelectUserBean> list) {
        mSelectUserList.clear();
        mSelectUserList.addAll(list);
    }

    public void setItemClickListener(OnHeaderItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        SelectUserBean selectUser = mSelectUserList.get(position);
        holder.setData(selectUser);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_gift_header_avatar, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (mSelectUserList == null) return 0;
        return mSelectUserList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View mItemView;
        private ImageView mAvatarView;
        private TextView mTagView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mItemView = itemView;
            mAvatarView = itemView.findViewById(R.id.item_avatar);
            mTagView = itemView.findViewById(R.id.item_tag);

            //item的点击事件
            itemView.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION (-1) while the holder has no bound
                // position, such as during removal, and such taps are dropped.
                if (mItemClickListener != null && getAdapterPosition() >= 0) {
                    mItemClickListener.OnHeaderItemClick(getAdapterPosition());
                }
            });
        }

        public void setData(SelectUserBean selectUser) {
            if (selectUser == null) return;

            // An empty avatar clears the view's current image.
            if (!TextUtils.isEmpty(selectUser.getAvatar())) {
                AvatarProxy.setAvatarUrl(mContext, mAvatarView, selectUser.getAvatar());
            } else {
                mAvatarView.setImageDrawable(null);
            }

            // Seats are zero-based in the bean and shown one-based: seat 0 reads "1".
            mTagView.setText(String.format(Locale.ENGLISH, "%d", selectUser.getSeat() + 1));

            // The tag and the whole cell share the bean's selected flag, so both switch their
            // selected drawable state together.
            mTagView.setSelected(selectUser.isSelected());
            mItemView.setSelected(selectUser.isSelected());
        }

    }

    public interface OnHeaderItemClickListener {
        void OnHeaderItemClick(int pos);
    }


}
