/*
 * Maps integer tags to bundled font assets and loads each Typeface once, caching it by tag.
 * getFontOrDefault picks the asset path for tags 1 to 9 and passes it to loadFromAsset.
 * loadFromAsset checks the shared cache before reading the asset and logs through the tracker when
 * loading fails. An unknown tag or a null context returns the supplied default.
 */
package com.elmelin.hiui.util

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Typeface
import android.util.SparseArray

import kotlin.jvm.JvmStatic

import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

object TypeCompatUtils {
    /**
     * Exposes the object itself for callers that use an instance accessor.
     */
    val instance: TypeCompatUtils get() = this

    /**
     * Keyed by tag rather than by path, and shared by every call for the life of the object.
     */
    private val typefaceCache = SparseArray<Typeface>()

    fun getTypeface(context: Context?, typeFaceTag: Int): Typeface? {
        return getFontOrDefault(context, typeFaceTag, null)
    }

    @JvmStatic
    fun getFontOrDefault(
        context: Context?,
        typeFaceTag: Int,
        defaultTypeface: Typeface?,
    ): Typeface? {
        // Without a context there are no assets to read, so the default comes back unchanged.
        context ?: return defaultTypeface
        var typeface: Typeface? = defaultTypeface
        // A tag outside 1 to 9 matches no branch and keeps the default. A matching tag replaces it
        // with the load result, which is null if loading fails.
        when (typeFaceTag) {
            1 -> {
                typeface = loadFromAsset(typeFaceTag, context.assets, "fonts/Nunito-Black.ttf")
            }
            2 -> {
                typeface = loadFromAsset(typeFaceTag, context.assets, "fonts/Nunito-Bold.ttf")
            }
            3 -> {
                typeface = loadFromAsset(typeFaceTag, context.assets, "fonts/Nunito-Regular.ttf")
            }
            4 -> {
                typeface =
                    loadFromAsset(typeFaceTag, context.assets, "fonts/Nunito-Light.ttf")
            }
            5 -> {
                typeface =
                    loadFromAsset(typeFaceTag, context.assets, "fonts/Nunito-ExtraBold.ttf")
            }
            6 -> {
                typeface =
                    loadFromAsset(typeFaceTag, context.assets, "fonts/Nunito-SemiBold.ttf")
            }
            7 -> {
                typeface = loadFromAsset(typeFaceTag, context.assets, "fonts/Avenir-Black.ttf")
            }
            8 -> {
                typeface = loadFromAsset(typeFaceTag, context.assets, "fonts/Bagnard-2.otf")
            }
            9 -> {
                typeface = loadFromAsset(typeFaceTag,
                    context.assets,
                    "fonts/AbrilFatface-Regular-2.ttf")
            }
        }
        return typeface
    }

    private fun loadFromAsset(id: Int, am: AssetManager, name: String): Typeface? {
        // A cache hit skips the asset read. Failed loads are not stored, so a later call with the
        // same tag tries again.
        var typeface = typefaceCache.get(id)
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(am, name).also {
                    typefaceCache.put(id, it)
                }
            } catch (e: Exception) {
                // On failure the error is logged under the name TypeCompatUtils, and the method
                // returns null because nothing was assigned.
                val logger = Tracker.getTracker(TrackType.WIDGET).apply {
                    setName("TypeCompatUtils")
                }
                logger.log(LogLevel.ERROR, "createFromAsset: $e")
            }
        }
        return typeface
    }
}
