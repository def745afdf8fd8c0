/*
 * Debug screen that loads a fixed set of remote images and animations into the views of
 * FragmentDebuggerImageLevelBinding, so the app's loaders can be compared side by side.
 * onViewCreated calls six groups in turn: avatars, covers, feed, original images, GIF and WebP
 * with hand-built Glide options, and SVGA animations. Most calls pass the fragment, a target view
 * and a URL straight to a loader. Two avatar loads instead decode on the IO pool and send a bitmap
 * back to the view. The only state the groups touch is mBinding, and they are called only from
 * onViewCreated.
 */
package com.live.honey.debugger

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.databinding.FragmentDebuggerImageLevelBinding
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.CachedApplier
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.MomentImageLoader
import com.live.honey.util.glide.Options
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.util.glide.RoomImageLoader
import com.live.honey.util.glide.UiWidgetSvgaLoader
import com.live.honey.util.glide.UserImageLoader
import com.blankj.utilcode.util.ThreadUtils

class DebuggerImageLevelFragment :
    KtxLazyFragment<FragmentDebuggerImageLevelBinding>(FragmentDebuggerImageLevelBinding::inflate) {

    /**
     * Shows avatar sources through three paths: AvatarProxy on plain image views, each avatar
     * view's own loadImage, and a manual background decode into a Bitmap.
     */
    fun loadAvatars() {
        AvatarProxy.setAvatarUrl(
            this,
            mBinding.ivAvatarPng,
            "https://s3.media.example/app/D5/DB/D5DB9325-85F7-5394-A561-52D8104177EE20220324.png"
        )
        AvatarProxy.setAvatarUrl(
            this,
            mBinding.ivAvatarGif,
            "https://img.soogif.com/irduIqCVt0Xh01lP2lhdDJb3SLnUCrHg.gif"
        )

        mBinding.avatarViewPng.loadImage(
            this,
            "https://s1.media.example/album/A1/9D/150x150/A19D12A8-5E1D-0FB2-2574-258579E4D6E620241217.png"
        )
        mBinding.avatarViewGif.loadImage(
            this,
            "https://5b0988e595225.cdn.sohucs.com/images/20191108/bcecd971f67346609c4acd09a805e199.gif"
        )
        mBinding.avatarViewGif2.loadImage(
            this,
            "https://i0.hdslb.com/bfs/article/38aad4e7c4ca2048b95aa6659fb1fcaf43d0f597.gif"
        )

        val avatarUrl6 =
            "https://s3.media.example/app/D5/DB/D5DB9325-85F7-5394-A561-52D8104177EE20220324.png"
        // Decodes the avatar off the main thread, then shows it as a plain bitmap
        ThreadUtils.executeByIo(object : ThreadUtils.Task<Bitmap?>() {
            // The task runs on the utilcode IO pool; the trailing 10 passed with it is that call's
            // priority argument.
            override fun doInBackground(): Bitmap? {
                // Inside the anonymous Task, this refers to the Task object and not the fragment,
                // so the Task is what avatarAsBitmap receives as its first argument.
                return UserImageLoader.avatarAsBitmap(
                    this,
                    avatarUrl6
                )
            }

            // ThreadUtils delivers onSuccess on the main thread, so the view can be touched here;
            // a null result clears the image.
            override fun onSuccess(bitmap: Bitmap?) {
                mBinding.ivAvatarBitmapPng.setImageBitmap(bitmap)
            }

            // Cancellation and failure are ignored, so the view keeps whatever it showed before.
            override fun onCancel() {
            }

            override fun onFail(t: Throwable?) {
            }
        }, 10)

        val avatarUrl7 =
            "https://img.soogif.com/irduIqCVt0Xh01lP2lhdDJb3SLnUCrHg.gif"
        // This is the same pipeline for the GIF source; setImageBitmap shows a single still
        // bitmap, whatever the decode returns.
        ThreadUtils.executeByIo(object : ThreadUtils.Task<Bitmap?>() {
            override fun doInBackground(): Bitmap? {
                return UserImageLoader.avatarAsBitmap(
                    this,
                    avatarUrl7
                )
            }

            override fun onSuccess(result: Bitmap?) {
                mBinding.ivAvatarBitmapGif.setImageBitmap(result)
            }

            override fun onCancel() {
            }

            override fun onFail(t: Throwable?) {
            }
        }, 10)
    }

    /**
     * Loads one feed JPEG twice, once through MomentImageLoader.feedList and once through the feed
     * view's own loadImage.
     */
    fun loadFeedImages() {
        MomentImageLoader.feedList(
            this,
            mBinding.ivFeedList,
            "https://s1.media.example/feed/39/3A/393A9F20-38BE-8EEC-1BFC-41B58F9517A320241213.jpg"
        )
        mBinding.feedView.loadImage(
            this,
            "https://s1.media.example/feed/39/3A/393A9F20-38BE-8EEC-1BFC-41B58F9517A320241213.jpg"
        )
    }

    /**
     * The JPEG here is the same file the feed group uses, so origin can be compared with the feed
     * loaders on one image.
     */
    fun loadOriginImages() {
        OriginImageLoader.origin(
            this,
            mBinding.ivOriginWebp,
            "https://s1.media.example/2024102502/09/85/09856891-54A0-8775-6563-CE39E429012120241025.webp"
        )
        OriginImageLoader.origin(
            this,
            mBinding.ivOriginJpg,
            "https://s1.media.example/feed/39/3A/393A9F20-38BE-8EEC-1BFC-41B58F9517A320241213.jpg"
        )
    }

    /**
     * The four cover calls differ only in view, URL and last argument. The PNG gets dpToPx(4) and
     * dpToPx(8), and the GIF gets 0 and dpToPx(8), so each pair isolates that argument.
     */
    fun loadCoverImages() {
        RoomImageLoader.cover(
            this,
            mBinding.ivCoverRadius4,
            "https://s1.media.example/album/1C/54/300x300/1C546BD9-85B0-A94A-9A4F-DB480A30B0C120241214.png",
            UIUtil.dpToPx(4)
        )
        RoomImageLoader.cover(
            this,
            mBinding.ivCoverRadius8,
            "https://s1.media.example/album/1C/54/300x300/1C546BD9-85B0-A94A-9A4F-DB480A30B0C120241214.png",
            UIUtil.dpToPx(8)
        )
        RoomImageLoader.cover(
            this,
            mBinding.ivCoverGif,
            "https://i0.hdslb.com/bfs/article/38aad4e7c4ca2048b95aa6659fb1fcaf43d0f597.gif",
            0
        )
        RoomImageLoader.cover(
            this,
            mBinding.ivCoverGifRadius8,
            "https://i0.hdslb.com/bfs/article/38aad4e7c4ca2048b95aa6659fb1fcaf43d0f597.gif",
            UIUtil.dpToPx(8)
        )
        mBinding.coverView.loadImage(
            this,
            "https://i0.hdslb.com/bfs/article/38aad4e7c4ca2048b95aa6659fb1fcaf43d0f597.gif"
        )

        // itemBackground is a separate RoomImageLoader entry point, given a different PNG and no
        // extra argument.
        RoomImageLoader.itemBackground(
            this,
            mBinding.ivItemBackground,
            "https://s1.media.example/scstore/1F/85/1F852C3F-3FDD-D3E4-7028-9D81001009CF20220808.png"
        )
    }

    /**
     * Each variant configures a CachedApplier inside apply before handing it to
     * Options.applyOptions, then shows the result with ImgLoadUtil.show. The variants differ only
     * in which flags they set.
     */
    fun loadGifImages() {
        // The forever variant has its own key and sets only applySizeMultiplierStrategy. It leaves
        // applyAnimationStrategy and targetTransformations as CachedApplier returns them.
        val gifOptions = Options.applyOptions(
            CachedApplier.applier("applier.debugger.gif.forever")
                .apply { applySizeMultiplierStrategy = true }
        )
        ImgLoadUtil.show(
            this,
            mBinding.ivGifForever,
            "https://5b0988e595225.cdn.sohucs.com/images/20191108/bcecd971f67346609c4acd09a805e199.gif",
            gifOptions
        )

        val gifLevelOptionsApplier = CachedApplier.applier("applier.debugger.gif.level")
            .apply {
                applyAnimationStrategy = true
                applySizeMultiplierStrategy = true
                // An empty list replaces any target transformations the applier held, so this load
                // lists none.
                targetTransformations = ArrayList()
            }
        val gifLevelOptions = Options.applyOptions(gifLevelOptionsApplier)

        ImgLoadUtil.show(
            this,
            mBinding.ivGifLevel,
            "https://5b0988e595225.cdn.sohucs.com/images/20191108/bcecd971f67346609c4acd09a805e199.gif",
            gifLevelOptions
        )

        // This uses the same key and flags as the GIF level variant, but on a WebP source.
        val gifLevelOptionsApplier2 =
            CachedApplier.applier("applier.debugger.gif.level")
                .apply {
                    applyAnimationStrategy = true
                    applySizeMultiplierStrategy = true
                    targetTransformations = ArrayList()
                }
        val gifLevelOptions2 =
            Options.applyOptions(gifLevelOptionsApplier2)

        ImgLoadUtil.show(
            this,
            mBinding.ivWebpLevel,
            "https://s1.media.example/2024102502/09/85/09856891-54A0-8775-6563-CE39E429012120241025.webp",
            gifLevelOptions2
        )

        val gifLevelOptionsApplier3 =
            CachedApplier.applier("applier.debugger.gif.level")
                .apply {
                    applyAnimationStrategy = true
                    applySizeMultiplierStrategy = true
                    // DiskCacheStrategy.DATA makes Glide's disk cache store the fetched source
                    // data rather than the decoded, transformed result.
                    infraOptions.diskCacheStrategy(DiskCacheStrategy.DATA)
                    targetTransformations = ArrayList()
                }
        val gifLevelOptions3 =
            Options.applyOptions(gifLevelOptionsApplier3)

        ImgLoadUtil.show(
            this,
            mBinding.ivWebpDataCache,
            "https://s1.media.example/app/C9/BF/C9BF13D5-C8D1-05DF-5A70-83163D2AD42020241028.webp",
            gifLevelOptions3
        )

        // This is identical to the previous applier; only the WebP URL and target view change, so
        // two DATA-cached files can be compared.
        val gifLevelOptionsApplier4 =
            CachedApplier.applier("applier.debugger.gif.level")
                .apply {
                    applyAnimationStrategy = true
                    applySizeMultiplierStrategy = true
                    infraOptions.diskCacheStrategy(DiskCacheStrategy.DATA)
                    targetTransformations = ArrayList()
                }
        val gifLevelOptions4 =
            Options.applyOptions(gifLevelOptionsApplier4)

        ImgLoadUtil.show(
            this,
            mBinding.ivWebpDataCache2,
            "https://s1.media.example/app/67/F0/67F0AF0F-7BDB-6323-A5E4-B46F8A6C7C1C20241028.webp",
            gifLevelOptions4
        )
    }

    /**
     * Returns a raw multi-line JSON layout: a templateUrl for the animation file, a positionType,
     * and itemslist entries named by key. Entries with type 2 carry an imageUrl; type 1 entries
     * carry text with size, colour, bold, alignment and single-line fields. The string keeps its
     * source indentation, so the caller trims it.
     */
    fun levelLayoutJson(): String {
        return """
            {
                "itemslist": [
                    {
                        "imageUrl": "https://s1.media.example/level/A3/CB/A3CB92B4-5EF1-B595-551E-5B063C09C98720240130.png",
                        "key": "LV-BG-1",
                        "type": 2
                    },
                    {
                        "ellipsize": 0,
                        "isBold": true,
                        "key": "biaoti",
                        "singleLine": true,
                        "text": "Congratulations",
                        "textAlignType": 0,
                        "textColor": "#f8e71c",
                        "textSize": 40,
                        "type": 1
                    },
                    {
                        "ellipsize": 0,
                        "isBold": false,
                        "key": "fubiaoti",
                        "singleLine": true,
                        "text": "Wealth level has upgrade To Lv.10",
                        "textAlignType": 0,
                        "textColor": "#f8e71c",
                        "textSize": 30,
                        "type": 1
                    },
                    {
                        "ellipsize": 0,
                        "isBold": true,
                        "key": "Tag-Level",
                        "singleLine": true,
                        "text": "10",
                        "textAlignType": 1,
                        "textColor": "#FFF500",
                        "textSize": 34,
                        "type": 1
                    },
                    {
                        "ellipsize": 0,
                        "isBold": true,
                        "key": "Tag-Name",
                        "singleLine": true,
                        "text": "Wealth",
                        "textAlignType": 1,
                        "textColor": "#FFFFFF",
                        "textSize": 20,
                        "type": 1
                    }
                ],
                "positionType": 0,
                "templateUrl": "https://s1.media.example/upload/33/30/33308913-BC5B-7A4E-21BD-0621E8ADE57D20240123.svga"
            }
        """
    }

    /**
     * Starts one animation per view, each with 0 as the second startSVGAAnim argument. Where an
     * applier is used, setSvgaApplier is called on that view before startSVGAAnim; the plain views
     * get no applier call.
     */
    fun playSvgaAnimations() {
        mBinding.svgaPlain.startSVGAAnim(
            "https://s1.media.example/scstore/7F/EA/7FEA59C3-FAB0-A811-E558-DA12454E8F2120210901.svga",
            0
        )
        // Both this view and svgaDefaultApplier use defaultApplier, but only this one sets
        // applyScaleStrategy, so the pair compares that single flag.
        mBinding.svgaScaled.setSvgaApplier(UiWidgetSvgaLoader.defaultApplier().apply { applyScaleStrategy = true })
        mBinding.svgaScaled.startSVGAAnim(
            "https://s1.media.example/scstore/75/16/75167301-FB6A-96DE-BD2E-153230F9B35420230717.svga",
            0
        )
        mBinding.svgaPlain2.startSVGAAnim(
            "https://s1.media.example/scstore/50/6F/506FBFFE-62C5-3F9A-DCC6-CF3251A64B7520220808.svga",
            0
        )
        mBinding.svgaCoverFrame.setSvgaApplier(UiWidgetSvgaLoader.coverFrame())
        mBinding.svgaCoverFrame.startSVGAAnim(
            "https://s1.media.example/scstore/F3/72/F372FDB8-5966-5221-9283-7CF4E9D73E0220220808.svga",
            0
        )
        mBinding.svgaPlain3.startSVGAAnim(
            "https://s1.media.example/scstore/D5/76/D576F0F5-8A23-5B5D-1F24-9E002BF055F720241205.svga",
            0
        )
        mBinding.svgaDefaultApplier.setSvgaApplier(UiWidgetSvgaLoader.defaultApplier())
        mBinding.svgaDefaultApplier.startSVGAAnim(
            "https://s1.media.example/scstore/E7/B1/E7B116E7-F14A-4933-8288-5593C886668520240201.svga",
            0
        )

        // trimIndent strips the common leading indentation and the blank first and last lines of
        // the raw string.
        val layoutJson = levelLayoutJson().trimIndent()
        mBinding.svgaLayoutJson.setSvgaApplier(UiWidgetSvgaLoader.jsonApplier())
        // The layout JSON is passed in place of a URL, after jsonApplier is set on the view, and
        // the two trailing arguments are null.
        mBinding.svgaLayoutJson.startSVGAAnimWithLayJson(layoutJson, 0, null, null)
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The groups share no state besides mBinding, so this order only sets which requests start
        // first; each new view runs all six again.
        loadAvatars()
        loadCoverImages()
        loadFeedImages()
        loadOriginImages()
        loadGifImages()
        playSvgaAnimations()
    }

    /**
     * Nothing is loaded here; all content starts from onViewCreated.
     */
    override fun loadData() {
    }

    companion object
}
