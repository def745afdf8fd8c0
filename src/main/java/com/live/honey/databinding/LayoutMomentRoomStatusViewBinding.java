/*
 * Binds the moment room status layout to final fields: a heat icon and value, hot and rank icons,
 * an online animation view and a title. inflate adds the layout's views straight into the given
 * parent and then hands that parent to bind. bind looks up the seven children by id in a fixed
 * order, and either builds the binding or throws naming the first id it could not find. getRoot
 * returns the view passed to bind, which after inflate is the parent itself.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGARVImageView;
import com.live.honey.R;

public final class LayoutMomentRoomStatusViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView heatIcon;

    @NonNull
    public final TypeCompatTextView heatValueText;

    @NonNull
    public final LinearLayout heatView;

    @NonNull
    public final ImageView hotIcon;

    @NonNull
    public final ImageView rankIcon;

    @NonNull
    public final SVGARVImageView roomOnlineSvga;

    @NonNull
    public final TypeCompatTextView titleText;

    public LayoutMomentRoomStatusViewBinding(@NonNull View rootView, @NonNull ImageView heatIcon,
            @NonNull TypeCompatTextView heatValueText, @NonNull LinearLayout heatView,
            @NonNull ImageView hotIcon, @NonNull ImageView rankIcon,
            @NonNull SVGARVImageView roomOnlineSvga, @NonNull TypeCompatTextView titleText) {
        this.rootView = rootView;
        this.heatIcon = heatIcon;
        this.heatValueText = heatValueText;
        this.heatView = heatView;
        this.hotIcon = hotIcon;
        this.rankIcon = rankIcon;
        this.roomOnlineSvga = roomOnlineSvga;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentRoomStatusViewBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that, when a break leaves the block, it still holds
        // the id of the view that came back null.
        int id;
        // Breaks out with id set to the first required view that is missing.
        missingId: {
            // ViewBindings.findChildViewById searches only below rootView, not rootView itself; if
            // rootView is not a ViewGroup this first lookup returns null and the error names
            // heat_iv.
            id = R.id.heat_iv;
            ImageView heatIcon = ViewBindings.findChildViewById(rootView, id);
            if (heatIcon == null) {
                break missingId;
            }

            id = R.id.heat_value_tv;
            TypeCompatTextView heatValueText = ViewBindings.findChildViewById(rootView, id);
            if (heatValueText == null) {
                break missingId;
            }

            id = R.id.heat_view;
            LinearLayout heatView = ViewBindings.findChildViewById(rootView, id);
            if (heatView == null) {
                break missingId;
            }

            id = R.id.icon_hot_iv;
            ImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
            if (hotIcon == null) {
                break missingId;
            }

            id = R.id.rank_iv;
            ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
            if (rankIcon == null) {
                break missingId;
            }

            id = R.id.room_online_svga;
            SVGARVImageView roomOnlineSvga = ViewBindings.findChildViewById(rootView, id);
            if (roomOnlineSvga == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TypeCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view, so every field of the new
            // binding is non-null.
            return new LayoutMomentRoomStatusViewBinding(rootView, heatIcon, heatValueText,
                    heatView, hotIcon, rankIcon, roomOnlineSvga, titleText);
        }
        // getResourceName gives the full package:type/entry name of the failing id, such as
        // heat_value_tv's, for the message; lookups after the failing one are never attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutMomentRoomStatusViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is both where the inflated views go and the root that bind searches, so a
        // null parent leaves nothing to attach to or search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent; bind then searches all
        // of parent's children, so views already in parent with the same ids may be matched first.
        inflater.inflate(R.layout.layout_moment_room_status_view, parent);
        return bind(parent);
    }
}
