/*
 * Parses a JSON share request and routes it by its target string to Facebook, Instagram, WhatsApp
 * or the system share intent. Targets that need an image go through the Async wrappers, which run
 * the work on a low-priority thread because the image is fetched with a blocking Glide call. Link
 * targets run on the caller's thread. When a share throws inside a try block, a failure bean
 * carrying callbackId and false is dispatched through NotifyDispatcher. No success result is sent
 * from here.
 */
package com.live.honey.module.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bumptech.glide.request.RequestOptions;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.bean.SCShareParamsBean;
import com.live.honey.bean.SCWebviewCallbackBean;
import com.live.honey.util.glide.ImgLoadUtil;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;
import com.welvavik.core.util.json.JsonUtil;

import java.io.File;

public class SCShareUtil {
    public static SCShareUtil instance;

    /**
     * Set from each request and echoed in failure notifications; a later share call overwrites it,
     * even while an earlier background share is still running.
     */
    public String callbackId;

    /**
     * Lazily created on the first call, so every caller shares one object and its callbackId.
     */
    public static SCShareUtil getInstance() {
        if (instance == null) {
            instance = new SCShareUtil();
        }
        return instance;
    }

    public void share(Context context, String json) {
        // If parsing yields null, nothing is shared and no failure is reported.
        SCShareParamsBean paramsBean = JsonUtil.getInstance().fromJson(json, SCShareParamsBean.class);
        if (paramsBean != null) {
            callbackId = paramsBean.getCallback();
            // Targets must match these strings exactly, including their spelling; an unmatched
            // target does nothing, and a null target throws from the switch.
            switch (paramsBean.getTarget()) {
                case "fackbookLink":
                    shareFacebookLink(context, paramsBean.getLinkUrl());
                    break;
                case "fackbookImg":
                    shareFacebookPhotoAsync(context, paramsBean.getImgUrl());
                    break;
                case "insFeed":
                    shareInstagramFeedAsync(context, paramsBean.getImgUrl());
                    break;
                case "insStory":
                    shareInstagramStoryAsync(context, paramsBean.getImgUrl(), paramsBean.getContent(), paramsBean.getLinkUrl());
                    break;
                case "whatsappLink":
                    shareWhatsappLink(context, paramsBean.getContent(), paramsBean.getLinkUrl());
                    break;
                case "whatsappImg":
                    shareWhatsappPhotoAsync(context, paramsBean.getImgUrl(), paramsBean.getContent());
                    break;
                case "systemLink":
                    shareSystemLink(context, paramsBean.getContent(), paramsBean.getLinkUrl());
                    break;
            }
        }
    }

