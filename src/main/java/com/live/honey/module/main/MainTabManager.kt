/*
 * Chooses which set of main-screen tabs the app shows and supplies tab icons that remote config
 * can replace. setMode points currentTabs at one of ten fixed LinkedHashMap layouts keyed by tab
 * id, with mode 5 as the default. findTabType, getTabTypeOrDefault and loadTabConfigs then read
 * that map, and loadTabConfigs attaches each server MainTabConfig to the entry with the same id.
 * downloadIcons caches each config's normal and selected icon URLs as files under an external
 * directory, and setMainTabIcon later reads those files off the main thread to build a
 * selected/unselected drawable. The icons must be downloaded first; until then the bundled default
 * resource is shown.
 */
package com.live.honey.module.main

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.SparseArray
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.task.CoroutineManager
import com.elmelin.hiui.util.getLifecycleOwner
import com.live.honey.R
import com.live.honey.bean.MainTabConfig
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.drama.DramaListFragment
import com.live.honey.module.feed.ui.MomentRecommendFragment
import com.live.honey.module.guild.GuildFragment
import com.live.honey.module.party.PartyFragment
import com.live.honey.module.match.MatchFragment
import com.live.honey.module.me.ui.PersonalCenterFragment
import com.live.honey.module.message.MessageFragment
import com.live.honey.module.voice.list.VoiceCallListFragment
import com.live.honey.util.ContextDirWrapper
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.GlideLoadRequest
import com.live.honey.util.glide.ImgLoadUtil
import com.welvavik.core.api.http.DownLoadFileCallback
import com.welvavik.core.starutil.FileUtil
import com.welvavik.core.starutil.MD5Utils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MainTabManager {
    /**
     * Exposes the singleton as a static field so Java callers can write MainTabManager.instance.
     */
    @JvmField
    val instance = this

    private const val TAG = "MainTabManager"

    // Tab ids used as map keys
    private const val KEY_MATCH = 1
    private const val KEY_PARTY = 2
    private const val KEY_MESSAGE = 3
    private const val KEY_ME = 4
    private const val KEY_VOICE = 5
    private const val KEY_GUILD = 6
    private const val KEY_MOMENT = 7
    private const val KEY_DRAMA = 8

    /**
     * Starts at getDefaultMode(), which is 5, so it matches getDefaultTabs() (tabsMode5) until
     * setMode is called. Keep the two defaults in step if either changes.
     */
    private var currentMode = getDefaultMode()
    /**
     * Root of the icon cache; iconDir nests directories under it by tab id and then icon type.
     */
    private val cacheDir = ContextDirWrapper.getExternalSubDirPath(
        "honey${File.separatorChar}main_tab"
    )
    /**
     * Converted once, when the object is first initialised, and used as both width and height when
     * cached icons are decoded.
     */
    private val iconSize = UIUtil.dpToPx(32)
    fun getCurrentMode() = currentMode
    fun getDefaultMode() = 5
    /**
     * Each mode map below is a LinkedHashMap, so iteration follows declaration order. In every
     * layout the last constructor argument counts 0, 1, 2… in that same order. Map keys are the
     * KEY_* ids that MainTabConfig.id is matched against.
     */
    private fun getDefaultTabs() = tabsMode5
    //模式一
    private val tabsMode1: LinkedHashMap<Int, MainTabData> = linkedMapOf(
        KEY_VOICE to MainTabData(
            R.string.text_voice_call,
            R.drawable.icon_tab_bar_voice,
            VoiceCallListFragment::class.java.name,
            5,
            0
        ),
        KEY_MATCH to MainTabData(
            R.string.text_main_tab_home,
            R.drawable.icon_tab_bar_match,
            MatchFragment::class.java.name,
            1,
            1
        ),
        KEY_PARTY to MainTabData(
            R.string.text_main_tab_party,
            R.drawable.icon_tab_bar_party,
            PartyFragment::class.java.name,
            2,
            2
        ),
        KEY_MESSAGE to MainTabData(
            R.string.text_main_tab_message,
            R.drawable.icon_tab_bar_message,
            MessageFragment::class.java.name,
            3,
            3
        ),
        KEY_ME to MainTabData(
            R.string.text_main_tab_me,
            R.drawable.icon_tab_bar_me,
            PersonalCenterFragment::class.java.name,
            4,
            4
        )
    )

    //模式二
    private val tabsMode2: LinkedHashMap<Int, MainTabData> = linkedMapOf(
        KEY_GUILD to MainTabData(
            R.string.text_app_title,
            R.drawable.icon_tab_bar_home,
            GuildFragment::class.java.name,
            6,
            0
        ),
        KEY_MATCH to MainTabData(
            R.string.text_main_tab_home,
            R.drawable.icon_tab_bar_match,
            MatchFragment::class.java.name,
            1,
            1
        ),
        KEY_PARTY to MainTabData(
            R.string.text_main_tab_party,
            R.drawable.icon_tab_bar_party,
            PartyFragment::class.java.name,
            2,
            2
        ),
        KEY_MESSAGE to MainTabData(
            R.string.text_main_tab_message,
            R.drawable.icon_tab_bar_message,
            MessageFragment::class.java.name,
            3,
            3
        ),
        KEY_ME to MainTabData(
            R.string.text_main_tab_me,
            R.drawable.icon_tab_bar_me,
            PersonalCenterFragment::class.java.name,
            4,
            4
        )
    )

    //模式三
    private val tabsMode3: LinkedHashMap<Int, MainTabData> = linkedMapOf(
        KEY_MATCH to MainTabData(
            R.string.text_main_tab_home,
            R.drawable.icon_tab_bar_match,
            MatchFragment::class.java.name,
            1,
            0
        ),
        KEY_VOICE to MainTabData(
            R.string.text_voice_call,
            R.drawable.icon_tab_bar_voice,
            VoiceCallListFragment::class.java.name,
            5,
            1
        ),
        KEY_PARTY to MainTabData(
            R.string.text_main_tab_party,
            R.drawable.icon_tab_bar_party,
            PartyFragment::class.java.name,
            2,
            2
        ),
        KEY_MESSAGE to MainTabData(
            R.string.text_main_tab_message,
            R.drawable.icon_tab_bar_message,
            MessageFragment::class.java.name,
            3,
            3
        ),
        KEY_ME to MainTabData(
            R.string.text_main_tab_me,
            R.drawable.icon_tab_bar_me,
            PersonalCenterFragment::class.java.name,
            4,
            4
        )
    )

    //模式四
    private val tabsMode4: LinkedHashMap<Int, MainTabData> = linkedMapOf(
        KEY_MATCH to MainTabData(
            R.string.text_main_tab_home,
            R.drawable.icon_tab_bar_match,
            MatchFragment::class.java.name,
            1,
            0
        ),
        KEY_MESSAGE to MainTabData(
            R.string.text_main_tab_message,
            R.drawable.icon_tab_bar_message,
            MessageFragment::class.java.name,
            3,
            1
        ),
        KEY_ME to MainTabData(
            R.string.text_main_tab_me,
            R.drawable.icon_tab_bar_me,
            PersonalCenterFragment::class.java.name,
            4,
            2
        )
    )

    //模式五
    private val tabsMode5: LinkedHashMap<Int, MainTabData> = linkedMapOf(
        KEY_VOICE to MainTabData(
            R.string.text_voice_call,
            R.drawable.icon_tab_bar_voice,
            VoiceCallListFragment::class.java.name,
            5,
            0
        ),
        KEY_PARTY to MainTabData(
            R.string.text_main_tab_party,
            R.drawable.icon_tab_bar_party,
            PartyFragment::class.java.name,
            2,
            1
        ),
        KEY_MOMENT to MainTabData(
            R.string.text_moment,
            R.drawable.icon_tab_bar_moment,
            MomentRecommendFragment::class.java.name,
            7,
            2
        ),
        KEY_MESSAGE to MainTabData(
            R.string.text_main_tab_message,
            R.drawable.icon_tab_bar_message,
            MessageFragment::class.java.name,
            3,
            3
        ),
        KEY_ME to MainTabData(
            R.string.text_main_tab_me,
            R.drawable.icon_tab_bar_me,
            PersonalCenterFragment::class.java.name,
            4,
            4
        )
    )

    //模式六
    private val tabsMode6: LinkedHashMap<Int, MainTabData> = linkedMapOf(
        KEY_GUILD to MainTabData(
            R.string.text_app_title,
            R.drawable.icon_tab_bar_home,
            GuildFragment::class.java.name,
            6,
            0
        ),
        KEY_PARTY to MainTabData(
            R.string.text_main_tab_party,
            R.drawable.icon_tab_bar_party,
            PartyFragment::class.java.name,
            2,
            1
        ),
        KEY_MOMENT to MainTabData(
            R.string.text_moment,
            R.drawable.icon_tab_bar_moment,
            MomentRecommendFragment::class.java.name,
            7,
            2
        ),
        KEY_MESSAGE to MainTabData(
            R.string.text_main_tab_message,
            R.drawable.icon_tab_bar_message,
            MessageFragment::class.java.name,
            3,
            3
        ),
        KEY_ME to MainTabData(
            R.string.text_main_tab_me,
            R.drawable.icon_tab_bar_me,
            PersonalCenterFragment::class.java.name,
            4,
            4
        )
    )

    //模式七
    private val tabsMode7: LinkedHashMap<Int, MainTabData> = linkedMapOf(
        KEY_MATCH to MainTabData(
            R.string.text_main_tab_home,
            R.drawable.icon_tab_bar_match,
            MatchFragment::class.java.name,
            1,
            0
        ),
        KEY_PARTY to MainTabData(
            R.string.text_main_tab_party,
            R.drawable.icon_tab_bar_party,
            PartyFragment::class.java.name,
            2,
            1
        ),
        KEY_MESSAGE to MainTabData(
            R.string.text_main_tab_message,
            R.drawable.icon_tab_bar_message,
            MessageFragment::class.java.name,
            3,
            2
        ),
        KEY_ME to MainTabData(
            R.string.text_main_tab_me,
            R.drawable.icon_tab_bar_me,
            PersonalCenterFragment::class.java.name,
            4,
            3
        )
    )

    //模式八
    private val tabsMode8: LinkedHashMap<Int, MainTabData> = linkedMapOf(
        KEY_PARTY to MainTabData(
            R.string.text_main_tab_party,
            R.drawable.icon_tab_bar_party,
            PartyFragment::class.java.name,
            2,
            0
        ),
        KEY_MOMENT to MainTabData(
            R.string.text_moment,
            R.drawable.icon_tab_bar_moment,
            MomentRecommendFragment::class.java.name,
            7,
            1
        ),
        KEY_MESSAGE to MainTabData(
            R.string.text_main_tab_message,
            R.drawable.icon_tab_bar_message,
            MessageFragment::class.java.name,
            3,
            2
        ),
        KEY_ME to MainTabData(
            R.string.text_main_tab_me,
            R.drawable.icon_tab_bar_me,
            PersonalCenterFragment::class.java.name,
            4,
            3
        )
    )

    //模式九
    private val tabsMode9: LinkedHashMap<Int, MainTabData> = linkedMapOf(
        KEY_DRAMA to MainTabData(
            R.string.text_drama_title,
            R.drawable.icon_tab_bar_drama,
            DramaListFragment::class.java.name,
            2,
            0
        ),
        KEY_PARTY to MainTabData(
            R.string.text_main_tab_party,
            R.drawable.icon_tab_bar_party,
            PartyFragment::class.java.name,
            2,
            1
        ),
        KEY_MOMENT to MainTabData(
            R.string.text_moment,
            R.drawable.icon_tab_bar_moment,
            MomentRecommendFragment::class.java.name,
            7,
            2
        ),
        KEY_MESSAGE to MainTabData(
            R.string.text_main_tab_message,
            R.drawable.icon_tab_bar_message,
            MessageFragment::class.java.name,
            3,
            3
        ),
        KEY_ME to MainTabData(
            R.string.text_main_tab_me,
            R.drawable.icon_tab_bar_me,
            PersonalCenterFragment::class.java.name,
            4,
            4
        )
    )

    //模式十
    private val tabsMode10: LinkedHashMap<Int, MainTabData> = linkedMapOf(
        KEY_DRAMA to MainTabData(
            R.string.text_drama_title,
            R.drawable.icon_tab_bar_drama,
            DramaListFragment::class.java.name,
            2,
            0
        ),
        KEY_ME to MainTabData(
            R.string.text_main_tab_me,
            R.drawable.icon_tab_bar_me,
            PersonalCenterFragment::class.java.name,
            4,
            1
        )
    )

    /**
     * Holds a reference to one of the mode maps, not a copy, so tabConfig values set by
     * loadTabConfigs are stored on that mode's own MainTabData objects. Switching modes exposes a
     * different set of entries that carry no configs until loadTabConfigs runs again.
     */
    var currentTabs = getDefaultTabs()

    /**
     * Returns cacheDir/<id>/<type>. Type 1 is the normal icon and type 2 the selected icon; for
     * example, id 3 with type 2 gives …/main_tab/3/2.
     */
    private fun iconDir(id: Int, type: Int): File {
        return File(cacheDir, "${id}${File.separator}${type}")
    }

    /**
     * Names the file after the MD5 of the URL. A changed URL for the same tab therefore maps to a
     * new file name, and an older file does not count as a hit. As a side effect this creates the
     * directory, even when the caller only wants to check for the file.
     */
    private fun iconFile(id: Int, type: Int, url: String): File {
        val iconDir = iconDir(id, type)
        if (!iconDir.exists()) {
            iconDir.mkdirs()
        }
        return File(iconDir, "${MD5Utils.stringMd5(url)}.png")
    }

    /**
     * Returns the index of the entry for this id in the current layout, or -1 when the current
     * mode has no such tab.
     */
    fun findTabType(id: Int): Int {
        return currentTabs[id]?.index ?: -1
    }

    /**
     * Config entries whose id has no tab in the current layout are skipped, and a null config list
     * leaves every entry unchanged. The returned map is the live currentTabs object, so callers
     * that change it change the manager's state.
     */
    fun loadTabConfigs(): LinkedHashMap<Int, MainTabData> {
        ConfigUtil.tabConfig?.forEach {
            currentTabs[it.id]?.tabConfig = it
        }
        return currentTabs
    }

    /**
     * These checks read ConfigUtil.tabMode directly rather than currentMode, so they can disagree
     * with the layout chosen by setMode if it was given a different value.
     */
    fun isModeOne(): Boolean {
        return ConfigUtil.tabMode == 1
    }

    fun isModeThree(): Boolean {
        return ConfigUtil.tabMode == 3
    }

    fun isModeFive(): Boolean {
        return ConfigUtil.tabMode == 5
    }

    fun isModeTen(): Boolean {
        return ConfigUtil.tabMode == 10
    }

    /**
     * Reads only the local cache and does no downloading. Both icons are decoded at iconSize from
     * the paths iconFile derives from the config's id and URLs.
     */
    private fun buildStateDrawable(context: Context, config: MainTabConfig): StateListDrawable? {
        val normalIconFile = iconFile(config.id, 1, config.normalIcon)
        val normalDrawable = ImgLoadUtil.loadDrawableFromFile(
            context,
            normalIconFile,
            iconSize,
            iconSize
        )
        val selectedIcomFile = iconFile(config.id, 2, config.selectedIcon)
        val selectedDrawable = ImgLoadUtil.loadDrawableFromFile(
            context,
            selectedIcomFile,
            iconSize,
            iconSize
        )
        // A drawable is built only when both states decoded. If either file is missing or cannot
        // be decoded, the result is null and the caller falls back to the bundled icon.
        if (normalDrawable != null && selectedDrawable != null) {
            val stateDrawable = StateListDrawable()
            // StateListDrawable uses the first state that matches, so the selected state is added
            // before the not-selected one (the negated state_selected).
            stateDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
            stateDrawable.addState(intArrayOf(-android.R.attr.state_selected), normalDrawable)
            return stateDrawable
        }
        return null
    }

    /**
     * Stores the mode as given, even when it is outside 1..10. In that case currentTabs falls back
     * to the default layout while getCurrentMode still returns the unknown value.
     */
    fun setMode(mode: Int) {
        currentMode = mode
        currentTabs = when (mode) {
            1 -> tabsMode1
            2 -> tabsMode2
            3 -> tabsMode3
            4 -> tabsMode4
            5 -> tabsMode5
            6 -> tabsMode6
            7 -> tabsMode7
            8 -> tabsMode8
            9 -> tabsMode9
            10 -> tabsMode10
            else -> getDefaultTabs()
        }
    }

    /**
     * Same lookup as findTabType, but an unknown id yields 0 instead of -1.
     */
    fun getTabTypeOrDefault(id: Int): Int {
        return currentTabs[id]?.index ?: 0
    }

    /**
     * A null list does nothing. Each config starts its own background job.
     */
    fun downloadAllIcons(tabConfigs: List<MainTabConfig>?) {
        tabConfigs?.forEach {
            downloadIcons(it)
        }
    }

    /**
     * For each icon type, this downloads only when the cached file for the current URL is missing
     * or empty; otherwise it only logs that the file exists.
     */
    fun downloadIcons(item: MainTabConfig) {
        // The body runs on CoroutineManager.runIO, so the file checks and deletes stay off the
        // calling thread.
        CoroutineManager.runIO(10000L) {
            // SparseArray keeps its keys sorted, so the loop visits type 1 (normal) and then type
            // 2 (selected).
            val iconsArr: SparseArray<String> = SparseArray(2)
            iconsArr.put(1, item.normalIcon)
            iconsArr.put(2, item.selectedIcon)
            for (j in 0 until iconsArr.size()) {
                val type = iconsArr.keyAt(j)
                val url = iconsArr.valueAt(j)
                val file = iconFile(item.id, type, url)
                // An empty file counts as missing, so a download that left a zero-length file is
                // tried again on the next call.
                if (!FileUtil.isNonEmptyFile(file)) {
                    // Clears the whole type directory first, which removes any icon cached for an
                    // earlier URL of this tab and type. The directory then holds at most the new
                    // file.
                    FileUtil.deleteRecursively(iconDir(item.id, type))
                    // The download writes to the exact file that buildStateDrawable will later
                    // look up, so the MD5 naming must stay the same on both sides.
                    GlideLoadRequest(url).downLoad(object : DownLoadFileCallback(file) {
                        override fun onDownloadSuccess(file: File) {
                            HJLOG.debug(TAG, "下载成功：${file.absolutePath}")
                        }

                        // Errors are ignored here. No non-empty file results, so the next
                        // downloadIcons call for this config tries again.
                        override fun onDownloadError(errorCode: Int, errorMsg: String?, e: Throwable?) {
                        }

                        override fun onProgress(
                            currentSize: Long,
                            totalSize: Long,
                            progress: Float,
                            networkSpeed: Long
                        ) {
                        }

                    })

                } else {
                    HJLOG.debug(TAG, "文件已存在：${file.absolutePath}")
                }
            }
        }
    }

    /**
     * Binds the icon asynchronously. Decoding runs on Dispatchers.IO, and the result is applied to
     * imageView on the main thread.
     */
    fun setMainTabIcon(
        context: Context,
        imageView: ImageView,
        tabConfig: MainTabConfig,
        @DrawableRes defaultIconRes: Int
    ) {
        // When the context resolves to a lifecycle owner, its lifecycleScope runs the work. That
        // scope's job is cancelled when the owner is destroyed, which stops a late update to a
        // dead view.
        val owner = context.getLifecycleOwner()
        // The elvis fallback runs only when no owner was found, because launch itself always
        // returns a Job. The fallback scope is a standalone SupervisorJob that no lifecycle
        // cancels.
        owner?.lifecycleScope?.launch(
            Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, ""),
            block = {
                val drawable = buildStateDrawable(context, tabConfig)
                withContext(Dispatchers.Main) {
                    // A null drawable means one or both cached icons were unavailable, so the
                    // bundled defaultIconRes is shown instead.
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable)
                    } else {
                        imageView.setImageResource(defaultIconRes)
                    }
                }
            })
            ?: CoroutineScope(Dispatchers.IO + SupervisorJob()).launch(block = {
                val drawable = buildStateDrawable(context, tabConfig)
                withContext(Dispatchers.Main) {
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable)
                    } else {
                        imageView.setImageResource(defaultIconRes)
                    }
                }
            }
            )
    }
}
