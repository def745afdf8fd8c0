/*
 * Turns a CustomNotificationBean into a posted system notification, picking one of three builders
 * by the bean's type. prepareAndShowNotification is the entry point: it records first-push and
 * state reports, then either dispatches right away or, on a background thread, draws a button
 * background and loads the large icon before dispatching on the main thread. dispatchNotification
 * routes type 0 to a basic notification, type 1 to a media-style one, and every other type to a
 * RemoteViews layout. All three paths share the group, priority, auto-cancel settings and the same
 * tap intent into NotificationTransferActivity.
 */
package com.live.honey.module.notification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.tortaria.svgaplayer.corner.BitmapFillet;
import com.live.honey.R;
import com.live.honey.bean.CustomNotificationBean;
import com.live.honey.util.ImageUtils;
import com.live.honey.util.SPKeyConstants;
import com.live.honey.util.UIUtil;
import com.live.honey.util.datatrack.DataTrackManager;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.glide.OnImageRequestListener;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;
import com.blankj.utilcode.util.SPUtils;

public class PassThroughNotificationUtil {

    /**
     * Created lazily by showMediaNotification and never cleared in this class, so later media
     * notifications reuse the same session.
     */
    private static MediaSessionCompat sMediaSession;

    /**
     * Bypasses the preparation in prepareAndShowNotification, so the bean must already carry any
     * bitmaps the chosen builder needs.
     */
    public static void postNotification(CustomNotificationBean customMessage) {
        dispatchNotification(customMessage);
    }

