/*
 * Shows a page of emotions in cells a fifth of the screen wide and 60 dp tall, followed by one 15
 * dp spacer row. setData sets the scene, list and listener without notifying the view. refreshData
 * swaps the list and notifies. Tapping an emotion in the "imchat_" scene calls the selection
 * listener and reports an IM tab action. In any other scene it dispatches a SendEmojiEvent and
 * reports a live emoji.
 */
package com.live.honey.live.component.emoticon;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.live.LiveReport;
import com.live.honey.live.bean.NewEmotionListBean;
import com.live.honey.live.event.SendEmojiEvent;
import com.live.honey.module.message.MessageReport;
import com.live.honey.module.message.emoji.IBitmojiSelectListener;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ThumbnailImageLoader;
import com.live.honey.view.NoRepeatOnClickListener;

import java.util.List;

public class PageEmojiItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null list makes the adapter empty. getItemCount then returns 0, so getItemViewType is
     * never asked for a position.
     */
    private List<NewEmotionListBean.Emotion> emotionList;
    private String mScene;
    private IBitmojiSelectListener mSelectListener;


    @Override
    public int getItemCount() {
        if (emotionList == null) return 0;
        // one extra trailing item used as a bottom spacer
        return emotionList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the list size is the spacer. For example, with 10 emotions,
        // positions 0 to 9 are type 0 and position 10 is type 1.
        if (position == (emotionList.size())) return 1;
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if (itemType == 0) {
            ImageView imageView = holder.itemView.findViewById(R.id.item_emoji_menu);
            ImageView labelView = holder.itemView.findViewById(R.id.label_view);
            // Entries may be null. Such cells lose their click handler and image, so a recycled
            // cell does not keep the previous emotion's picture or action.
            final NewEmotionListBean.Emotion data = emotionList.get(position);
            if (data != null) {
                // A new listener is built on every bind so it captures this position's emotion
                // rather than one from a recycled cell.
                imageView.setOnClickListener(new NoRepeatOnClickListener() {
                    @Override
                    public void OnClick(View v) {
                        // The scene must equal "imchat_" exactly. Any other value, including null,
                        // takes the live-room path.
                        if ("imchat_".equals(mScene)) {
                            if (mSelectListener != null) {
                                mSelectListener.onEmotionSelected(data.getAuthKey(), data);
                            }
                            MessageReport.instance.reportTabAction("click_im_emoji_tab", data.getId());
                        } else {
                            NotifyDispatcher.dispatchEvent(new SendEmojiEvent(data));
                            LiveReport.INSTANCE.reportEmoji(data.getId());
                        }
                    }
                });
                // Here the icon is loaded only through the thumbnail loader.
                ThumbnailImageLoader.thumbnailNormal(imageView.getContext(), imageView, data.getIcon(), 0);
                // The tag label is shown only when the emotion has a tag URL. It is hidden
                // otherwise, so recycled cells do not show a stale tag.
                if (!TextUtils.isEmpty(data.getTagUrl())) {
                    labelView.setVisibility(View.VISIBLE);
                    ThumbnailImageLoader.thumbnailNormal(imageView.getContext(), labelView, data.getTagUrl(), 0);
                } else {
                    labelView.setVisibility(View.GONE);
                }

            } else {
                imageView.setOnClickListener(null);
                imageView.setImageDrawable(null);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Inflated without a parent, so layout params are set explicitly. The width is the
            // screen width divided by 5; for example, 1080 px gives 216 px per cell.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji_menu, null);
            int width = UIUtil.getScreenWidth() / 5;
            itemView.setLayoutParams(new RecyclerView.LayoutParams(width, UIUtil.dpToPxFloat(60.0F)));
            return new RecyclerView.ViewHolder(itemView) {
            };
        } else {
            // The trailing spacer is a full-width empty Space, 15 dp tall.
            View itemView = new Space(parent.getContext());
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    UIUtil.dpToPxFloat(15.0F));
            itemView.setLayoutParams(layoutParams);
            return new RecyclerView.ViewHolder(itemView) {
            };
        }
    }

    public void refreshData(List<NewEmotionListBean.Emotion> emotionListData) {
        this.emotionList = emotionListData;
        notifyDataSetChanged();
    }

    /**
     * This does not call notifyDataSetChanged, so a list given here after items are bound only
     * appears once the adapter is notified, for example through refreshData.
     */
    public void setData(String scene, List<NewEmotionListBean.Emotion> emotionListData, IBitmojiSelectListener listener) {
        mScene = scene;
        emotionList = emotionListData;
        mSelectListener = listener;
    }


}
