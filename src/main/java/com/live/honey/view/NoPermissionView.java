/*
 * Placeholder shown when an app permission is missing. It is white, centred and vertical, and
 * inflates a compact or full layout based on the halfLayout attribute. setNoPermission stores a
 * permission name and fills the icon, title and tag for photos, camera or microphone. The button
 * opens the app's system details settings so the user can grant the permission there.
 */
package com.live.honey.view;

import android.Manifest;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.live.honey.R;
import com.live.honey.util.PermissionHelper;

public class NoPermissionView extends LinearLayout {
    public boolean halfLayout;
    public String permission;

    public ImageView imageView;
    public TextView titleView;
    public TextView tagView;
    public TextView btnView;

    public NoPermissionView(Context context) {
        super(context);
        init(context, null);
    }

    public NoPermissionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NoPermissionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NoPermissionView);
            // Index 0 is the first attribute in the NoPermissionView styleable; it defaults to the
            // full layout.
            halfLayout = a.getBoolean(0, false);
            a.recycle();
        }

        // The layout is chosen once at construction; changing halfLayout later does not
        // re-inflate.
        if (halfLayout) {
            LayoutInflater.from(context).inflate(R.layout.layout_nopermission_half, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_nopermission, this);
        }

        imageView = findViewById(R.id.permission_image);
        titleView = findViewById(R.id.permission_title);
        tagView = findViewById(R.id.permission_tag);
        btnView = findViewById(R.id.permission_btn);

        // An empty listener makes the view clickable, so taps are consumed here and do not reach
        // views beneath it.
        setOnClickListener(v -> { });

        btnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.openAppDetailsSettings();
            }
        });
    }

    public void setNoPermission(String per) {
        this.permission = per;
        updateContent();
    }

    public final void updateContent() {
        // per must be non-null, since switching on a String calls hashCode; any other permission
        // leaves the current icon and texts unchanged.
        switch (permission) {
            case Manifest.permission.READ_MEDIA_IMAGES:
                imageView.setImageResource(R.drawable.icon_permission_storage);
                titleView.setText(R.string.text_photo_permission);
                tagView.setText(R.string.text_photo_permission_tag);
                break;
            case Manifest.permission.CAMERA:
                imageView.setImageResource(R.drawable.icon_permission_camera);
                titleView.setText(R.string.text_camera_permission);
                tagView.setText(R.string.text_camera_permission_tag);
                break;
            case Manifest.permission.RECORD_AUDIO:
                imageView.setImageResource(R.drawable.icon_permission_audio);
                titleView.setText(R.string.text_microphone_permission);
                tagView.setText(R.string.text_microphone_permission_tag);
                break;
        }
    }
}
