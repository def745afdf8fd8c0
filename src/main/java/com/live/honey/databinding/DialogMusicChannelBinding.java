/*
 * Binds the dialog_music_channel resource: a ConstraintLayout root with a RecyclerView, an image,
 * a PlayingMusicView and a title text. The root is exposed twice, as root and as layout, and both
 * fields hold the same object. inflate builds and optionally attaches the tree. bind resolves four
 * child ids in order and throws on the first absent one.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.live.soundeffect.view.PlayingMusicView;

/**
 * Class for a translated layout resource
 */
public final class DialogMusicChannelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView channelRecyclerview;

    /**
     * Same object as root: bind fills it by casting the root view itself, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView localView;

    @NonNull
    public final PlayingMusicView playingMusicView;

    @NonNull
    public final TypeCompatTextView titleTv;

    /**
     * Parameter order differs from field order: layout comes fifth, after playingMusicView, and
     * bind passes its arguments in this constructor order.
     */
    public DialogMusicChannelBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView channelRecyclerview, @NonNull ImageView localView,
            @NonNull PlayingMusicView playingMusicView, @NonNull ConstraintLayout layout,
            @NonNull TypeCompatTextView titleTv) {
        this.root = root;
        this.channelRecyclerview = channelRecyclerview;
        this.localView = localView;
        this.playingMusicView = playingMusicView;
        this.layout = layout;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogMusicChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the inflated root, which bind casts twice
        // to ConstraintLayout. A true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_music_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMusicChannelBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error names the first missing one.
        int id;
        missingId: {
            id = R.id.channel_recyclerview;
            RecyclerView channelRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (channelRecyclerview == null) {
                break missingId;
            }

            id = R.id.local_view;
            ImageView localView = ViewBindings.findChildViewById(rootView, id);
            if (localView == null) {
                break missingId;
            }

            id = R.id.playing_music_view;
            PlayingMusicView playingMusicView = ViewBindings.findChildViewById(rootView, id);
            if (playingMusicView == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException here, before title_tv is checked. A tree that lacks title_tv and
            // also has the wrong root type therefore reports the cast, not the id.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.title_tv;
            TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new DialogMusicChannelBinding((ConstraintLayout) rootView, channelRecyclerview,
                    localView, playingMusicView, layout, titleTv);
        }
        // id is the failed lookup. For example, a missing playing_music_view leaves id at
        // R.id.playing_music_view, and title_tv is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
