/*
 * Hosts the voice-identification recorder: when the view reports a finished clip, the clip is
 * slice-uploaded as an AMR file, and the returned server filename is then submitted with the clip
 * length in seconds. One loading indicator covers both network steps. Either failure brings back
 * the view's submit and discard buttons so the same clip can be sent again. Success deletes the
 * local file, resets the shared recorder and notifies the UploadListener. Pause and resume are
 * forwarded to the view so that a recording still running is ended when the screen is left.
 */
package com.live.honey.module.voiceIndentify;

import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.base.BaseFragment;
import com.live.honey.base.request.SliceUploadUtil;
import com.live.honey.base.request.UploadCallBack;
import com.live.honey.bean.UploadBean;
import com.live.honey.module.audio.OpusRecorderManager;
import com.live.honey.module.me.ProfileReport;
import com.live.honey.module.voiceIndentify.api.SubmitIdentifyRequest;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.toast.Toaster;

import java.io.File;

public class IdentifyRecordFragment extends BaseFragment {

    public IdentifyRecordView recordView;
    public TextView timeText;
    public TextView hintText;

    /**
     * Must be set before a clip is submitted, because handleSuccess hides the loading indicator
     * only when a listener is present.
     */
    public UploadListener callback;

    public interface UploadListener {
        void onUploaded();
    }

    public void setCallback(UploadListener callback) {
        this.callback = callback;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_account_identify_record;
    }

    @Override
    public void initOnCreateView() {
        super.initOnCreateView();
        recordView = mView.findViewById(R.id.record_view);

        timeText = mView.findViewById(R.id.time_text);
        hintText = mView.findViewById(R.id.hint_text);

        bindAudioStateListener();
    }

    public final void bindAudioStateListener() {
        recordView.setAudioStateListener(new IdentifyRecordView.AudioStateListener() {
            @Override
            public void onRecordFinished(File file, long duration) {
                // Drops the clip when isAlive reports the fragment gone, so no upload starts and
                // no loading indicator is shown.
                if (!isAlive()) {
                    return;
                }
                uploadRecording(file, duration);
            }

            @Override
            public void onRecordTypeChanged(int type) {
            }

            @Override
            public void onRecordStateChanged(int state) {
                // AUDIO_RECORD_STATE arrives when the clip is discarded, so the recording
                // instructions come back. The other value, AUDIO_ERROR_STATE, is sent when a clip
                // of at least five seconds is stopped, so the submit prompt is shown.
                if (state == IdentifyRecordView.AUDIO_RECORD_STATE) {
                    hintText.setText(R.string.identify_record_description2);
                } else {
                    timeText.setText(R.string.identify_record_default_hint);
                    hintText.setText(R.string.identify_record_submit_hint);
                }
            }
        });
    }

    public final void uploadRecording(File file, long duration) {
        showLoading();
        // The loading indicator stays up through the upload and on into submitIdentify. It is
        // hidden only on a failure or after successful submission.
        SliceUploadUtil.startSliceUpload("/rawapi/media/upload", file,
                SliceUploadUtil.MediaType.MediaType_AMR,
                SliceUploadUtil.Scene.SCENE_IDENTIFY,
                new UploadCallBack() {
                    @Override
                    public void onSuccess(UploadBean uploadBean) {
                        ProfileReport.INSTANCE.send("click_submitcertification");
                        submitIdentify(file, uploadBean.getFilename(), duration);
                    }

                    @Override
                    public void onProgressUpdate(long total, long now) {

                    }

                    @Override
                    public void onFail() {
                        // Failures are moved to the main thread before views are touched. The view
                        // hid submit and discard when submit was tapped, and
                        // setButtonsEnabled(true) shows them again so the user can retry with the
                        // same file.
                        MainThreadExecutor.post(() -> {
                            if (!isAlive()) {
                                return;
                            }
                            Toaster.show(R.string.simple_text_network_error_text);
                            recordView.setButtonsEnabled(true);
                            hideLoading();
                        });
                    }
                });
    }

    public final void submitIdentify(File file, String filename, long duration) {
        // The duration is the view's truncated whole-second count sent as text; for example, a
        // 12.9 s recording is sent as "12".
        SubmitIdentifyRequest request = new SubmitIdentifyRequest(
                filename,
                String.valueOf(duration)
        );

        request.execute(new RequestCallback<BaseApiBean>() {

            private void handleError() {
                if (isAlive()) {
                    Toaster.show(R.string.simple_text_network_error_text);
                    recordView.setButtonsEnabled(true);
                    hideLoading();
                }
            }

            private void handleSuccess() {
                if (isAlive()) {
                    if (callback != null) {
                        callback.onUploaded();
                        hideLoading();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                MainThreadExecutor.post(() -> handleError());
            }

            @Override
            public void onSuccess(int code, BaseApiBean response) {
                super.onSuccess(code, response);
                try {
                    // The file is deleted and the shared recorder reset right away on the callback
                    // thread, while the UI work waits for the main thread. Any exception from this
                    // cleanup is only printed.
                    MainThreadExecutor.post(() -> handleSuccess());
                    file.delete();
                    OpusRecorderManager.getInstance().reset();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Passing true suppresses the view's too-short toast and ends or discards any recording in
        // progress.
        super.onPause();
        if (recordView != null) {
            recordView.onVisibilityChanged(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recordView != null) {
            recordView.onVisibilityChanged(false);
        }
    }

    @Override
    public void onDestroy() {
        // release also detaches the view's listener, so no upload can be triggered after
        // destruction.
        super.onDestroy();
        if (recordView != null) {
            recordView.release();
        }
    }
}