    /**
     * Starts the transfer screen immediately with the same four extras that attachContentIntent
     * puts on a notification tap, so both routes hand the screen identical data.
     */
    public static void startTransferActivity(CustomNotificationBean.ExtBean extBean) {
        if (extBean == null) {
            return;
        }
        Intent intent = new Intent(AppContext.getContext(), NotificationTransferActivity.class);
        intent.putExtra("gotoStr", extBean.getGotoStr());
        intent.putExtra("userID", extBean.getUserID());
        intent.putExtra("notiPushType", extBean.getNotiPushType());
        intent.putExtra("src", extBean.getSrc());
        // NEW_TASK is needed because the start uses the application context rather than an
        // activity; CLEAR_TASK drops whatever task the screen would otherwise join.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Sets the tap action of a notification under construction; with a null builder or null ext
     * the notification is left without a tap action.
     */
    public static void attachContentIntent(int notifyId, NotificationCompat.Builder builder, CustomNotificationBean.ExtBean extBean) {
        if (builder == null || extBean == null) {
            return;
        }
        Intent intent = new Intent(AppContext.getContext(), NotificationTransferActivity.class);
        intent.putExtra("gotoStr", extBean.getGotoStr());
        intent.putExtra("userID", extBean.getUserID());
        intent.putExtra("notiPushType", extBean.getNotiPushType());
        intent.putExtra("src", extBean.getSrc());
        // Using the notification id as request code keeps PendingIntents of different
        // notifications apart, so one tap does not reuse another's extras; ONE_SHOT lets the
        // intent fire only once.
        PendingIntent contentIntent = PendingIntent.getActivity(
                AppContext.getContext(),
                notifyId,
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
        );
        builder.setContentIntent(contentIntent);
    }


    /**
     * Loads the bean's largeIcon URL and always ends by calling postNotification on the main
     * thread, with a shaped bitmap on success or with no bitmap on error.
     */
    public static void loadLargeIcon(CustomNotificationBean bean) {
        ImgLoadUtil.loadIntoViewWithProgress(AppContext.getContext(), bean.getLargeIcon(), new OnImageRequestListener() {
            @Override
            public void onImageReady(Bitmap resource) {
                // Scaling, compressing and rounding run off the main thread; only the final
                // dispatch is posted back.
                MoliveThreadUtils.execute(ThreadType.Normal, () -> {
                    Bitmap bitmap = Bitmap.createScaledBitmap(resource, UIUtil.dpToPx(48), UIUtil.dpToPx(48), true);
                    bitmap = ImageUtils.compressBitmap(bitmap, 8, false);
                    // Type 2 gets a 4dp rounded rectangle; every other type gets a radius of half
                    // the shorter side, which turns the square into a circle, e.g. a 144 px square
                    // gets radius 72.
                    if (bean.getType() == 2) {
                        bitmap = BitmapFillet.Companion.fillet(bitmap, UIUtil.dpToPxFloat(4), BitmapFillet.Corner.CORNER_ALL);
                    } else {
                        int size = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2;
                        bitmap = BitmapFillet.Companion.fillet(bitmap, size, BitmapFillet.Corner.CORNER_ALL);
                    }
                    bean.setLargeBitmap(bitmap);
                    MainThreadExecutor.post(() -> {
                        postNotification(bean);
                    });
                });
            }

            // Without a large bitmap, showCustomLayoutNotification and showMediaNotification
            // return early, so after a failed load only a type 0 bean still produces a
            // notification.
            @Override
            public void onError() {
                MainThreadExecutor.post(() -> {
                    postNotification(bean);
                });
            }
        });
    }

    /**
     * Main entry for an incoming push bean; null beans are ignored before any report is made.
     */
    public static void prepareAndShowNotification(CustomNotificationBean bean) {
        if (bean == null) {
            return;
        }
        // The first push received after the flag is unset flushes pending tracking events once;
        // setting the flag prevents later flushes.
        if (!SPUtils.getInstance().getBoolean(SPKeyConstants.OLD_UPGRADE_FIRST_PUSH_RECEIVE_KEY, false)) {
            DataTrackManager.flushEvents();
            SPUtils.getInstance().put(SPKeyConstants.OLD_UPGRADE_FIRST_PUSH_RECEIVE_KEY, true);
        }
        if (bean.getExt() != null) {
            PushReport.INSTANCE.reportStatePush(bean.getExt().getNotiPushType());
        }
        // With no icon URL and no button there is nothing to prepare, so dispatch happens
        // synchronously on the caller's thread.
        if (TextUtils.isEmpty(bean.getLargeIcon()) && bean.getButton() == null) {
            dispatchNotification(bean);
        } else {
            // Button drawing and the icon load happen here, so the bean's button background is set
            // before loadLargeIcon or the posted dispatch reads it.
            MoliveThreadUtils.execute(ThreadType.Normal, () -> {
                if (bean.getButton() != null) {
                    // Draws the gradient background of the notification button
                    boolean isRename = bean.getType() == 3;
                    // Type 3 uses a 64x34dp button, all other types 48x24dp; the same size is used
                    // for the gradient span and the rounded rectangle.
                    int width = UIUtil.dpToPx(isRename ? 64 : 48);
                    int height = UIUtil.dpToPx(isRename ? 34 : 24);
                    // The gradient runs from the bottom-left corner (start color) to the top-right
                    // corner (end color); colors are parsed from the button's strings.
                    Shader linearGradient = new LinearGradient(0f, height,
                            width, 0,
                            Color.parseColor(bean.getButton().getStartColor()),
                            Color.parseColor(bean.getButton().getEndColor()), Shader.TileMode.CLAMP);
                    Paint paint = new Paint();
                    paint.setDither(true);
                    paint.setShader(linearGradient);
                    Bitmap bookmark = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bookmark);
                    RectF rectF = new RectF(0, 0, width, height);
                    // A 17dp radius equals half of the 34dp height, giving fully rounded ends on
                    // the type 3 button.
                    canvas.drawRoundRect(rectF, UIUtil.dpToPx(17), UIUtil.dpToPx(17), paint);
                    bean.getButton().setBackground(bookmark);
                }
                // A button without an icon URL still needs a main-thread dispatch; with an icon
                // URL, loadLargeIcon handles the dispatch instead.
                if (!TextUtils.isEmpty(bean.getLargeIcon())) {
                    loadLargeIcon(bean);
                } else {
                    MainThreadExecutor.post(() -> {
                        dispatchNotification(bean);
                    });
                }
            });
        }
    }