    /**
     * share to whatsapp link
     *
     * @param content 分享内容
     * @param linkUrl 分享链接
     */
    public void shareWhatsappLink(Context context, String content, String linkUrl) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setType("text/plain");
            // The text is content and link joined by a space; a null part is written as the text
            // null.
            sendIntent.putExtra(Intent.EXTRA_TEXT, content + " " + linkUrl);
            // If no activity handles the intent, such as when WhatsApp is not installed,
            // startActivity throws and the catch reports failure.
            context.startActivity(sendIntent);
        } catch (Exception e) {
            NotifyDispatcher.dispatchObject(new SCWebviewCallbackBean(callbackId, false));
        }
    }

    /**
     * Facebook Share Photo
     */
    public final void shareFacebookPhotoAsync(Context context, String imgUrl) {
        // Runs off the caller's thread because shareFacebookPhoto waits for the image download.
        MoliveThreadUtils.execute(ThreadType.Low, () -> shareFacebookPhoto(context, imgUrl));
    }

    /**
     * Facebook Share Link
     *
     * @param linkUrl 分享链接
     */
    public final void shareFacebookLink(Context context, String linkUrl) {
        try {
            ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(linkUrl)).build();
            // The cast requires an Activity; any other Context throws ClassCastException, which is
            // caught and reported as failure.
            ShareDialog.show((Activity) context, content);
        } catch (Exception e) {
            NotifyDispatcher.dispatchObject(new SCWebviewCallbackBean(callbackId, false));
        }
    }

    /**
     * Instagram Share Photo to Feed
     */
    public final void shareInstagramFeedAsync(Context context, String imgUrl) {
        MoliveThreadUtils.execute(ThreadType.Low, () -> shareInstagramFeedPhoto(context, imgUrl));
    }

    public final void shareInstagramStoryAsync(Context context, String imgUrl, String content, String linkUrl) {
        MoliveThreadUtils.execute(ThreadType.Low, () -> shareInstagramStoryPhoto(context, imgUrl, content, linkUrl));
    }

    public void shareWhatsappPhotoAsync(Context context, String imgUrl, String content) {
        MoliveThreadUtils.execute(ThreadType.Low, () -> shareWhatsappPhoto(context, imgUrl, content));
    }

    public void shareSystemLink(Context context, String content, String linkUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content + " " + linkUrl);
        // There is no try block here, so an exception from startActivity reaches the caller of
        // share instead of producing a failure callback.
        context.startActivity(intent);
    }

    /**
     * Facebook Share Photo
     */
    public final void shareFacebookPhoto(Context context, String imgUrl) {
        try {
            // submit().get() blocks until Glide delivers the decoded bitmap or throws, so this is
            // reached only through the Async wrapper.
            Bitmap bitmap = ImgLoadUtil.with(context).asBitmap().load(imgUrl).submit().get();
            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(bitmap)
                    .build();
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();
            ShareDialog.show((Activity) context, content);
        } catch (Exception e) {
            NotifyDispatcher.dispatchObject(new SCWebviewCallbackBean(callbackId, false));
        }
    }

    /**
     * Instagram Share Photo to Feed
     */
    public final void shareInstagramFeedPhoto(Context context, String imgUrl) {
        try {
            File file = ImgLoadUtil.with(context).asFile().load(imgUrl).submit().get();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The authority must match a FileProvider declared for the app, and the cached file
            // must lie under its configured paths; otherwise this throws and failure is reported.
            Uri uri = FileProvider.getUriForFile(context, "com.live.honey.fileprovider", file);
            shareIntent.setAction("com.instagram.share.ADD_TO_FEED");
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setPackage("com.instagram.android");
            // Grants read access on the content URI to the Instagram package so it can open the
            // image.
            context.grantUriPermission("com.instagram.android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(shareIntent);
        } catch (Exception e) {
            NotifyDispatcher.dispatchObject(new SCWebviewCallbackBean(callbackId, false));
        }

    }

    public final void shareInstagramStoryPhoto(Context context, String imgUrl, String content, String linkUrl) {
        try {
            File file = ImgLoadUtil.with(context).asFile().load(imgUrl).submit().get();
            // Unlike the feed share, no package is set; read access is granted to the Instagram
            // package below, and content_url carries the content and link joined by a space.
            Intent storyIntent = new Intent("com.instagram.share.ADD_TO_STORY");
            Uri imageUri = FileProvider.getUriForFile(context, "com.live.honey.fileprovider", file);
            storyIntent.setType("image/jpeg");
            storyIntent.putExtra("interactive_asset_uri", imageUri);
            storyIntent.putExtra("content_url", content + " " + linkUrl);
            context.grantUriPermission("com.instagram.android", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(storyIntent);
        } catch (Exception e) {
            NotifyDispatcher.dispatchObject(new SCWebviewCallbackBean(callbackId, false));
        }
    }

    public final void shareWhatsappPhoto(Context context, String imgUrl, String content) {
        try {
            RequestOptions options = new RequestOptions();
            // Asks Glide to encode the cached file as PNG, matching the suffix added below.
            options.encodeFormat(Bitmap.CompressFormat.PNG);
            File tempFile = ImgLoadUtil.with(context).asFile().load(imgUrl).apply(options).submit().get();
            String fileName = tempFile.getAbsolutePath() + ".png";
            File file = new File(fileName);
            // Moves the cached file to the same path with .png appended so the shared file carries
            // an image extension; the boolean result is not checked.
            tempFile.renameTo(file);

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage("com.whatsapp");
            share.setType("image/*");
            Uri photoURI = FileProvider.getUriForFile(context, "com.live.honey.fileprovider", file);

            share.putExtra(Intent.EXTRA_STREAM, photoURI);
            // The content is sent as a caption alongside the image.
            share.putExtra(Intent.EXTRA_TEXT, content);
            // Read access is granted through the intent flag to whichever app receives it, rather
            // than by a grantUriPermission call as in the Instagram shares.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(share);
        } catch (Exception e) {
            NotifyDispatcher.dispatchObject(new SCWebviewCallbackBean(callbackId, false));
        }
    }
}
