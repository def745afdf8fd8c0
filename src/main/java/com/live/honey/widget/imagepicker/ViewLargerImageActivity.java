/*
 * Shows one image full screen from a URL or path passed in the launch Intent, with an optional
 * save button. The static starters put the URL and the save-button flag into extras, and
 * initOnCreate reads them, loads the image into BigImageView, turns save results into toasts and
 * hides the button unless the flag was true. Tapping the image closes the screen.
 */
package com.live.honey.widget.imagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.ImageSaveCallback;
import com.live.honey.R;
import com.live.honey.base.ktx.KtxToolbarActivity;
import com.live.honey.databinding.LayoutViewLargerImageBinding;
import com.live.honey.util.UIUtil;
import com.live.honey.widget.mediapicker.MediaSaverForPicker;
import com.welvavik.core.toast.Toaster;
import com.welvavik.core.util.utilcode.util.ViewUtils;

import org.jetbrains.annotations.NotNull;

public class ViewLargerImageActivity extends KtxToolbarActivity<LayoutViewLargerImageBinding> implements View.OnClickListener {
    /*
     * bigImageView显示的图片路径
     */
    public String imageUrl;
    public boolean saveButtonVisible = false;
    public BigImageView bigImageView;
    public TextView saveButton;

    /**
     * Empty URLs are dropped without launching; no save flag is passed, so the button stays
     * hidden.
     */
    public static void start(Context context, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) return;
        Intent intent = new Intent(context, ViewLargerImageActivity.class);
        intent.putExtra("EXTRA_KEY_IMAGE_URL", imageUrl);
        context.startActivity(intent);
    }

    /**
     * Same as start, but also passes whether the save button should be shown.
     */
    public static void startWithSaveButton(Context context, String imageUrl, boolean saveButtonVisible) {
        if (TextUtils.isEmpty(imageUrl)) return;
        Intent intent = new Intent(context, ViewLargerImageActivity.class);
        intent.putExtra("EXTRA_KEY_IMAGE_URL", imageUrl);
        intent.putExtra("EXTRA_KEY_SAVE_BTN_STATUS", saveButtonVisible);
        context.startActivity(intent);
    }

    @Override
    public @NotNull
    LayoutViewLargerImageBinding getViewBinding() {
        return LayoutViewLargerImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initBeforeOnCreate() {
        super.initBeforeOnCreate();
        setDark(false);
    }

    @Override
    public void initOnCreate(Bundle savedInstanceState) {
        super.initOnCreate(savedInstanceState);
        setToolbarBackgroundColor(UIUtil.getColor(R.color.transparent));
        bigImageView = findViewById(R.id.mBigImage);
        saveButton = findViewById(R.id.btn_save_photo);
        saveButton.setOnClickListener(this);
        // A missing URL closes the screen before any image, callback or visibility is set up.
        imageUrl = getIntent().getStringExtra("EXTRA_KEY_IMAGE_URL");
        if (TextUtils.isEmpty(imageUrl)) {
            finish();
            return;
        }
        saveButtonVisible = getIntent().getBooleanExtra("EXTRA_KEY_SAVE_BTN_STATUS", false);
        bigImageView.showImage(Uri.parse(imageUrl));
        // The callback turns BigImageView save results into success and failure toasts.
        bigImageView.setImageSaveCallback(new ImageSaveCallback() {
            @Override
            public void onFail(Throwable throwable) {
                Toaster.show(R.string.tips_msg_save_photo_failure);
            }

            @Override
            public void onSuccess(String saveFilepath) {
                Toaster.show(getString(R.string.tips_msg_save_photo_succeed));
            }
        });
        bigImageView.setOnClickListener(this::onBackClick);
        // Passing !saveButtonVisible hides the button whenever the flag is false or was never put
        // into the Intent.
        ViewUtils.setGone(!saveButtonVisible, saveButton);
    }

    @Override
    public boolean onNavigationClick() {
        return false;
    }

    public final void onBackClick(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_photo:
                // Saving uses the imageUrl string as received from the Intent, not the parsed Uri
                // shown in the view.
                MediaSaverForPicker.saveImageWithPermission(this, imageUrl, null);
            default:
                break;
        }
    }

}
