/*
 * Static helpers that fill call screen views from a User: the avatar image, the avatar frame and
 * the ripple colour. Image loading is handed to UserImageLoader along with an owner object. The
 * frame helper chooses between an animated SVGA frame and a static border image. A null user
 * leaves the views unchanged.
 */
package com.live.honey.module.voice.views;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.elmelin.hiui.HJLOG;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.bean.User;
import com.live.honey.perf.level.QualityFallback;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.SvgaLoaderCallback;
import com.live.honey.util.glide.UiWidgetSvgaLoader;
import com.live.honey.util.glide.UserImageLoader;
import com.live.honey.view.RippleView;

public class AvatarProxy {
    public static void setAvatar(Object owner, ImageView imageView, User user) {
        if (user == null) {
            return;
        }
        setAvatarUrl(owner, imageView, user.getAvatar());
    }

    public static void setAvatarUrl(Object owner, ImageView imageView, String url) {
        setAvatarWithDefault(owner, imageView, url, 0);
    }

    public static void setAvatarWithDefault(Object owner, ImageView imageView, String url, int placeHolder) {
        UserImageLoader.avatar(owner, imageView, url, placeHolder);
    }

    public static void setAvatarBorder(Object owner, ImageView imageView, String url) {
        UserImageLoader.avatarBorder(owner, imageView, url);
    }

    public static void setAvatarFrame(Object owner, SVGAImageView imageView, User user) {
        if (user == null) {
            return;
        }
        // The animated frame is used only when the device reports enough memory and the user has a
        // dynamic border URL; otherwise the static border path below runs.
        if (QualityFallback.INSTANCE.getHasEnoughMemory() && !TextUtils.isEmpty(user.getDynamicAvatarBorder())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setSvgaApplier(UiWidgetSvgaLoader.INSTANCE.avatarFrame());
            imageView.startSVGAAnimWithListener(user.getDynamicAvatarBorder(), 0, new SvgaLoaderCallback() {
                @NonNull
                @Override
                public String getScene() {
                    return "user.avatarFrame";
                }

                // If the animation resource fails to load, the same view falls back to the static
                // border image, or is hidden when there is none, exactly as in the non-animated
                // path below.
                @Override
                public void loadResError(@NonNull String error) {
                    super.loadResError(error);
                    HJLOG.instance.error("AvatarProxy", error);
                    // fallback static avatar frame
                    if (!TextUtils.isEmpty(user.getAvatarBorder())) {
                        imageView.setVisibility(View.VISIBLE);
                        setAvatarBorder(owner, imageView, user.getAvatarBorder());
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }
            });
            // Returning here keeps the static path from also running while the animation loads.
            return;
        }
        if (!TextUtils.isEmpty(user.getAvatarBorder())) {
            imageView.setVisibility(View.VISIBLE);
            setAvatarBorder(owner, imageView, user.getAvatarBorder());
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
     * non-empty circleColor must be a valid colour string. An empty or null value uses the
     * color_ffffff10 resource instead.
     */
    public static void setCircleColor(RippleView rippleView, User user) {
        if (user == null) {
            return;
        }
        if (!TextUtils.isEmpty(user.circleColor)) {
            rippleView.setPointColor(Color.parseColor(user.circleColor));
        } else {
            rippleView.setPointColor(UIUtil.getColor(R.color.color_ffffff10));
        }
    }
}
