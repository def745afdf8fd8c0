/*
 * Collects the views of the fragment_chat layout into one object: the top bar with back, more,
 * avatar and title views, the message list, the emoji and audio-record panels, a nested binding
 * for the bottom bar, and several ViewStubs for views inflated later. inflate builds the tree from
 * the layout and passes its root to bind. bind resolves each child by id in a fixed sequence and
 * then calls the constructor. The root is an AirPanelLinearLayout and is exposed twice, as
 * rootView and as chatContainer, so both fields refer to the same object.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.message.emoji.ChatEmojiView;
import com.live.honey.module.message.recordview.ChatAudioRecordView;
import com.live.honey.module.message.view.AirPanelLinearLayout;
import com.live.honey.view.NoPermissionView;
import com.live.honey.view.SCImageView;

public final class FragmentChatBinding implements ViewBinding {
    /**
     * The same instance as chatContainer; getRoot returns this field.
     */
    @NonNull
    public final AirPanelLinearLayout rootView;

    /**
     * A separate AirPanelLinearLayout found by id inside the root, not the root itself.
     */
    @NonNull
    public final AirPanelLinearLayout airPanelSubLayout;

    @NonNull
    public final ChatAudioRecordView audioRecordView;

    @NonNull
    public final FrameLayout avatarFrame;

    @NonNull
    public final RelativeLayout avatarFrameView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnMore;

    @NonNull
    public final FrameLayout chatAnchorAwardTaskFrameView;

    @NonNull
    public final SCImageView chatAvatarIv;

    @NonNull
    public final TypeCompatTextView chatTitleFriendIv;

    @NonNull
    public final RelativeLayout chatTopBar;

    @NonNull
    public final ChatEmojiView containerBitmoji;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TypeCompatTextView followTv;

    /**
     * Not looked up by id: bind assigns the cast root here, so changing one of these root fields
     * in code means handling the other as well.
     */
    @NonNull
    public final AirPanelLinearLayout chatContainer;

    /**
     * Holds a nested binding object rather than a view; bind builds it from the layout_chat_bottom
     * view, so its own fields cover that part of the screen.
     */
    @NonNull
    public final LayoutChatBottomBarBinding layoutChatBottomBar;

    @NonNull
    public final NoPermissionView nopermissionView;

    @NonNull
    public final LinearLayout parentLayout;

    /**
     * Typed as a plain View, so any element carrying this id satisfies the lookup.
     */
    @NonNull
    public final View placeHolderLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TypeCompatTextView roomTagTv;

    @NonNull
    public final LinearLayout titleRightView;

    @NonNull
    public final TypeCompatTextView toolbarTitle;

    /**
     * These ViewStub fields keep the stubs as found at bind time. A stub removes itself from the
     * hierarchy once it is inflated, so after that the field refers to a detached view, and the
     * inflated content has to be taken from the inflate call.
     */
    @NonNull
    public final ViewStub vsAiGeneratesChatSuggestion;

    @NonNull
    public final ViewStub vsAnchorAwardTaskEntrance;

    @NonNull
    public final ViewStub vsAnchorAwardTask;

    @NonNull
    public final ViewStub vsSuperLikeAvatar;

    @NonNull
    public final ViewStub vsUnreadMessageRemind;

    /**
     * Parameters are positional and many share a type, such as the two ImageViews, the ViewStubs
     * and the text views. Swapping two of them in the call in bind would still compile but would
     * wire the wrong view to a field.
     */
    public FragmentChatBinding(@NonNull AirPanelLinearLayout rootView,
            @NonNull AirPanelLinearLayout airPanelSubLayout,
            @NonNull ChatAudioRecordView audioRecordView, @NonNull FrameLayout avatarFrame,
            @NonNull RelativeLayout avatarFrameView, @NonNull ImageView btnBack,
            @NonNull ImageView btnMore, @NonNull FrameLayout chatAnchorAwardTaskFrameView,
            @NonNull SCImageView chatAvatarIv, @NonNull TypeCompatTextView chatTitleFriendIv,
            @NonNull RelativeLayout chatTopBar, @NonNull ChatEmojiView containerBitmoji,
            @NonNull FrameLayout contentLayout, @NonNull TypeCompatTextView followTv,
            @NonNull AirPanelLinearLayout chatContainer,
            @NonNull LayoutChatBottomBarBinding layoutChatBottomBar,
            @NonNull NoPermissionView nopermissionView, @NonNull LinearLayout parentLayout,
            @NonNull View placeHolderLayout, @NonNull RecyclerView recyclerView,
            @NonNull TypeCompatTextView roomTagTv, @NonNull LinearLayout titleRightView,
            @NonNull TypeCompatTextView toolbarTitle,
            @NonNull ViewStub vsAiGeneratesChatSuggestion,
            @NonNull ViewStub vsAnchorAwardTaskEntrance, @NonNull ViewStub vsAnchorAwardTask,
            @NonNull ViewStub vsSuperLikeAvatar, @NonNull ViewStub vsUnreadMessageRemind) {
        this.rootView = rootView;
        this.airPanelSubLayout = airPanelSubLayout;
        this.audioRecordView = audioRecordView;
        this.avatarFrame = avatarFrame;
        this.avatarFrameView = avatarFrameView;
        this.btnBack = btnBack;
        this.btnMore = btnMore;
        this.chatAnchorAwardTaskFrameView = chatAnchorAwardTaskFrameView;
        this.chatAvatarIv = chatAvatarIv;
        this.chatTitleFriendIv = chatTitleFriendIv;
        this.chatTopBar = chatTopBar;
        this.containerBitmoji = containerBitmoji;
        this.contentLayout = contentLayout;
        this.followTv = followTv;
        this.chatContainer = chatContainer;
        this.layoutChatBottomBar = layoutChatBottomBar;
        this.nopermissionView = nopermissionView;
        this.parentLayout = parentLayout;
        this.placeHolderLayout = placeHolderLayout;
        this.recyclerView = recyclerView;
        this.roomTagTv = roomTagTv;
        this.titleRightView = titleRightView;
        this.toolbarTitle = toolbarTitle;
        this.vsAiGeneratesChatSuggestion = vsAiGeneratesChatSuggestion;
        this.vsAnchorAwardTaskEntrance = vsAnchorAwardTaskEntrance;
        this.vsAnchorAwardTask = vsAnchorAwardTask;
        this.vsSuperLikeAvatar = vsSuperLikeAvatar;
        this.vsUnreadMessageRemind = vsUnreadMessageRemind;
    }

    @Override
    @NonNull
    public AirPanelLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens below so that bind
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        // A true flag requires a non-null parent, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Every lookup writes id first, so a break leaves id naming the first view that was not
        // found. For example, if btn_back and follow_tv are both missing, btn_back is reported,
        // because it comes earlier in the sequence.
        missingId: {
            id = R.id.airPanelSubLayout;
            AirPanelLinearLayout airPanelSubLayout = ViewBindings.findChildViewById(rootView, id);
            if (airPanelSubLayout == null) {
                break missingId;
            }

            id = R.id.audio_record_view;
            ChatAudioRecordView audioRecordView = ViewBindings.findChildViewById(rootView, id);
            if (audioRecordView == null) {
                break missingId;
            }

            id = R.id.avatar_frame;
            FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.avatar_frame_view;
            RelativeLayout avatarFrameView = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrameView == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_more;
            ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.chat_anchor_award_task_frame_view;
            FrameLayout chatAnchorAwardTaskFrameView = ViewBindings.findChildViewById(rootView, id);
            if (chatAnchorAwardTaskFrameView == null) {
                break missingId;
            }

            id = R.id.chat_avatar_iv;
            SCImageView chatAvatarIv = ViewBindings.findChildViewById(rootView, id);
            if (chatAvatarIv == null) {
                break missingId;
            }

            id = R.id.chat_title_friend_iv;
            TypeCompatTextView chatTitleFriendIv = ViewBindings.findChildViewById(rootView, id);
            if (chatTitleFriendIv == null) {
                break missingId;
            }

            id = R.id.chat_top_bar;
            RelativeLayout chatTopBar = ViewBindings.findChildViewById(rootView, id);
            if (chatTopBar == null) {
                break missingId;
            }

            id = R.id.container_bitmoji;
            ChatEmojiView containerBitmoji = ViewBindings.findChildViewById(rootView, id);
            if (containerBitmoji == null) {
                break missingId;
            }

            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.follow_tv;
            TypeCompatTextView followTv = ViewBindings.findChildViewById(rootView, id);
            if (followTv == null) {
                break missingId;
            }

            // The root is cast directly instead of being searched for, so this step cannot break
            // out. It does throw ClassCastException if the layout's root is not an
            // AirPanelLinearLayout.
            AirPanelLinearLayout chatContainer = (AirPanelLinearLayout) rootView;

            id = R.id.layout_chat_bottom;
            // The bottom bar is first found as an untyped View, because the field stores a binding
            // for it rather than a widget.
            View layoutChatBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutChatBottom == null) {
                break missingId;
            }
            // The nested bind call runs outside the missing-id check. Any exception it throws
            // leaves this method directly instead of going through the message below.
            LayoutChatBottomBarBinding layoutChatBottomBar = LayoutChatBottomBarBinding.bind(layoutChatBottom);

            id = R.id.nopermission_view;
            NoPermissionView nopermissionView = ViewBindings.findChildViewById(rootView, id);
            if (nopermissionView == null) {
                break missingId;
            }

            id = R.id.parent_layout;
            LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.place_holder_layout;
            // A missing placeholder still stops the whole bind, even though any view type would be
            // accepted.
            View placeHolderLayout = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.room_tag_tv;
            TypeCompatTextView roomTagTv = ViewBindings.findChildViewById(rootView, id);
            if (roomTagTv == null) {
                break missingId;
            }

            id = R.id.title_right_view;
            LinearLayout titleRightView = ViewBindings.findChildViewById(rootView, id);
            if (titleRightView == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TypeCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The stubs are looked up last; a missing stub aborts the bind just as a missing
            // widget does.
            id = R.id.vs_ai_generates_chat_suggestion_view;
            ViewStub vsAiGeneratesChatSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (vsAiGeneratesChatSuggestion == null) {
                break missingId;
            }

            id = R.id.vs_anchor_award_task_entrance_view;
            ViewStub vsAnchorAwardTaskEntrance = ViewBindings.findChildViewById(rootView, id);
            if (vsAnchorAwardTaskEntrance == null) {
                break missingId;
            }

            id = R.id.vs_anchor_award_task_view;
            ViewStub vsAnchorAwardTask = ViewBindings.findChildViewById(rootView, id);
            if (vsAnchorAwardTask == null) {
                break missingId;
            }

            id = R.id.vs_super_like_avatar;
            ViewStub vsSuperLikeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (vsSuperLikeAvatar == null) {
                break missingId;
            }

            id = R.id.vs_unread_message_remind_view;
            ViewStub vsUnreadMessageRemind = ViewBindings.findChildViewById(rootView, id);
            if (vsUnreadMessageRemind == null) {
                break missingId;
            }

            // Passing the cast root and chatContainer gives the two root fields the same object.
            return new FragmentChatBinding((AirPanelLinearLayout) rootView, airPanelSubLayout,
                    audioRecordView, avatarFrame, avatarFrameView, btnBack, btnMore,
                    chatAnchorAwardTaskFrameView, chatAvatarIv, chatTitleFriendIv, chatTopBar,
                    containerBitmoji, contentLayout, followTv, chatContainer, layoutChatBottomBar,
                    nopermissionView, parentLayout, placeHolderLayout, recyclerView, roomTagTv,
                    titleRightView, toolbarTitle, vsAiGeneratesChatSuggestion,
                    vsAnchorAwardTaskEntrance, vsAnchorAwardTask, vsSuperLikeAvatar,
                    vsUnreadMessageRemind);
        }
        // Resolves the id of the failed step to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
