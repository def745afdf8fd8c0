package com.live.honey.testsupport;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.util.Size;

import androidx.camera.core.ImageCapture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * Stand-in for the camera device, which the JVM lacks. {@link #addFrontCamera} puts a front camera
 * into Robolectric's CameraManager, so that CameraX's own Camera2 implementation finds it, binds the
 * app's use cases and opens it. Robolectric's camera gives no frames, so no capture can run: as a
 * shadow of ImageCapture (a test runs with {@code @Config(shadows = CameraStandIn.class,
 * instrumentedPackages = "androidx.camera.core.ImageCapture")}) it takes over from the saved file
 * on: it writes a plain photo (one solid colour, JPEG) to the file the app asked for, replacing
 * what stands there as CameraX's saver does, and reports it saved.
 */
@Implements(value = ImageCapture.class, isInAndroidSdk = false)
public class CameraStandIn {

    /** Sizes for JPEG (HAL blob), private (preview) and YUV outputs. */
    private static final int[] FORMATS = {0x21, 0x22, 0x23};

    public static void addFrontCamera() {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics c = Shadow.extract(camera);
        c.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        c.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        c.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        c.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (int format : FORMATS) {
            sizes.addOutputSize(format, new Size(640, 480)).addOutputSize(format, new Size(320, 240));
        }
        c.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        ShadowCameraManager manager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class));
        manager.addCamera("1", camera);
    }

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
            ImageCapture.OnImageSavedCallback callback) {
        File file = options.getFile();
        file.delete();
        Bitmap photo = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFFD2A07A);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file))));
    }
}
