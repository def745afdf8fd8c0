/*
 * Binds activity_phone_bind_status to typed references for its status icon and texts, a reminder
 * icon and title, a country flag icon, a centre layout, an app RecyclerView, and the operate and
 * change-phone texts. inflate loads the layout unattached, adds it to the parent only on request,
 * and calls bind. bind resolves eleven required IDs in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Fourteen fields come from those eleven
 * lookups plus the root, because two text views are each stored under two names.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityPhoneBindStatusBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView appRecyclerView;

    @NonNull
    public final LinearLayout bindCenterLayout;

    /**
     * Filled from R.id.bind_other_app_view, an ID that does not match this field's name, so search
     * the layout by that ID.
     */
    @NonNull
    public final RelativeLayout bindOtherAppLayout;

    /**
     * Filled from R.id.bind_phone_remind_iv, and the title text below comes from
     * R.id.bind_phone_remind_title_tv.
     */
    @NonNull
    public final ImageView bindPhoneRemindIcon;

    @NonNull
    public final TypeCompatTextView bindPhoneRemindTitle;

    @NonNull
    public final TypeCompatTextView bindStatusDesc;

    @NonNull
    public final ImageView bindStatusIcon;

    @NonNull
    public final TypeCompatTextView bindStatusTitle;

    /**
     * Same TypeCompatTextView instance as changePhoneTv, since both come from
     * R.id.change_phone_tv.
     */
    @NonNull
    public final TypeCompatTextView changePhoneText;

    @NonNull
    public final ImageView countryFlagIcon;

    /**
     * Same instance as operateTv, since both are taken from R.id.operate_tv.
     */
    @NonNull
    public final TypeCompatTextView operateText;

    @NonNull
    public final TypeCompatTextView changePhoneTv;

    @NonNull
    public final TypeCompatTextView operateTv;

    public ActivityPhoneBindStatusBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView appRecyclerView, @NonNull LinearLayout bindCenterLayout,
            @NonNull RelativeLayout bindOtherAppLayout, @NonNull ImageView bindPhoneRemindIcon,
            @NonNull TypeCompatTextView bindPhoneRemindTitle,
            @NonNull TypeCompatTextView bindStatusDesc, @NonNull ImageView bindStatusIcon,
            @NonNull TypeCompatTextView bindStatusTitle,
            @NonNull TypeCompatTextView changePhoneText, @NonNull ImageView countryFlagIcon,
            @NonNull TypeCompatTextView operateText, @NonNull TypeCompatTextView changePhoneTv,
            @NonNull TypeCompatTextView operateTv) {
        this.rootView = rootView;
        this.appRecyclerView = appRecyclerView;
        this.bindCenterLayout = bindCenterLayout;
        this.bindOtherAppLayout = bindOtherAppLayout;
        this.bindPhoneRemindIcon = bindPhoneRemindIcon;
        this.bindPhoneRemindTitle = bindPhoneRemindTitle;
        this.bindStatusDesc = bindStatusDesc;
        this.bindStatusIcon = bindStatusIcon;
        this.bindStatusTitle = bindStatusTitle;
        this.changePhoneText = changePhoneText;
        this.countryFlagIcon = countryFlagIcon;
        this.operateText = operateText;
        this.changePhoneTv = changePhoneTv;
        this.operateTv = operateTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneBindStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root has to be placed by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneBindStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_phone_bind_status, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneBindStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so when several IDs are absent the exception names the
            // earliest. For example, app_recycler_view is reported before bind_center_layout.
            id = R.id.app_recycler_view;
            RecyclerView appRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (appRecyclerView == null) {
                break missingId;
            }

            id = R.id.bind_center_layout;
            LinearLayout bindCenterLayout = ViewBindings.findChildViewById(rootView, id);
            if (bindCenterLayout == null) {
                break missingId;
            }

            // The ID name differs from the field name, and the view found here ends up in
            // bindOtherAppLayout.
            id = R.id.bind_other_app_view;
            RelativeLayout bindOtherAppView = ViewBindings.findChildViewById(rootView, id);
            if (bindOtherAppView == null) {
                break missingId;
            }

            id = R.id.bind_phone_remind_iv;
            ImageView bindPhoneRemindIv = ViewBindings.findChildViewById(rootView, id);
            if (bindPhoneRemindIv == null) {
                break missingId;
            }

            id = R.id.bind_phone_remind_title_tv;
            TypeCompatTextView bindPhoneRemindTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (bindPhoneRemindTitleTv == null) {
                break missingId;
            }

            id = R.id.bind_status_desc_tv;
            TypeCompatTextView bindStatusDescTv = ViewBindings.findChildViewById(rootView, id);
            if (bindStatusDescTv == null) {
                break missingId;
            }

            id = R.id.bind_status_iv;
            ImageView bindStatusIv = ViewBindings.findChildViewById(rootView, id);
            if (bindStatusIv == null) {
                break missingId;
            }

            id = R.id.bind_status_title_tv;
            TypeCompatTextView bindStatusTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (bindStatusTitleTv == null) {
                break missingId;
            }

            // This single lookup supplies two constructor arguments, changePhoneText and
            // changePhoneTv.
            id = R.id.change_phone_tv;
            TypeCompatTextView changePhoneTv = ViewBindings.findChildViewById(rootView, id);
            if (changePhoneTv == null) {
                break missingId;
            }

            id = R.id.country_flag_iv;
            ImageView countryFlagIv = ViewBindings.findChildViewById(rootView, id);
            if (countryFlagIv == null) {
                break missingId;
            }

            // This is the last lookup, and operate_tv also fills two fields, operateText and
            // operateTv.
            id = R.id.operate_tv;
            TypeCompatTextView operateTv = ViewBindings.findChildViewById(rootView, id);
            if (operateTv == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly, because several parameters share
            // a type and a swap would not fail to compile. changePhoneTv and operateTv are passed
            // twice, first into changePhoneText and operateText, then into changePhoneTv and
            // operateTv.
            return new ActivityPhoneBindStatusBinding((RelativeLayout) rootView, appRecyclerView,
                    bindCenterLayout, bindOtherAppView, bindPhoneRemindIv,
                    bindPhoneRemindTitleTv, bindStatusDescTv, bindStatusIv,
                    bindStatusTitleTv, changePhoneTv, countryFlagIv, operateTv, changePhoneTv,
                    operateTv);
        }
        // Converts the numeric ID that caused the jump into its resource name so the message says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
