// Stand-in for media3's HLS source (androidx.media3.exoplayer.hls.HlsMediaSource, module media3-exoplayer-hls), which
// the registry here doesn't serve; DefaultMediaSourceFactory finds its Factory by this name. It reads the media
// playlist through the given data source (of a master playlist, its first variant's) and plays the listed segments in
// order as one window through media3's progressive extractors (TS, AAC, MP4, ...). A live playlist is read once;
// encrypted segments (EXT-X-KEY), EXT-X-MAP init segments, alternate renditions and bitrate switching are not handled.
package androidx.media3.exoplayer.hls;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.ParserException;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.UriUtil;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.Loader;

import java.io.IOException;

public final class HlsMediaSource extends CompositeMediaSource<Void> {

    public static final class Factory implements MediaSource.Factory {

        private final DataSource.Factory dataSourceFactory;
        private final ProgressiveMediaSource.Factory segmentFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
            segmentFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            segmentFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            segmentFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {C.CONTENT_TYPE_HLS};
        }

        @Override
        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory, segmentFactory);
        }
    }

    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;
    private final ProgressiveMediaSource.Factory segmentFactory;
    @Nullable
    private Loader loader;
    @Nullable
    private MediaSource segments;

    private HlsMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory,
                           ProgressiveMediaSource.Factory segmentFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.segmentFactory = segmentFactory;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
        super.prepareSourceInternal(mediaTransferListener);
        loader = new Loader("HlsMediaSource");
        loader.startLoading(new PlaylistLoadable(), new Loader.Callback<PlaylistLoadable>() {
            @Override
            public void onLoadCompleted(PlaylistLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
                segments = loadable.segments.build();
                prepareChildSource(null, segments);
            }

            @Override
            public void onLoadCanceled(PlaylistLoadable loadable, long elapsedRealtimeMs, long loadDurationMs,
                                       boolean released) {
            }

            @Override
            public Loader.LoadErrorAction onLoadError(PlaylistLoadable loadable, long elapsedRealtimeMs,
                                                      long loadDurationMs, IOException error, int errorCount) {
                // Any playlist read error ends preparation at once. The LoadErrorHandlingPolicy
                // given to the Factory never sees it, because that policy only reaches the segment
                // sources. Media3's HLS source retries playlist loads under that policy.
                return Loader.DONT_RETRY_FATAL;
            }
        }, 0);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (loader != null) {
            loader.maybeThrowError();
        }
        super.maybeThrowSourceInfoRefreshError();
    }

    @Override
    protected void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource, Timeline timeline) {
        refreshSourceInfo(timeline);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return segments.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        segments.releasePeriod(mediaPeriod);
    }

    @Override
    protected void releaseSourceInternal() {
        super.releaseSourceInternal();
        if (loader != null) {
            loader.release();
            loader = null;
        }
        segments = null;
    }

    /** Reads the playlist into one progressive source per segment, each held at its EXTINF duration until loaded. */
    private final class PlaylistLoadable implements Loader.Loadable {

        final ConcatenatingMediaSource2.Builder segments = new ConcatenatingMediaSource2.Builder().setMediaItem(mediaItem);
        private int count;

        @Override
        public void cancelLoad() {
        }

        @Override
        public void load() throws IOException {
            read(mediaItem.localConfiguration.uri);
            if (count == 0) {
                throw ParserException.createForMalformedManifest("no segments in " + mediaItem.localConfiguration.uri, null);
            }
        }

        private void read(Uri playlist) throws IOException {
            DataSource dataSource = dataSourceFactory.createDataSource();
            String text;
            try {
                dataSource.open(new DataSpec(playlist));
                text = Util.fromUtf8Bytes(DataSourceUtil.readToEnd(dataSource));
            } finally {
                DataSourceUtil.closeQuietly(dataSource);
            }
            if (!text.startsWith("#EXTM3U")) {
                throw ParserException.createForMalformedManifest("no #EXTM3U header in " + playlist, null);
            }
            boolean master = false;
            long durationMs = C.TIME_UNSET;
            for (String line : text.split("\n")) {
                line = line.trim();
                if (line.startsWith("#EXT-X-STREAM-INF")) {
                    master = true;
                } else if (line.startsWith("#EXTINF:")) {
                    // Durations come only from EXTINF; for example "#EXTINF:9.009," gives 9009 ms.
                    // Tags such as byte ranges and discontinuities fall through as comments,
                    // whereas media3's parser honours them.
                    durationMs = (long) (Double.parseDouble(line.substring(8).split(",")[0].trim()) * 1000);
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    Uri uri = UriUtil.resolveToUri(playlist.toString(), line);
                    if (master) {
                        read(uri);
                        return;
                    }
                    segments.add(segmentFactory.createMediaSource(MediaItem.fromUri(uri)), durationMs);
                    count++;
                }
            }
        }
    }
}
