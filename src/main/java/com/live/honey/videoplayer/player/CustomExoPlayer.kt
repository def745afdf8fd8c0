/*
 * Plays a playlist of videos, each with optional side-loaded subtitle files, through a Media3
 * ExoPlayer held by the IjkExo2MediaPlayer base class, and lets callers list and switch quality
 * and subtitle tracks. setDataSources turns each VideoInfoData into one source, merges its
 * subtitle sources onto the video and concatenates the results into mMediaSource.
 * prepareAsyncInternal then posts prepareInternalPlayer to the main thread, which builds the track
 * selector, renderers, load control and player from the subtitle language and quality saved in
 * VideoPlayingManager. Once playback is READY and playWhenReady changes, reportAvailableTracks
 * sends the track lists to the listener. switchVideoTrack, switchSubtitleTrack and
 * applyVideoQualityLimit then rewrite the track selection parameters. setDataSources must run
 * before prepare, because prepareInternalPlayer dereferences mMediaSource with !!.
 */
package com.live.honey.videoplayer.player

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Looper

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import androidx.media3.extractor.text.SubtitleExtractor

import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.util.UIUtil
import com.live.honey.videoplayer.data.QualityTrackInfo
import com.live.honey.videoplayer.data.SubTitleInfo
import com.live.honey.videoplayer.data.SubtitleTrackInfo
import com.live.honey.videoplayer.data.VideoInfoData
import com.live.honey.videoplayer.listener.OnVideoTrackInfoListener
import com.live.honey.videoplayer.manager.VideoPlayingManager
import com.welvavik.core.thread.MainThreadExecutor

import tv.danmaku.ijk.media.exo2.ExoSourceManager
import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer
import tv.danmaku.ijk.media.exo2.demo.EventLogger

class CustomExoPlayer(context: Context) : IjkExo2MediaPlayer(context) {

    /**
     * Receives the lists built by reportAvailableTracks; while it is null those results are
     * dropped.
     */
    private var videoTrackInfoListener: OnVideoTrackInfoListener? = null
    /**
     * Subtitle descriptors of the last video handled by setDataSources; prepareInternalPlayer
     * reads them to decide whether text tracks start disabled.
     */
    private var subtitleInfos: List<SubTitleInfo>? = null
    /**
     * Reused scratch Window that the seek methods fill through getWindow instead of allocating one
     * per call.
     */
    private val window = Timeline.Window()

    /**
     * Adds the listener straight to the current player, so it does nothing before
     * prepareInternalPlayer creates one and is lost when reset drops the player;
     * setExternalListener is re-attached on each build.
     */
    fun addPlayerListener(textOutput: Player.Listener) {
        mInternalPlayer?.addListener(textOutput);
    }