    /**
     * Builds a notification from one of four layouts; it needs a large bitmap and a type from 2 to
     * 5, otherwise nothing is posted.
     */
    @SuppressLint("WrongConstant")
    public static void showCustomLayoutNotification(CustomNotificationBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getLargeBitmap() == null) {
            return;
        }
        RemoteViews remoteViews = null;
        // Types 3, 4 and 5 fill the same button views from the bean's button; type 2 has no
        // button, and any other type leaves remoteViews null.
        switch (bean.getType()) {
            case 2:
                remoteViews = new RemoteViews(AppContext.getContext().getPackageName(), R.layout.layout_custom1_notification);
                break;
            case 3:
                remoteViews = new RemoteViews(AppContext.getContext().getPackageName(), R.layout.layout_custom2_notification);
                if (bean.getButton() != null) {
                    remoteViews.setImageViewBitmap(R.id.button_background_view, bean.getButton().getBackground());
                    remoteViews.setTextColor(R.id.button_text_view, Color.parseColor(bean.getButton().getTextColor()));
                    remoteViews.setTextViewText(R.id.button_text_view, bean.getButton().getText());
                    remoteViews.setTextViewTextSize(R.id.button_text_view, TypedValue.COMPLEX_UNIT_SP, bean.getButton().getTextSize());
                }
                break;
            case 4:
                remoteViews = new RemoteViews(AppContext.getContext().getPackageName(), R.layout.layout_custom3_notification);
                if (bean.getButton() != null) {
                    remoteViews.setImageViewBitmap(R.id.button_background_view, bean.getButton().getBackground());
                    remoteViews.setTextColor(R.id.button_text_view, Color.parseColor(bean.getButton().getTextColor()));
                    remoteViews.setTextViewText(R.id.button_text_view, bean.getButton().getText());
                    remoteViews.setTextViewTextSize(R.id.button_text_view, TypedValue.COMPLEX_UNIT_SP, bean.getButton().getTextSize());
                }
                break;
            case 5:
                remoteViews = new RemoteViews(AppContext.getContext().getPackageName(), R.layout.layout_custom4_notification);
                if (bean.getButton() != null) {
                    remoteViews.setImageViewBitmap(R.id.button_background_view, bean.getButton().getBackground());
                    remoteViews.setTextColor(R.id.button_text_view, Color.parseColor(bean.getButton().getTextColor()));
                    remoteViews.setTextViewText(R.id.button_text_view, bean.getButton().getText());
                    remoteViews.setTextViewTextSize(R.id.button_text_view, TypedValue.COMPLEX_UNIT_SP, bean.getButton().getTextSize());
                }
                break;
        }
        // Cover, title and description views are filled the same way for every layout.
        if (remoteViews != null) {
            remoteViews.setImageViewBitmap(R.id.cover_view, bean.getLargeBitmap());
            remoteViews.setTextViewText(R.id.title_view, bean.getPushTitle());
            remoteViews.setTextViewText(R.id.desc_view, bean.getPushText());
            // The same RemoteViews serves as both collapsed and expanded content, so the
            // notification looks the same in either state.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.getContext(), bean.getChannelId());
            builder.setChannelId(bean.getChannelId())
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCustomContentView(remoteViews)
                    .setCustomBigContentView(remoteViews)
                    .setShowWhen(false)
                    .setGroup("TortaRia")
                    .setGroupSummary(true)
                    .setAutoCancel(true)
                    .setVisibility(bean.getVisibility());
            // Tapping opens NotificationTransferActivity with this notification's extras.
            attachContentIntent(bean.getNotificationId(), builder, bean.getExt());
            // Without the POST_NOTIFICATIONS grant the notification is built but never posted;
            // failures from notify are caught and printed here.
            if (ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                try {
                    NotificationManagerCompat.from(AppContext.getContext()).notify(bean.getNotificationId(), builder.build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts a MediaStyle notification with the large bitmap as its image; it needs a bitmap and
     * returns early on API levels above Q.
     */
    @SuppressLint("WrongConstant")
    public static void showMediaNotification(CustomNotificationBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getLargeBitmap() == null) {
            return;
        }
        // Only runs on Android 10 (API 29) and lower; on newer releases this type shows nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return;
        }
        // The session exists only to supply a token to MediaStyle. One session is shared by all
        // media notifications. It is never activated or released here.
        if (sMediaSession == null) {
            sMediaSession = new MediaSessionCompat(AppContext.getContext(), "MusicService");
        }
        final MediaSessionCompat mediaSession = sMediaSession;
        // Empty metadata is set on the shared session each time before its token is attached to
        // the style.
        mediaSession.setMetadata(new MediaMetadataCompat.Builder().build());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.getContext(), bean.getChannelId());
        // Unlike the custom path, title and text come from standard notification fields, set below
        // only when non-empty.
        builder.setChannelId(bean.getChannelId())
                .setSmallIcon(R.drawable.ic_notification_small)
                .setVisibility(bean.getVisibility())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setGroup("TortaRia")
                .setGroupSummary(true)
                .setLargeIcon(bean.getLargeBitmap())
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(mediaSession.getSessionToken()));
        if (!TextUtils.isEmpty(bean.getPushTitle())) {
            builder.setContentTitle(bean.getPushTitle());
        }
        if (!TextUtils.isEmpty(bean.getPushText())) {
            builder.setContentText(bean.getPushText());
        }
        attachContentIntent(bean.getNotificationId(), builder, bean.getExt());
        if (ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationManagerCompat.from(AppContext.getContext()).notify(bean.getNotificationId(), builder.build());
        }
    }

