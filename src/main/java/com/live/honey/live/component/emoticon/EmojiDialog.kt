/*
 * Shows a bottom sheet of emoticon pages, one page per category, with a tab indicator. The
 * category list and the per-category emotion map travel through fragment arguments as Serializable
 * values and are read back in onCreate. Pages are built on a background thread, then the pager and
 * indicator are wired on the main thread. Selecting the first page reloads its content from the
 * room's recent-emotion table.
 */
package com.live.honey.live.component.emoticon

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.live.honey.R
import com.live.honey.bean.EmoticonClassify
import com.live.honey.databinding.LayoutEmojiDialogBinding
import com.live.honey.live.bean.NewEmotionListBean
import com.live.honey.module.cloudim.table.TableChatEmotionUtil
import com.live.honey.module.message.emoji.EmojiChildView
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment
import com.live.honey.view.SimpleViewPagerAdapter
import com.live.honey.view.TabPageIndicator
import com.welvavik.core.thread.MainThreadExecutor
import com.welvavik.core.thread.MoliveThreadUtils
import com.welvavik.core.thread.ThreadType

class EmojiDialog : AbstractBottomDialogFragment<LayoutEmojiDialogBinding>(LayoutEmojiDialogBinding::inflate) {
    
    companion object {
        const val EMOJI_TYPE = 0
        const val SPACE_TYPE = 1
        
        const val DATA_EMOTION_CLASSIFY = "data_emotion_classify"
        const val DATA_EMOTION_LIST = "data_emotion_list"
        
        /**
         * Both values are cast to Serializable before being put in the arguments, so the bean's
         * classify and emoticonList must be serializable collections, or the cast throws.
         */
        fun getInstance(bean: NewEmotionListBean): EmojiDialog {
            val emojiDialog = EmojiDialog()
            val args = Bundle()
            args.putSerializable(DATA_EMOTION_CLASSIFY, bean.classify as java.io.Serializable)
            args.putSerializable(DATA_EMOTION_LIST, bean.emoticonList as java.io.Serializable)
            emojiDialog.arguments = args
            return emojiDialog
        }
    }

    private var viewPagerAdapter: EmoticonAdapter? = null
    
    private var emotionClassify: List<EmoticonClassify> = emptyList()
    private var emotionList: Map<String, List<NewEmotionListBean.Emotion>> = emptyMap()
    private val mViewList: ArrayList<View> = ArrayList()

    override fun layoutId(): Int = R.layout.layout_emoji_dialog

    /**
     * 330 dp converted to pixels.
     */
    override fun getHeight(): Int = UIUtil.dpToPxFloat(330f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The casts are unchecked, and a missing key leaves the empty default in place.
        arguments?.let { args ->
            args.getSerializable(DATA_EMOTION_CLASSIFY)?.let { serializable ->
                emotionClassify = serializable as List<EmoticonClassify>
            }
            args.getSerializable(DATA_EMOTION_LIST)?.let { serializable ->
                emotionList = serializable as Map<String, List<NewEmotionListBean.Emotion>>
            }
        }
    }

    override fun setupViews(root: View, savedInstanceState: Bundle?) {
        super.setupViews(root, savedInstanceState)
        root.setBackgroundResource(R.drawable.bg_161822_top_radius15)
        handelData()
    }

    /**
     * Builds one page per category whose id has an entry in emotionList, in category order; a
     * category with no entry gets no page.
     */
    private fun handelData() {
        MoliveThreadUtils.execute(ThreadType.Normal) {
            if (emotionClassify != null && emotionList != null) {
                for (classifyChild in emotionClassify) {
                    //判断列表不为空的情况下插入
                    val listChild = emotionList[classifyChild.id]
                    listChild?.let {
                        createPageRecyclerView(classifyChild, classifyChild.layout, it)?.let { emoticonView ->
                            mViewList.add(emoticonView)
                        }
                    }
                }
            }
            
            // Posting after the loop means initView sees mViewList fully filled, and the views are
            // only attached to the pager on the main thread.
            MainThreadExecutor.post { initView() }
        }
    }

    // 生成表情每页的RecyclerView
    private fun createPageRecyclerView(bean: EmoticonClassify, type: Int, emoticonList: List<NewEmotionListBean.Emotion>): View? {
        // With no context, for example once the fragment is detached, null is returned and that
        // category is skipped.
        context?.let { ctx ->
            val view = EmojiChildView(ctx)
            // The icon is stored as the view tag, which EmoticonAdapter returns as the page title.
            view.tag = bean.icon
            view.setUp("roomchat_", null, bean, type, emoticonList)
            return view
        }
        return null
    }

    private fun initView() {
        viewPagerAdapter = EmoticonAdapter(mViewList)
        mViewBinding.viewPager.adapter = viewPagerAdapter

        // The indicator receives the full category list and map, even when some categories
        // produced no page.
        mViewBinding.indicator.setIndicatorTagBeanList(emotionClassify)
        mViewBinding.indicator.setEmoticonList(emotionList)
        mViewBinding.indicator.setViewPager(mViewBinding.viewPager)
        mViewBinding.indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_IMAGE)
        
        mViewBinding.indicator.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                handleRecent(position)
            }
        })
    }

    /**
     * Only position 0 is refreshed. The recent list is read from the table on a background thread
     * and applied to the view on the main thread.
     */
    fun handleRecent(position: Int) {
        if (position == 0) {
            val view = mViewList[position]
            if (view is EmojiChildView) {
                MoliveThreadUtils.execute(ThreadType.Normal) {
                    val list = TableChatEmotionUtil.getRoomRecentEmotionList()
                    MainThreadExecutor.post { view.refreshEmotions(list) }
                }
            }
        }
    }

    /**
     * The page title is the tag set on each page view, and a view with no tag gives a null title.
     */
    open class EmoticonAdapter(list: List<View>?) : SimpleViewPagerAdapter(list) {
        override fun getPageTitle(position: Int): CharSequence? {
            return getPositionView(position).tag as String?
        }
    }
}
