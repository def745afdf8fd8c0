/*
 * Shows the selected playlist, highlights the song now playing, and lets the user play or remove
 * songs. Rows are bound from a copy of the playlist taken at construction. The row whose id
 * matches playMusicInfo gets an SVGA animation and a highlight colour. Tapping a row asks
 * NewLiveMusicManager's play helper to play that index, unless the adapter is muted. The delete
 * icon removes the entry locally, tells the manager and dispatches a DeleteMusicEvent. Both
 * actions are throttled to one per 800 ms, and setPlayMusicInfo and setMute change state without
 * redrawing.
 */
package com.live.honey.live.soundeffect.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortaria.svgaplayer.view.SVGARVImageView;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.R;
import com.live.honey.live.bean.LiveMusicInfo;
import com.live.honey.live.soundeffect.event.DeleteMusicEvent;
import com.live.honey.live.soundeffect.utils.NewLiveMusicManager;
import com.live.honey.util.UIUtil;
import com.welvavik.core.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class SelectedMusicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Minimum gap in milliseconds between two accepted taps. Play and delete keep separate
     * timestamps, so one does not block the other.
     */
    private static final long CLICK_INTERVAL = 800;
    /**
     * Filled once from the constructor argument; later changes to the caller's list are not
     * reflected here.
     */
    private final List<LiveMusicInfo> liveMusicInfoList = new ArrayList<>();

    private Context context;


    /**
     * Entry treated as playing; rows are matched against it by id.
     */
    private LiveMusicInfo playMusicInfo = null;
    private long playClickTime = 0;
    private long deleteClickTime = 0;

    private boolean isMute = false;

    public SelectedMusicsAdapter(Context context, List<LiveMusicInfo> playlist) {
        liveMusicInfoList.clear();
        if (playlist != null) {
            liveMusicInfoList.addAll(playlist);
        }
        this.context = context;
    }

    /**
     * Returns null when nothing is playing, so the equals check in initData is false for every
     * row.
     */
    private String getPlayId() {
        if (playMusicInfo != null) {
            return playMusicInfo.getId();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return liveMusicInfoList == null ? 0 : liveMusicInfoList.size();
    }

    private void initData(View convertView, final int position) {
        // Any exception while binding is printed and swallowed, which can leave the row only
        // partly bound.
        try {
            if (position < liveMusicInfoList.size()) {
                TextView num_view = convertView.findViewById(R.id.num_view);
                TextView song_view = convertView.findViewById(R.id.song_view);
                TextView singer_view = convertView.findViewById(R.id.singer_view);
                ImageView delete_view = convertView.findViewById(R.id.delete_view);
                SVGARVImageView svga_view = convertView.findViewById(R.id.svga_view);

                num_view.setText(String.valueOf(position + 1));
                song_view.setText(liveMusicInfoList.get(position).getTitle());
                singer_view.setText(liveMusicInfoList.get(position).getArtist());

                if (liveMusicInfoList.get(position).getId().equals(getPlayId())) {
                    num_view.setVisibility(View.GONE);
                    song_view.setTextColor(UIUtil.getColor(R.color.color_fe3666));
                    svga_view.setVisibility(View.VISIBLE);
                    svga_view.startSVGAAnim("room_live_online.svga", 0);
                } else {
                    num_view.setVisibility(View.VISIBLE);
                    song_view.setTextColor(UIUtil.getColor(R.color.white));
                    // Stops the animation fully so a recycled row that was highlighted before does
                    // not keep animating.
                    svga_view.stopAnimCompletely();
                    svga_view.setVisibility(View.GONE);
                }

                // Passes the adapter position, captured at bind time, to playMusic as the song
                // index.
                convertView.setOnClickListener(v -> {
                    if (!isMute) {
                        final long current = System.currentTimeMillis();
                        // Example: with an accepted tap at 1000 ms, a tap at 1500 ms (gap 500) is
                        // ignored and one at 1900 ms (gap 900) plays. The timestamp only moves on
                        // success, so a failed play does not start the wait.
                        if (Math.abs(current - playClickTime) > CLICK_INTERVAL) {
                            boolean result = NewLiveMusicManager.getInstance().getMusicPlayHelper().playMusic(position);
                            // On failure the toast appears, and the highlighted song and timestamp
                            // stay as they were.
                            if (!result) {
                                Toaster.show(R.string.hani_music_file_not_found);
                                return;
                            }

                            playMusicInfo = liveMusicInfoList.get(position);
                            notifyDataSetChanged();
                            playClickTime = current;
                        }
                    }
                });

                delete_view.setOnClickListener(v -> {
                    final long current = System.currentTimeMillis();
                    if (Math.abs(current - deleteClickTime) > CLICK_INTERVAL) {
                        // Checked again because earlier deletes may have shrunk the list since
                        // this row was bound with its old position.
                        if (position < liveMusicInfoList.size()) {
                            LiveMusicInfo removed = liveMusicInfoList.remove(position);
                            // Redraws all rows so the remaining numbers shift down.
                            notifyDataSetChanged();

                            if (removed != null) {
                                NewLiveMusicManager.getInstance().deleteMyMusic(removed);
                                Toaster.show(R.string.hani_remove_song_from_playlist);
                            }
                            // Dispatched after the removal and outside the null check, and then
                            // the delete timestamp is updated.
                            NotifyDispatcher.dispatchEvent(new DeleteMusicEvent(removed));
                            deleteClickTime = current;
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final View convertView = holder.itemView;
        initData(convertView, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.list_item_selected_music, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dpToPxFloat(60)));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Only stores the entry; the highlight shows up the next time rows are bound.
     */
    public void setPlayMusicInfo(final LiveMusicInfo info) {
        playMusicInfo = info;
    }

    /**
     * While muted, row taps do nothing, but delete still works.
     */
    public void setMute(final boolean isMute) {
        this.isMute = isMute;
    }
}
