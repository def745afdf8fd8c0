/*
 * Shows a list of songs followed by one empty footer row, and lets the user add a song to the live
 * playlist from its row. Each song row shows its 1-based number, title and artist, plus an add
 * button labelled "added" when the entry's state is 3. Tapping the button calls saveMusic, which
 * first checks that the file exists on disk. It then hands the entry to NewLiveMusicManager, marks
 * it state 3 and redraws the whole list. setLiveMusicInfoList fills the adapter's own list but
 * does not call notifyDataSetChanged itself.
 */
package com.live.honey.live.soundeffect.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.honey.R;
import com.live.honey.live.bean.LiveMusicInfo;
import com.live.honey.live.soundeffect.utils.NewLiveMusicManager;
import com.live.honey.util.UIUtil;
import com.welvavik.core.toast.Toaster;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddMusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: MUSIC for rows backed by mLiveMusicInfoList, BOTTOM for the single extra footer
     * row after them.
     */
    private static final int MUSIC = 0;
    private static final int BOTTOM = 1;

    private Context context;
    /**
     * Stays null until setLiveMusicInfoList is first called; getMusicInfoSize counts null as zero
     * entries.
     */
    private List<LiveMusicInfo> mLiveMusicInfoList;

    public AddMusicAdapter(Context context) {
        this.context = context;
    }

    private int getMusicInfoSize() {
        return mLiveMusicInfoList == null ? 0 : mLiveMusicInfoList.size();
    }

    /**
     * Only reached for MUSIC rows, so position is always below the list size and can index the
     * list directly.
     */
    private void initData(View convertView, final int position) {
        TextView num_view = convertView.findViewById(R.id.num_view);
        TextView song_view = convertView.findViewById(R.id.song_view);
        TextView singer_view = convertView.findViewById(R.id.singer_view);
        TextView music_state_view = convertView.findViewById(R.id.music_state_view);

        // Numbers are 1-based: position 0 shows "1".
        num_view.setText(String.valueOf(position + 1));
        song_view.setText(mLiveMusicInfoList.get(position).getTitle());
        singer_view.setText(mLiveMusicInfoList.get(position).getArtist());

        // state 3: already in the playlist
        if (mLiveMusicInfoList.get(position).getState() == 3) {
            music_state_view.setSelected(true);
            music_state_view.setText(UIUtil.getString(R.string.text_added));
        } else {
            music_state_view.setSelected(false);
            music_state_view.setText(UIUtil.getString(R.string.text_add));
        }

        // The listener keeps the position from bind time. State is checked again after saveMusic,
        // so the button only flips to "added" when the save went through; a missing file leaves
        // the state unchanged.
        music_state_view.setOnClickListener(v -> {
            saveMusic(mLiveMusicInfoList.get(position));
            if (mLiveMusicInfoList.get(position).getState() == 3) {
                music_state_view.setSelected(true);
                music_state_view.setText(UIUtil.getString(R.string.text_added));
            }
        });
    }

    /**
     * A missing file shows a toast and returns without touching the playlist or the entry's state.
     */
    private void saveMusic(LiveMusicInfo liveMusicInfo) {
        File file = new File(liveMusicInfo.getPath());
        if (!file.exists()) {
            Toaster.show(R.string.hani_music_file_not_found);
            return;
        }
        NewLiveMusicManager.getInstance().addMusicToPlaylist(liveMusicInfo);
        liveMusicInfo.setState(3);
        // Redraws every row so the entry rebinds with its new state 3.
        notifyDataSetChanged();
        Toaster.show(R.string.hani_add_song_to_playlist);
    }

    @Override
    public int getItemCount() {
        // One more than the song count for the footer, so an empty or unset list still gives a
        // count of 1.
        return getMusicInfoSize() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 songs, positions 0 to 2 are MUSIC and position 3 is BOTTOM.
        if (position < getMusicInfoSize()) {
            return MUSIC;
        } else {
            return BOTTOM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        final View convertView = holder.itemView;

        // The footer has no content, so only MUSIC rows are bound.
        if (viewType == MUSIC) {
            initData(convertView, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MUSIC) {
            // Inflated without a parent, so the row gets explicit layout params: full width and
            // 60dp tall.
            @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.list_item_add_music, null, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dpToPxFloat(60)));
            return new RecyclerView.ViewHolder(view) {
            };
        } else {
            // The footer is an empty 90dp FrameLayout that adds blank space after the last song.
            FrameLayout view = new FrameLayout(context);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dpToPxFloat(90)));
            return new RecyclerView.ViewHolder(view) {
            };
        }
    }

    /**
     * After the first call the same list instance is cleared and refilled, and entries are copied
     * in, so later changes to the argument are not seen. A null argument leaves the list empty.
     */
    public void setLiveMusicInfoList(List<LiveMusicInfo> liveMusicInfoList) {
        if (mLiveMusicInfoList == null) {
            mLiveMusicInfoList = new ArrayList<>();
        } else {
            mLiveMusicInfoList.clear();
        }
        if (liveMusicInfoList != null) {
            mLiveMusicInfoList.addAll(liveMusicInfoList);
        }
    }
}
