/*
 * Maps the fragment_profile_edit layout to twelve typed child views under a ConstraintLayout root.
 * inflate builds the tree and delegates to bind. bind checks the children in a fixed order, leaves
 * at the first absent one and throws with its resource name; otherwise it hands all of them to the
 * constructor. The fields are final, so a binding always refers to the views of the one tree it
 * was built from.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.me.view.AvatarEditView;
import com.live.honey.module.me.view.ProfileBaseInformationView;
import com.live.honey.module.me.view.ProfileBioView;
import com.live.honey.module.me.view.ProfileHobbiesView;

public final class FragmentProfileEditBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts its argument to ConstraintLayout only after all child lookups
     * succeed, so a root of another type fails with ClassCastException at that point.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AvatarEditView avatarEditView;

    @NonNull
    public final ConstraintLayout avatarFrame;

    @NonNull
    public final LinearLayout editAlbumBoxView;

    @NonNull
    public final TypeCompatTextView editAlbumFirstTv;

    @NonNull
    public final RecyclerView editAlbumRecycleView;

    @NonNull
    public final ProfileBaseInformationView profileBaseInformation;

    @NonNull
    public final ProfileBioView profileBio;

    @NonNull
    public final TypeCompatTextView profileEditAvatarTitle;

    @NonNull
    public final TypeCompatTextView profileGuideTv;

    @NonNull
    public final ProfileHobbiesView profileHobbies;

    @NonNull
    public final TypeCompatTextView registerEditAlbumDescTv;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Assigns the arguments unchanged. Four parameters share the type TypeCompatTextView, so a
     * caller passing them by position must keep this order, or the fields swap without any compile
     * error.
     */
    public FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarEditView avatarEditView, @NonNull ConstraintLayout avatarFrame,
            @NonNull LinearLayout editAlbumBoxView, @NonNull TypeCompatTextView editAlbumFirstTv,
            @NonNull RecyclerView editAlbumRecycleView,
            @NonNull ProfileBaseInformationView profileBaseInformation,
            @NonNull ProfileBioView profileBio,
            @NonNull TypeCompatTextView profileEditAvatarTitle,
            @NonNull TypeCompatTextView profileGuideTv, @NonNull ProfileHobbiesView profileHobbies,
            @NonNull TypeCompatTextView registerEditAlbumDescTv,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.avatarEditView = avatarEditView;
        this.avatarFrame = avatarFrame;
        this.editAlbumBoxView = editAlbumBoxView;
        this.editAlbumFirstTv = editAlbumFirstTv;
        this.editAlbumRecycleView = editAlbumRecycleView;
        this.profileBaseInformation = profileBaseInformation;
        this.profileBio = profileBio;
        this.profileEditAvatarTitle = profileEditAvatarTitle;
        this.profileGuideTv = profileGuideTv;
        this.profileHobbies = profileHobbies;
        this.registerEditAlbumDescTv = registerEditAlbumDescTv;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates and binds in one call; with attachToParent true, parent must be non-null because
     * addView is invoked on it.
     */
    @NonNull
    public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent without attaching lets the root get layout params derived
        // from parent, while the attach is done separately just below.
        View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the IDs from avatarEditView through scrollView in turn; the exception names only the
     * first gap, so if both profileBio and scrollView are absent, the message cites profileBio.
     */
    @NonNull
    public static FragmentProfileEditBinding bind(@NonNull View rootView) {
        // id keeps the ID of the last lookup so a missing view can be named in the error.
        int id;
        // Every break jumps past the return to the exception code, carrying the ID set just before
        // the failed lookup.
        missingId: {
            id = R.id.avatarEditView;
            // The generic lookup casts to AvatarEditView, so a view of another class under this ID
            // raises ClassCastException here rather than reaching the null check.
            AvatarEditView avatarEditView = ViewBindings.findChildViewById(rootView, id);
            if (avatarEditView == null) {
                break missingId;
            }

            id = R.id.avatar_frame;
            ConstraintLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.edit_album_box_view;
            LinearLayout editAlbumBoxView = ViewBindings.findChildViewById(rootView, id);
            if (editAlbumBoxView == null) {
                break missingId;
            }

            id = R.id.edit_album_first_tv;
            TypeCompatTextView editAlbumFirstTv = ViewBindings.findChildViewById(rootView, id);
            if (editAlbumFirstTv == null) {
                break missingId;
            }

            id = R.id.editAlbumRecycleView;
            RecyclerView editAlbumRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (editAlbumRecycleView == null) {
                break missingId;
            }

            id = R.id.profileBaseInformation;
            ProfileBaseInformationView profileBaseInformation = ViewBindings.findChildViewById(rootView, id);
            if (profileBaseInformation == null) {
                break missingId;
            }

            id = R.id.profileBio;
            ProfileBioView profileBio = ViewBindings.findChildViewById(rootView, id);
            if (profileBio == null) {
                break missingId;
            }

            id = R.id.profile_edit_avatar_title;
            TypeCompatTextView profileEditAvatarTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileEditAvatarTitle == null) {
                break missingId;
            }

            id = R.id.profileGuideTv;
            TypeCompatTextView profileGuideTv = ViewBindings.findChildViewById(rootView, id);
            if (profileGuideTv == null) {
                break missingId;
            }

            id = R.id.profileHobbies;
            ProfileHobbiesView profileHobbies = ViewBindings.findChildViewById(rootView, id);
            if (profileHobbies == null) {
                break missingId;
            }

            id = R.id.register_edit_album_descTv;
            TypeCompatTextView registerEditAlbumDescTv = ViewBindings.findChildViewById(rootView, id);
            if (registerEditAlbumDescTv == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Runs only when all twelve lookups succeeded; the argument order must match the
            // constructor's parameters.
            return new FragmentProfileEditBinding((ConstraintLayout) rootView, avatarEditView,
                    avatarFrame, editAlbumBoxView, editAlbumFirstTv, editAlbumRecycleView,
                    profileBaseInformation, profileBio, profileEditAvatarTitle, profileGuideTv,
                    profileHobbies, registerEditAlbumDescTv, scrollView);
        }
        // getResourceName turns the numeric ID of the failed lookup into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
