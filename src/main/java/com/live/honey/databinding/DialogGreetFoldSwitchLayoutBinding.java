/*
 * Binds the dialog_greet_fold_switch_layout resource to typed final fields, so callers reach its
 * fifteen image, text, layout and switch children without repeated lookups. inflate builds the
 * view tree detached from any parent, attaches it on request and hands the root to bind. bind
 * looks up the fifteen child ids in a fixed order and stops at the first one absent. Only when all
 * are found does it cast the root to RelativeLayout and pass everything to the constructor. A
 * missing child ends in a NullPointerException naming that resource.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.bubble.BubbleLayout;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

/**
 * Class for a translated layout resource
 */
public final class DialogGreetFoldSwitchLayoutBinding implements ViewBinding {
    /**
     * The inflated layout's own top-level view, cast from the view given to bind; getRoot returns
     * this same reference.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TypeCompatTextView greetFoldSwitchDescTv;

    @NonNull
    public final ImageView greetFoldSwitchSetEntranceIv;

    @NonNull
    public final TypeCompatTextView greetFoldSwitchTitleTv;

    @NonNull
    public final ImageView greetFoldTagIv;

    @NonNull
    public final TypeCompatTextView greetFoldTitleTv;

    @NonNull
    public final RelativeLayout messageTopView;

    @NonNull
    public final ImageView oneUserIv;

    @NonNull
    public final BubbleLayout oneUserView;

    @NonNull
    public final RelativeLayout switchEffectSoundTitle;

    @NonNull
    public final SwitchCompat switchGreetFoldView;

    @NonNull
    public final RelativeLayout topBgView;

    @NonNull
    public final TypeCompatTextView twoTimeTv;

    @NonNull
    public final ImageView twoUserIv;

    public DialogGreetFoldSwitchLayoutBinding(@NonNull RelativeLayout root,
            @NonNull ImageView closeIv, @NonNull View dividerView,
            @NonNull TypeCompatTextView greetFoldSwitchDescTv,
            @NonNull ImageView greetFoldSwitchSetEntranceIv,
            @NonNull TypeCompatTextView greetFoldSwitchTitleTv, @NonNull ImageView greetFoldTagIv,
            @NonNull TypeCompatTextView greetFoldTitleTv,
            @NonNull RelativeLayout messageTopView, @NonNull ImageView oneUserIv,
            @NonNull BubbleLayout oneUserView, @NonNull RelativeLayout switchEffectSoundTitle,
            @NonNull SwitchCompat switchGreetFoldView, @NonNull RelativeLayout topBgView,
            @NonNull TypeCompatTextView twoTimeTv, @NonNull ImageView twoUserIv) {
        this.root = root;
        this.closeIv = closeIv;
        this.dividerView = dividerView;
        this.greetFoldSwitchDescTv = greetFoldSwitchDescTv;
        this.greetFoldSwitchSetEntranceIv = greetFoldSwitchSetEntranceIv;
        this.greetFoldSwitchTitleTv = greetFoldSwitchTitleTv;
        this.greetFoldTagIv = greetFoldTagIv;
        this.greetFoldTitleTv = greetFoldTitleTv;
        this.messageTopView = messageTopView;
        this.oneUserIv = oneUserIv;
        this.oneUserView = oneUserView;
        this.switchEffectSoundTitle = switchEffectSoundTitle;
        this.switchGreetFoldView = switchGreetFoldView;
        this.topBgView = topBgView;
        this.twoTimeTv = twoTimeTv;
        this.twoUserIv = twoUserIv;
    }

    /**
     * Satisfies ViewBinding so generic code can get the top-level view; the return type is
     * narrowed to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogGreetFoldSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater use the parent's layout
        // parameters for the root. It also makes the call return the layout root itself rather
        // than the parent, and leaves attachment to the explicit addView below, so the root is
        // added at most once.
        View root = inflater.inflate(R.layout.dialog_greet_fold_switch_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh tree, so a layout resource that lacks any required id fails here,
        // at creation, rather than later on first use.
        return bind(root);
    }

    /**
     * Works on any view whose tree carries these ids. The root must be a RelativeLayout or the
     * cast in the return throws ClassCastException, but that cast is reached only after all
     * fifteen lookups pass.
     */
    @NonNull
    public static DialogGreetFoldSwitchLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error names the first missing one.
        int id;
        // Labeled block: each break missingId jumps straight past the return to the error code
        // below, leaving id set to the lookup that failed.
        missingId: {
            id = R.id.close_iv;
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // when no view carries the id. The typed assignment casts the result without a check.
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.greet_fold_switch_desc_tv;
            TypeCompatTextView greetFoldSwitchDescTv = ViewBindings.findChildViewById(rootView, id);
            if (greetFoldSwitchDescTv == null) {
                break missingId;
            }

            id = R.id.greet_fold_switch_set_entrance_iv;
            ImageView greetFoldSwitchSetEntranceIv = ViewBindings.findChildViewById(rootView, id);
            if (greetFoldSwitchSetEntranceIv == null) {
                break missingId;
            }

            id = R.id.greet_fold_switch_title_tv;
            TypeCompatTextView greetFoldSwitchTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (greetFoldSwitchTitleTv == null) {
                break missingId;
            }

            id = R.id.greet_fold_tag_iv;
            ImageView greetFoldTagIv = ViewBindings.findChildViewById(rootView, id);
            if (greetFoldTagIv == null) {
                break missingId;
            }

            id = R.id.greet_fold_title_tv;
            TypeCompatTextView greetFoldTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (greetFoldTitleTv == null) {
                break missingId;
            }

            id = R.id.message_top_view;
            RelativeLayout messageTopView = ViewBindings.findChildViewById(rootView, id);
            if (messageTopView == null) {
                break missingId;
            }

            id = R.id.one_user_iv;
            ImageView oneUserIv = ViewBindings.findChildViewById(rootView, id);
            if (oneUserIv == null) {
                break missingId;
            }

            id = R.id.one_user_view;
            BubbleLayout oneUserView = ViewBindings.findChildViewById(rootView, id);
            if (oneUserView == null) {
                break missingId;
            }

            id = R.id.switch_effect_sound_title;
            RelativeLayout switchEffectSoundTitle = ViewBindings.findChildViewById(rootView, id);
            if (switchEffectSoundTitle == null) {
                break missingId;
            }

            id = R.id.switch_greet_fold_view;
            SwitchCompat switchGreetFoldView = ViewBindings.findChildViewById(rootView, id);
            if (switchGreetFoldView == null) {
                break missingId;
            }

            id = R.id.top_bg_view;
            RelativeLayout topBgView = ViewBindings.findChildViewById(rootView, id);
            if (topBgView == null) {
                break missingId;
            }

            id = R.id.two_time_tv;
            TypeCompatTextView twoTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (twoTimeTv == null) {
                break missingId;
            }

            id = R.id.two_user_iv;
            ImageView twoUserIv = ViewBindings.findChildViewById(rootView, id);
            if (twoUserIv == null) {
                break missingId;
            }

            // Reached only when all fifteen locals are non-null. Argument order must match the
            // constructor's parameter list, since several arguments share a type and a swap would
            // still compile.
            return new DialogGreetFoldSwitchLayoutBinding((RelativeLayout) rootView, closeIv,
                    dividerView, greetFoldSwitchDescTv, greetFoldSwitchSetEntranceIv,
                    greetFoldSwitchTitleTv, greetFoldTagIv, greetFoldTitleTv, messageTopView,
                    oneUserIv, oneUserView, switchEffectSoundTitle, switchGreetFoldView, topBgView,
                    twoTimeTv, twoUserIv);
        }
        // getResourceName turns the int id into a readable package:id/name string. For example, if
        // close_iv and divider_view exist but greet_fold_switch_desc_tv does not, id still holds
        // that third id and the message ends with id/greet_fold_switch_desc_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
