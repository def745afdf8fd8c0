/*
 * OkHttp interceptor for requests whose isEncryption header is true: for write methods it replaces
 * the form parameters with an AES-encrypted JSON payload and an RSA-wrapped AES key, then decrypts
 * the response body with the same key. A new EncryptionManager is made for each request, so each
 * exchange uses its own AES key. encryptRequest turns decryption off for bodies that are not
 * forms. Any error, checked or not, is rethrown unchanged through sneakyThrow.
 */
package com.welvavik.core.api.http;

import android.text.TextUtils;

import com.welvavik.core.util.json.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class EncryptionInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) {
        try {
            Request request = chain.request();
            // Boolean.valueOf treats a missing header as false and ignores case, so only the value
            // true in any case turns encryption on.
            if (!Boolean.valueOf(request.header("isEncryption"))) {
                //不加密
                return chain.proceed(request);
            }
            // Stays empty unless decryptResponse succeeds; the response body is rebuilt from this
            // value.
            String decrypted = "";
            EncryptionManager encryptionManager;
            try {
                encryptionManager = new EncryptionManager();
            } catch (Exception e) {
                throw new IOException();
            }
            request = encryptRequest(request, encryptionManager);
            Response originalResponse = chain.proceed(request);
            try {
                // False when encryptRequest left a non-form body unencrypted, so the server's
                // response passes through unchanged.
                if (encryptionManager.isEncryptionEnabled()) {
                    // bytes() uses up the original body, which is why a new body is built and
                    // attached below.
                    byte[] responseBody = originalResponse.body().bytes();
                    decrypted = encryptionManager.decryptResponse(responseBody);
                } else {
                    return originalResponse;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ResponseBody newBody = ResponseBody.create(originalResponse.body().contentType(), decrypted);
            return originalResponse.newBuilder().body(newBody).build();
        } catch (Throwable e) {
            // Rethrows an IOException or any other throwable unchanged, although intercept
            // declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    public final Request encryptRequest(Request request, EncryptionManager encryptionManager) throws IOException {
        RequestBody requestBody = request.body();
        // Non-form bodies, such as JSON or multipart, are sent untouched, and response decryption
        // is switched off for this request.
        if (requestBody != null && !(requestBody instanceof FormBody)) {
            encryptionManager.setEncryptionEnabled(false);
            return request;
        }
        // A null body becomes an empty map; for a repeated field name, only the last value is
        // kept.
        Map<String, String> params = new HashMap<>();
        if (requestBody != null) {
            FormBody body = (FormBody) requestBody;
            for (int i = 0; i < body.size(); i++) {
                params.put(body.name(i), body.value(i));
            }
        }
        String encryRequest;
        String hk;
        try {
            encryRequest = encryptionManager.encryptData(JsonUtil.getInstance().toJson(params));
            hk = encryptionManager.getEncryptedAesKey();
        } catch (Exception e) {
            Tracker.INSTANCE.getTracker(TrackType.HTTP).tag("Encryption").log(LogLevel.ERROR, "encryRequest: " + e);
            throw new IOException();
        }

        String method = request.method();
        // Other methods, such as GET, keep the original request, but the manager stays enabled, so
        // their responses are still decrypted.
        if (("POST".equals(method) || "PUT".equals(method) || "DELETE".equals(method) || "PATCH".equals(method)) && !TextUtils.isEmpty(encryRequest) && !TextUtils.isEmpty(hk)) {
            //加密参数 hz = encryRequest, hk = hk
            FormBody.Builder requestBuilder = new FormBody.Builder();
            requestBuilder.add("hz", encryRequest);
            requestBuilder.add("hk", hk);
            return request.newBuilder().method(method, requestBuilder.build()).build();
        }
        return request;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