    /**
     * Walks the DefaultTrackSelector's mapped track info. Every format of a video renderer goes
     * into the quality list and every format of a text renderer into the subtitle list, and then
     * both lists are delivered together. Nothing is delivered while mapped info is still null, and
     * any exception delivers (null, null) instead.
     */
    @UnstableApi
    fun reportAvailableTracks() {
        if (mInternalPlayer == null) return
        try {
            val qualityList = mutableListOf<QualityTrackInfo>()
            val subtitleList = mutableListOf<SubtitleTrackInfo>()

            // The cast throws if the selector is not a DefaultTrackSelector; the catch below turns
            // that into a (null, null) callback.
            val trackSelector =
                mTrackSelector as DefaultTrackSelector
            val parameters = trackSelector.parameters
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            if (mappedTrackInfo != null) {
                for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                    when (mappedTrackInfo.getRendererType(rendererIndex)) {
                        C.TRACK_TYPE_VIDEO -> {
                            val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)

                            val selectedOverride =
                                parameters.getSelectionOverride(rendererIndex, trackGroups)
                            val selectedTracks = selectedOverride?.tracks
                            selectedTracks?.sort()//对选中状态的轨道集合按升序排序

                            // 遍历所有可用的轨道分组和格式
                            for (trackGroupIndex in 0 until trackGroups.length) {
                                val group = trackGroups[trackGroupIndex]

                                // 只获取视频轨道
                                for (formatIndex in 0 until group.length) {
                                    val format = group.getFormat(formatIndex)

                                    // The index is the format's position inside its own group, so
                                    // formats in different groups can share an index; a 1280-wide
                                    // format gets the text "1280", and every entry starts
                                    // unselected.
                                    qualityList.add(
                                        QualityTrackInfo(
                                            formatIndex,
                                            format.width.toString(),
                                            format.width,
                                            format.height,
                                            format.bitrate,
                                            false
                                        )
                                    )
                                }
                            }
                        }

                        C.TRACK_TYPE_TEXT -> {
                            val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                            for (trackGroupIndex in 0 until trackGroups.length) {
                                val group = trackGroups[trackGroupIndex]
                                for (formatIndex in 0 until group.length) {
                                    val format = group.getFormat(formatIndex)
                                    // The language is read back from the customData that
                                    // createSubtitleMediaSource stores. Formats without a String
                                    // there become "off", which switchSubtitleTrack treats as
                                    // turning subtitles off, and a missing label falls back to the
                                    // localized string resource.
                                    subtitleList.add(
                                        SubtitleTrackInfo(
                                            index = formatIndex,
                                            language = (format.customData as? String)
                                                ?: "off",
                                            label = format.label
                                                ?: UIUtil.getString(R.string.text_video_language_close),
                                            isSelected = false
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Only reached when mapped track info exists, so an empty pair of lists means the
                // renderers exposed no formats.
                val subtitleListenerCallback = videoTrackInfoListener
                subtitleListenerCallback?.onVideoTrackInfo(qualityList, subtitleList)
            }


        } catch (e: Exception) {
            HJLOG.instance.error(
                TAG,
                "getAvailableTracks $e"
            )
            val subtitleListenerCallback = videoTrackInfoListener
            subtitleListenerCallback?.onVideoTrackInfo(null, null)
        }
    }

    /**
     * Returns 0 while no player exists.
     */
    fun getCurrentWindowIndex(): Int {
        return mInternalPlayer?.currentMediaItemIndex ?: 0
    }

    /**
     * Builds a progressive source that reads one subtitle file through a SubtitleExtractor for the
     * given MIME type. DEFAULT is always set and AUTOSELECT is added only when the language equals
     * the saved preferred language: with "en" saved, an "en" file gets DEFAULT|AUTOSELECT and an
     * "fr" file only DEFAULT.
     */
    @UnstableApi
    fun createSubtitleMediaSource(
        subtitleUri: Uri,
        language: String?,
        label: String?,
        mimeType: String
    ): MediaSource {
        val subtitleLanguage = VideoPlayingManager.subtitleLanguage

        // The language goes into customData as well, so reportAvailableTracks can recover it from
        // the exposed format.
        val format = Format.Builder()
            .setSampleMimeType(mimeType) // 使用传入的 MIME 类型
            .setSelectionFlags(if (language == subtitleLanguage) C.SELECTION_FLAG_DEFAULT or C.SELECTION_FLAG_AUTOSELECT else C.SELECTION_FLAG_DEFAULT)
            .setLanguage(language)
            .setCustomData(language)
            .setLabel(label)
            .build()

        // 2. 构建字幕配置
        val subtitleConfiguration = MediaItem.SubtitleConfiguration.Builder(subtitleUri)
            .setMimeType(Assertions.checkNotNull(format.sampleMimeType))
            .setLanguage(format.language)
            .setLabel(label)
            .setSelectionFlags(format.selectionFlags)
            .build()

        // 3. 配置数据源和提取器
        val headers = mHeaders?.get("User-Agent")
        // Subtitle requests use the same header map as the video, with the User-Agent value passed
        // separately.
        val httpDataSourceFactory = ExoSourceManager.getHttpDataSourceFactory(
            mAppContext,
            isPreview, headers, mHeaders
        )

        // Each call of the factory creates a fresh extractor array, so every load gets its own
        // SubtitleExtractor.
        val extractorsFactory = ExtractorsFactory {
            createExtractors(format)
        }

        // 4. 创建媒体源
        return ProgressiveMediaSource.Factory(
            DefaultDataSource.Factory(mAppContext, httpDataSourceFactory),
            extractorsFactory
        ).createMediaSource(MediaItem.fromUri(subtitleConfiguration.uri.toString()))
    }

    /**
     * Seeks to the default position of the next item. nextMediaItemIndex already follows repeat
     * and shuffle modes. With no next item and a dynamic (live) window, it seeks to the current
     * window's default position instead. An empty timeline, or a last static item, leaves playback
     * unchanged.
     */
    fun seekToNextItem() {
        val player = mInternalPlayer ?: return
        val timeline = player.currentTimeline
        if (!timeline.isEmpty) {
            val windowIndex: Int = player.currentMediaItemIndex
            val nextWindowIndex: Int = player.nextMediaItemIndex
            val windowCount = timeline.windowCount
            HJLOG.instance.debug(
                TAG,
                "windowIndex: $windowIndex, nextWindowIndex: $nextWindowIndex, windowCount: $windowCount"
            )
            if (nextWindowIndex != C.INDEX_UNSET) {
                // 1.切换下一个视频
                player.seekTo(nextWindowIndex, C.TIME_UNSET)
            } else if (timeline.getWindow(windowIndex, window).isDynamic) {
                // 2.动态窗口，重新跳转到当前窗口的默认位置
                player.seekTo(windowIndex, C.TIME_UNSET)
            }

        }
    }

    /**
     * Within the first 3000 ms of an item, goes to the previous item; later, it restarts the
     * current item at 0. The exception is a dynamic, unseekable window, which also goes to the
     * previous item. For example, 2500 ms with a previous item jumps back, while 10000 ms
     * restarts. With no previous item it always seeks to 0.
     */
    fun seekToPreviousItem() {
        val player = mInternalPlayer ?: return
        val timeline = player.currentTimeline
        if (!timeline.isEmpty) {
            val windowIndex: Int = player.currentMediaItemIndex
            // Fills the shared window so its isDynamic and isSeekable flags describe the current
            // item.
            timeline.getWindow(windowIndex, window)
            val previousWindowIndex: Int = player.previousMediaItemIndex
            if (previousWindowIndex != C.INDEX_UNSET) {
                if (player.currentPosition <= 3000) {
                    // 1.跳转播放上一个
                    player.seekTo(previousWindowIndex, C.TIME_UNSET)
                    return
                } else {
                    if (window.isDynamic && !window.isSeekable) {
                        // 2.动态且不可 seek，跳转播放上一个
                        player.seekTo(previousWindowIndex, C.TIME_UNSET)
                        return
                    }
                }
            }
            // A single-argument seekTo stays within the current item.
            player.seekTo(0)
        }
    }

    /**
     * Releases the helper and clears the reference so it is not released twice.
     */
    fun releaseExoHelper() {
        mExoHelper?.release()
        mExoHelper = null
    }


    fun removePlayerListener(textOutput: Player.Listener) {
        mInternalPlayer?.removeListener(textOutput)
    }

    /**
     * Each element of subTitleInfos becomes one entry of a concatenated source. A null or empty
     * list returns at once, leaving headers and mMediaSource untouched. Non-null headers replace
     * the stored ones entirely. A true isConcatenatingMediaSource2 picks
     * ConcatenatingMediaSource2, while null or false picks the legacy class.
     */
    @UnstableApi
    fun setDataSources(
        subTitleInfos: List<VideoInfoData>?,
        headers: Map<String, String>?,
        isConcatenatingMediaSource2: Boolean?,
        startIndex: Int,
        formatCache: Boolean
    ) {
        if (subTitleInfos == null || subTitleInfos.isEmpty()) return
        if (headers != null) {
            mHeaders.clear();
            mHeaders.putAll(headers);
        }
        val concatenatingMediaSourceLegacy = ConcatenatingMediaSource()
        val concatenatingMediaSource2Builder = ConcatenatingMediaSource2.Builder()
        for (source in subTitleInfos) {
            // The cache is never cleared when sources are built here.
            val clearCache = false
            var mediaSource = mExoHelper.getMediaSource(
                source.videoUrl,
                isPreview,
                formatCache,
                clearCache,
                mCacheDir, getOverrideExtension()
            )
            // Overwritten on every pass, so after the loop only the last video's subtitles remain
            // for prepareInternalPlayer.
            this.subtitleInfos = source.subTitles

            if (!this.subtitleInfos.isNullOrEmpty()) {// 不空，表示有字幕
                // 3. 创建包含外挂字幕的媒体源
                val mediaSources = mutableListOf<MediaSource>().apply {
                    add(mediaSource) // 主视频源
                    this@CustomExoPlayer.subtitleInfos?.forEach { subtitleInfo ->
                        val subtitleUri = Uri.parse(subtitleInfo.url)
                        add(
                            createSubtitleMediaSource(
                                subtitleUri,
                                subtitleInfo.language,
                                subtitleInfo.lang,
                                subtitleInfo.mimeType
                            )
                        )
                    }
                }
                // The video is the first child and the subtitles follow; the true flag makes
                // MergingMediaSource adjust period time offsets so the merged children line up.
                mediaSource = MergingMediaSource(true,*mediaSources.toTypedArray())
            }
            if (isConcatenatingMediaSource2 == true) {
                concatenatingMediaSource2Builder.add(mediaSource)
            } else {
                concatenatingMediaSourceLegacy.addMediaSource(mediaSource)
            }
        }

        this.startIndex = startIndex
        // Stored for prepareInternalPlayer, which hands it to the new player.
        mMediaSource = if (isConcatenatingMediaSource2 == true) {
            concatenatingMediaSource2Builder.build()
        } else {
            concatenatingMediaSourceLegacy
        }
    }

    /**
     * Caps video size and bitrate to the quality saved in VideoPlayingManager. A null quality or
     * index 4096 counts as auto, and auto rebuilds the parameters unchanged, so earlier caps stay
     * in place. The same parameters are written to both the player and the selector.
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun applyVideoQualityLimit() {
        val exoPlayer = mInternalPlayer ?: return

        val paramsBuilder = exoPlayer
            .trackSelectionParameters
            .buildUpon()

        val quality = VideoPlayingManager.currentQuality
        val isAuto = quality == null || quality.index == 4096

        val qualityToApply = if (isAuto) null else quality

        // 设置最大宽高（自动质量则不设置）
        if (qualityToApply != null) {
            paramsBuilder.setMaxVideoSize(
                qualityToApply.width,
                qualityToApply.height
            )
            paramsBuilder.setMaxVideoBitrate(
                qualityToApply.bitrate
            )
        }

        val finalParams = paramsBuilder.build()
        exoPlayer.trackSelectionParameters = finalParams
        mTrackSelector.parameters = finalParams
    }

    /**
     * Written by setDataSources together with the sources.
     */
    var startIndex = 0

    fun setOnVideoTrackInfoListener(listener: OnVideoTrackInfoListener?) {
        this.videoTrackInfoListener = listener
    }

    override fun onCues(cues: MutableList<Cue>) {
        super.onCues(cues)
    }

    @UnstableApi
    override fun onMetadata(metadata: Metadata) {
        super.onMetadata(metadata)
    }

    /**
     * Tracks are reported only when playWhenReady changes while the player is already READY, not
     * on the transition into READY itself.
     */
    @UnstableApi
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        if (mInternalPlayer?.playbackState == Player.STATE_READY) {
            reportAvailableTracks()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        HJLOG.instance.error(
            TAG,
            "onPlayerError errorCode: ${error.errorCode}, errorName: ${error.errorCodeName}"
        )
    }

    /**
     * Reports each position discontinuity to info listeners under code 899, with the discontinuity
     * reason as the extra value.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        notifyOnInfo(899, reason);
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        super.onTrackSelectionParametersChanged(parameters)
        HJLOG.instance.debug(TAG, "onTrackSelectionParametersChanged $parameters")

    }

    /**
     * Kept across player rebuilds; prepareInternalPlayer attaches it to every newly built player.
     */
    private var externalListener: Player.Listener? = null

    fun setExternalListener(textOutput: Player.Listener) {
        this.externalListener = textOutput;
    }


    /**
     * Construction is posted to the main thread, which is the looper the new player is built on.
     */
    @UnstableApi
    override fun prepareAsyncInternal() {
        MainThreadExecutor.execute {
            prepareInternalPlayer(this)
        }
    }

    /**
     * States passed to switchVideoTrack's callback; Idle is never emitted in this class.
     */
    sealed class TrackSwitchState {
        data object Switching : TrackSwitchState()
        data object Idle : TrackSwitchState()
        data class Success(val newTrack: QualityTrackInfo) : TrackSwitchState()
        data class Error(val error: Exception) : TrackSwitchState()
    }

    /**
     * A null target reports only Error. Otherwise Switching comes first. If the selector or mapped
     * info is null, the method returns after Switching with no further state. Index 4096 clears
     * size limits and video overrides at the first video format found. Any other target overrides
     * the first format whose width and height match. If no format matches, it still reports
     * Success without changing the parameters.
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun switchVideoTrack(
        targetTrack: QualityTrackInfo?,
        onStateChange: (TrackSwitchState) -> Unit
    ) {
        if (targetTrack == null) {
            onStateChange(TrackSwitchState.Error(java.lang.Exception("targetTrack is null")))
            return
        }

        try {
            onStateChange(TrackSwitchState.Switching)
            if (mInternalPlayer == null) {
                onStateChange(TrackSwitchState.Error(java.lang.Exception("mInternalPlayer is null")))
                return
            }

            val trackSelector = mTrackSelector ?: return
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return

            // 遍历所有轨组，只处理视频格式
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                for (groupIndex in 0 until trackGroups.length) {
                    val group = trackGroups[groupIndex]
                    for (formatIndex in 0 until group.length) {
                        val format = group.getFormat(formatIndex)
                        // The MIME prefix test keeps "video/avc" and skips audio, text and formats
                        // with a null MIME type.
                        if (format.sampleMimeType?.startsWith("video") != true) continue

                        // Auto only takes effect if at least one video format is mapped; it clears
                        // size constraints and overrides but not a bitrate cap.
                        if (targetTrack.index == 4096) {
                            // 自动质量：清除最大尺寸约束
                            val newParameters = trackSelector.getParameters()
                                .buildUpon()
                                .clearVideoSizeConstraints()
                                .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                                .build()
                            trackSelector.setParameters(newParameters)
                            onStateChange(TrackSwitchState.Success(targetTrack))
                            return
                        }

                        // Bitrate is not compared, so when two formats share a size, the first one
                        // found wins: a 1280x720 target skips 1920x1080 and takes the first
                        // 1280x720 format.
                        val isAudioMatch = format.width == targetTrack.width &&
                                format.height == targetTrack.height
                        if (isAudioMatch) {
                            val newParameters = trackSelector.getParameters()
                                .buildUpon()
                                .setOverrideForType(
                                    TrackSelectionOverride(group, formatIndex)
                                )
                                .build()
                            trackSelector.setParameters(newParameters)
                            onStateChange(TrackSwitchState.Success(targetTrack))
                            return
                        }
                    }
                }
            }
            // 3. 通知最终轨道
            onStateChange(TrackSwitchState.Success(targetTrack))
        } catch (error: Exception) {
            onStateChange(TrackSwitchState.Error(error))
        }
    }

    /**
     * States passed to switchSubtitleTrack's callback; Idle is never emitted in this class.
     */
    sealed class SubtitleSwitchState {
        data object Switching : SubtitleSwitchState()
        data object Idle : SubtitleSwitchState()
        data class Success(val newTrack: SubtitleTrackInfo) : SubtitleSwitchState()
        data class Error(val error: Exception) : SubtitleSwitchState()
    }

    /**
     * Reports Switching first. With no player it returns after that alone. A null target reports
     * Success with a placeholder entry (index -1, empty language). An "off" target is reported
     * back as given.
     */
    fun switchSubtitleTrack(
        targetTrack: SubtitleTrackInfo?,
        onStateChange: (SubtitleSwitchState) -> Unit
    ) {
        try {
            onStateChange(SubtitleSwitchState.Switching)
            mInternalPlayer?.let {

                val parameters = it.trackSelectionParameters
                    .buildUpon()
                // A null track or the language "off" disables text tracks; any other value enables
                // them and prefers that language.
                if (targetTrack == null || targetTrack.language == "off") {
                    parameters.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                } else {
                    parameters.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    // The selector then picks a text track whose language matches this preference.
                    parameters.setPreferredTextLanguage(targetTrack?.language)
                }
                it.trackSelectionParameters = parameters.build()
                if (targetTrack != null) {
                    onStateChange(SubtitleSwitchState.Success(targetTrack))
                } else {
                    onStateChange(
                        SubtitleSwitchState.Success(
                            SubtitleTrackInfo(
                                index = -1,
                                language = "",
                                label = "字幕已关闭",
                                isSelected = true
                            )
                        )
                    )
                }
            }
        } catch (e: Exception) {
            onStateChange(SubtitleSwitchState.Error(e))
        }
    }


    /**
     * Drops the player and its surface and data source but keeps mTrackSelector, mRendererFactory,
     * mLoadControl and mMediaSource, so the next prepareInternalPlayer reuses them and skips their
     * first-time setup.
     */
    override fun reset() {
        mInternalPlayer?.apply {
            release();
            mInternalPlayer = null;
        }
        mSurface = null;
        mDataSource = null;
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    companion object {
        private const val TAG = "video_logCustomExoPlayer"

        /**
         * 创建字幕提取器
         */
        fun createExtractors(format: Format): Array<Extractor> {
            return arrayOf(
                SubtitleExtractor(
                    DefaultSubtitleParserFactory().create(format),
                    format
                )
            )
        }

    /**
     * Runs on the main thread and needs mMediaSource set, otherwise the !! throws. It builds the
     * player, registers listeners, restores speed and surface, then prepares without starting.
     */
    fun prepareInternalPlayer(customExoPlayer: CustomExoPlayer) {
            val subtitleLanguage = VideoPlayingManager.subtitleLanguage
            val subtitleInfos = customExoPlayer.subtitleInfos
            // singleOrNull yields null for zero matches and also for duplicates, so two entries
            // with the saved language both leave subtitles disabled.
            val subtitleInfo = subtitleInfos?.singleOrNull {
                it.language == subtitleLanguage
            }
            //如果找不到，应该是"off"
            val isSubtitleDisabled = subtitleInfo == null || subtitleInfo.language == "off"

            val qualityTrackInfo = VideoPlayingManager.currentQuality
            val isAutoQuality = qualityTrackInfo == null || qualityTrackInfo.index == 4096
            // Subtitle and quality preferences are applied only when the selector is first
            // created; an existing selector keeps its current parameters.
            if (customExoPlayer.mTrackSelector == null) {
                customExoPlayer.mTrackSelector = DefaultTrackSelector(customExoPlayer.mAppContext)

                val paramsBuilder = (customExoPlayer.mTrackSelector as DefaultTrackSelector).buildUponParameters()
                paramsBuilder.setPreferredTextLanguage(subtitleLanguage)
                paramsBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, isSubtitleDisabled)

                // A null quality or index 4096 leaves size and bitrate uncapped.
                if (qualityTrackInfo != null) {
                    val targetQuality = if (isAutoQuality) null else qualityTrackInfo

                    if (targetQuality != null) {
                        paramsBuilder.setMaxVideoSize(
                            targetQuality.width,
                            targetQuality.height
                        )
                        paramsBuilder.setMaxVideoBitrate(targetQuality.bitrate)
                    }
                }
                (customExoPlayer.mTrackSelector as DefaultTrackSelector).setParameters(paramsBuilder)
            }

            // A fresh EventLogger is made on every prepare and bound to the current selector.
            customExoPlayer.mEventLogger = EventLogger(customExoPlayer.mTrackSelector)
            if (customExoPlayer.mRendererFactory == null) {
                customExoPlayer.mRendererFactory =
                    DefaultRenderersFactory(customExoPlayer.mAppContext)
                // PREFER mode puts extension renderers ahead of the platform ones for the same
                // track type.
                customExoPlayer.mRendererFactory!!.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            }

            if (customExoPlayer.mLoadControl == null) {
                // Time over size thresholds is prioritized only if auto quality held when the load
                // control was first created.
                customExoPlayer.mLoadControl =
                    DefaultLoadControl.Builder().setPrioritizeTimeOverSizeThresholds(isAutoQuality)
                        .build()
            }
            val builder = ExoPlayer.Builder(
                customExoPlayer.mAppContext, customExoPlayer.mRendererFactory!!
            )
            // Ties the player to the main looper, so every call into it and every callback happens
            // on the main thread.
            builder.setLooper(Looper.getMainLooper())
            builder.setTrackSelector(customExoPlayer.mTrackSelector!!)
            // A dedicated bandwidth meter is set only in auto quality; otherwise the builder keeps
            // its default meter.
            if (isAutoQuality) {
                builder.setBandwidthMeter(
                    DefaultBandwidthMeter.Builder(customExoPlayer.mAppContext).build()
                )
            }
            builder.setLoadControl(customExoPlayer.mLoadControl!!)
            customExoPlayer.mInternalPlayer = builder.build()
            // Registering this object as both a Player and an Analytics listener is what routes
            // events into the overrides above.
            customExoPlayer.mInternalPlayer!!.addListener(customExoPlayer)
            customExoPlayer.mInternalPlayer!!.addAnalyticsListener(customExoPlayer)
            customExoPlayer.mInternalPlayer!!.addListener(customExoPlayer.mEventLogger!!)
            if (customExoPlayer.externalListener != null) {
                customExoPlayer.mInternalPlayer!!.addListener(customExoPlayer.externalListener!!)
            }
            customExoPlayer.mSpeedPlaybackParameters?.let {
                customExoPlayer.mInternalPlayer!!.playbackParameters = it
            }
            customExoPlayer.mSurface?.let {
                customExoPlayer.mInternalPlayer!!.setVideoSurface(it)
            }
            customExoPlayer.mInternalPlayer!!.setMediaSource(customExoPlayer.mMediaSource!!)
            customExoPlayer.mInternalPlayer!!.prepare()
            // Prepares without playing; starting playback later changes playWhenReady, which
            // triggers reportAvailableTracks once READY.
            customExoPlayer.mInternalPlayer!!.playWhenReady = false
        }
    }
}
