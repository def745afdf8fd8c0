/*
 * Fetches a remote image for Glide as an InputStream through a GlideLoadRequest download. loadData
 * starts the request and either publishes the response body stream through Glide's DataCallback or
 * reports a failure. cancel and cleanup then act on the request, stream and body that loadData
 * left in fields. Glide calls cleanup once the load ends, which closes both.
 */
package com.live.honey.util.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.elmelin.hiui.HJLOG;
import com.welvavik.core.api.base.BaseRequest;
import com.welvavik.core.api.http.DownLoadCallback;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback
{
    private static final String TAG = "OkHttpFetcher";
    private final GlideUrl url;
    /**
     * responseBody is kept even for unsuccessful responses so cleanup can close it; stream is set
     * only on success.
     */
    @Nullable private InputStream stream;
    @Nullable private ResponseBody responseBody;
    /**
     * Set by loadData and read by cancel; null until the first loadData call, so an earlier cancel
     * does nothing.
     */
    @Nullable private GlideLoadRequest request;

    public OkHttpStreamFetcher(final GlideUrl url) {
        this.url = url;
    }

    public OkHttpStreamFetcher(final String urlString) {
        this.url = new GlideUrl(urlString);
    }

    @Override
    public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
    }

    @Override
    public void onResponse(@NonNull final Call call, @NonNull final Response response) {
    }

    @Override
    public void cancel() {
        // Reads the field once into a local so the null check and the cancel call see the same
        // request.
        BaseRequest request = this.request;
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void cleanup() {
        // A failure to close the stream is swallowed so the body below is still closed.
        try {
            if (this.stream != null) {
                this.stream.close();
            }
        }
        catch (IOException ex) {}
        if (this.responseBody != null) {
            this.responseBody.close();
        }
    }

    @Override
    @NonNull
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(@NonNull final Priority priority, @NonNull final DataCallback<? super InputStream> callback) {
        final String mUrl = this.url.toStringUrl();
        HJLOG.instance.e("OkHttpFetcher", "OkHttpStreamFetcher.loadData: mUrl = " + mUrl);
        (this.request = new GlideLoadRequest(mUrl)).downLoad(new DownLoadCallback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                super.onFailure(call, e);
                HJLOG.instance.e("OkHttpFetcher", "OkHttp failed to obtain result", e);
                callback.onLoadFailed(e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                super.onResponse(call, response);
                // Stored before the success check so cleanup can close the body on HTTP errors
                // too.
                OkHttpStreamFetcher.this.responseBody = response.body();
                if (response.isSuccessful()) {
                    // ContentLengthInputStream treats a stream that ends before contentLength
                    // bytes as an error; a length of -1, meaning unknown, never triggers that
                    // check.
                    final long contentLength = Preconditions.checkNotNull(OkHttpStreamFetcher.this.responseBody).contentLength();
                    OkHttpStreamFetcher.this.stream = ContentLengthInputStream.obtain(OkHttpStreamFetcher.this.responseBody.byteStream(), contentLength);
                    callback.onDataReady(OkHttpStreamFetcher.this.stream);
                }
                else {
                    // A non-2xx response fails with its status message and code, e.g. 404, so
                    // Glide can report it.
                    callback.onLoadFailed(new HttpException(response.message(), response.code()));
                }
            }
        });
    }
}
