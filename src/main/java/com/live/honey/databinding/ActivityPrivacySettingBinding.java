/*
 * Binds activity_privacy_setting, a LinearLayout root with a single SwitchCompat, to typed fields.
 * inflate loads the layout without attaching it, optionally adds the root to the parent, and calls
 * bind. bind looks up R.id.switch_prevent_track and either builds the binding or throws a
 * NullPointerException that names the missing resource.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class ActivityPrivacySettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from R.id.switch_prevent_track, whose name is ordered differently from this field's,
     * so search the layout by the ID.
     */
    @NonNull
    public final SwitchCompat preventTrackSwitch;

    public ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchCompat preventTrackSwitch) {
        this.rootView = rootView;
        this.preventTrackSwitch = preventTrackSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must place getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
        if (attachToParent) {
            // Dereferences parent, so attachToParent set to true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.switch_prevent_track;
            SwitchCompat switchPreventTrack = ViewBindings.findChildViewById(rootView, id);
            if (switchPreventTrack == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout, and it throws ClassCastException
            // otherwise.
            return new ActivityPrivacySettingBinding((LinearLayout) rootView, switchPreventTrack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