    /**
     * Builds a standard notification; it is the only builder that still posts when the bean has no
     * large bitmap.
     */
    @SuppressLint("WrongConstant")
    public static void showBasicNotification(CustomNotificationBean bean) {
        if (bean == null) {
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.getContext(), bean.getChannelId());
        builder
                .setChannelId(bean.getChannelId())
                .setSmallIcon(R.drawable.ic_notification_small)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setGroup("TortaRia")
                .setGroupSummary(true)
                .setVisibility(bean.getVisibility())
                .setAutoCancel(true)
        ;
        // With a bitmap, isExpand picks between a BigPictureStyle showing the bitmap and a
        // BigTextStyle; without one, no style is set.
        if (bean.getLargeBitmap() != null) {
            builder.setLargeIcon(bean.getLargeBitmap());
            if (!bean.isExpand()) {
                builder.setStyle(new NotificationCompat.BigTextStyle());
            } else {
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bean.getLargeBitmap()));
            }
        }
        // logoColor sets the accent color and must be a string Color.parseColor accepts.
        if (!TextUtils.isEmpty(bean.getLogoColor())) {
            builder.setColor(Color.parseColor(bean.getLogoColor()));
        }
        if (!TextUtils.isEmpty(bean.getPushTitle())) {
            builder.setContentTitle(bean.getPushTitle());
        }
        if (!TextUtils.isEmpty(bean.getPushText())) {
            builder.setContentText(bean.getPushText());
        }
        attachContentIntent(bean.getNotificationId(), builder, bean.getExt());
        if (ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationManagerCompat.from(AppContext.getContext()).notify(bean.getNotificationId(), builder.build());
        }
    }

    /**
     * Synchronized on the class, so concurrent dispatches build and post one at a time.
     */
    public synchronized static void dispatchNotification(CustomNotificationBean bean) {
        switch (bean.getType()) {
            case 0:
                showBasicNotification(bean);
                break;
            case 1:
                showMediaNotification(bean);
                break;
            default:
                showCustomLayoutNotification(bean);
                break;
        }
        // The show report is sent whenever ext exists, including when the chosen builder returned
        // without posting.
        if (bean.getExt() != null) {
            PushReport.INSTANCE.reportShowPush(bean.getExt().getNotiPushType());
        }
    }

}
