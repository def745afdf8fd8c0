/*
 * Shows a moment's images full screen in a swipeable pager, with a like button, a page counter in
 * the toolbar and a menu for more actions. The starting image, user and moment arrive as
 * serializable intent extras, which initBeforeOnCreate reads before initOnCreate builds the
 * screen. initOnCreate must set currentIndex before the pager is set up so that the pager opens on
 * the chosen image. The page listener then keeps currentIndex in step with swipes. The save action
 * and the result returned on finish both use currentIndex.
 */
package com.live.honey.module.feed.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.bean.ImageFile
import com.live.honey.bean.MomentBean
import com.live.honey.bean.User
import com.live.honey.databinding.LayoutViewMultiLargerImageBinding
import com.live.honey.module.feed.MomentMoreOperateHelper
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.adapter.PreviewImageViewPagerAdapter
import com.live.honey.module.feed.listener.MomentMoreOperateInterface
import com.live.honey.module.feed.view.ViewPagerImageView
import com.live.honey.module.feed.viewmodel.MomentViewModel
import com.live.honey.module.feed.viewmodel.MomentViewModelFactory
import com.live.honey.module.hot.view.like.LikeLogic
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.lang.LocalManageUtil
import java.util.Locale

class MomentPreviewImagesActivity :
    KtxToolbarActivity<LayoutViewMultiLargerImageBinding>() {

    private var momentBean: MomentBean? = null
    private var user: User? = null
    private var momentId: String? = null
    private var source: Int = 0
    private var imageList: List<ImageFile>? = null
    private var selectedImage: ImageFile? = null
    private var userId: String? = null
    private var currentIndex: Int = 0

    private val viewModel: MomentViewModel by viewModels(
        factoryProducer = { MomentViewModelFactory() }
    )

    private val pagerAdapter by lazy { PreviewImageViewPagerAdapter(this) }

    /**
     * Saves the image on the page now shown. It only does so when currentIndex lies within the
     * adapter's page count, and it skips the save if that page's view is not in the adapter's
     * cache.
     */
    private val moreOperateListener = object : MomentMoreOperateInterface() {
        override fun onOperate() {
            if (pagerAdapter.count > currentIndex) {
                val view: ViewPagerImageView? = imageViews[currentIndex]
                view?.saveImage()

                MomentReport.send("click_momentpicture_download")
            }
        }
    }

    companion object {
        /**
         * The context may be null, and in that case nothing starts. The extra keys used here must
         * match the ones read in initBeforeOnCreate.
         */
        fun start(
            context: Context?,
            moment: MomentBean?,
            user: User?,
            selectedImage: ImageFile?,
            source: Int
        ) {
            context?.startActivity(
                Intent().apply {
                    setClass(context, MomentPreviewImagesActivity::class.java)
                    putExtra("EXTRA_KEY_MOMENT", moment)
                    putExtra("EXTRA_KEY_USER", user)
                    putExtra("EXTRA_KEY_SELECTED_IMAGE", selectedImage)
                    putExtra("EXTRA_KEY_SRC", source)
                }
            )
        }
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        intent?.let {
            momentBean = it.getSerializableExtra("EXTRA_KEY_MOMENT") as? MomentBean
            user = it.getSerializableExtra("EXTRA_KEY_USER") as? User
            selectedImage = it.getSerializableExtra("EXTRA_KEY_SELECTED_IMAGE") as? ImageFile
            source = it.getIntExtra("EXTRA_KEY_SRC", 0)
        }

        // todo 没有带上传递进来的user数据，从MomentBean里面取一下
        if (user == null) user = momentBean?.user

        // userId decides whether the moment belongs to the signed-in user (isNotSelf), and it is
        // also passed to the more-actions dialog.
        userId = user?.uid

        momentId = momentBean?.moment?.momentId
        imageList = momentBean?.moment?.imgList

        HJLOG.e(TAG, "selectedImageFile = $selectedImage")
        HJLOG.e(TAG, "imageList = $imageList")

        // isDark is set here, before initOnCreate runs.
        isDark = false
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)

        setToolbarBackgroundColor(UIUtil.getColor(R.color.transparent))

        // The order matters here: initCurrentIndex has to run before setupViewPager, because
        // setupViewPager reads currentIndex to choose the first page.
        initCurrentIndex()
        initView()
        refreshLikeView()
        setupViewPager()
        observeViewModel()
    }

    override fun getViewBinding(): LayoutViewMultiLargerImageBinding {
        return LayoutViewMultiLargerImageBinding.inflate(layoutInflater)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_view_large_image, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This balances the register() call made in observeViewModel.
        viewModel.unRegister()

        // Release all ViewPagerImageView instances to free memory
        try {
            mBinding.viewPager.clearOnPageChangeListeners()

            val imageViews = pagerAdapter.getViewCache()
            for (i in 0 until imageViews.size()) {
                val view: ViewPagerImageView? = imageViews.valueAt(i)
                view?.release()
            }
            imageViews.clear()

            mBinding.viewPager.removeAllViews()
            mBinding.viewPager.adapter = null
        } catch (e: Exception) {
            // Ignore cleanup errors
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.ic_action_more) {
            MomentMoreOperateHelper.showPreviewMoreDialog(
                isNotSelf, userId,
                momentBean?.moment, moreOperateListener
            )
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        val data = Intent().apply {
            // Returns the last shown page index to the caller under "currentPosition", together
            // with RESULT_OK.
            putExtra("currentPosition", currentIndex)
        }
        setResult(RESULT_OK, data)
        super.finish()
    }

    private fun initCurrentIndex() {
        // If the selected image is at position 2, the title becomes "3/n" and currentIndex becomes
        // 2. If the image is not in the list (-1), the title and currentIndex keep their defaults.
        if (!CommonUtil.isNullOrEmpty(imageList)) {
            val index: Int? = imageList?.indexOf(selectedImage)
            if (index == null || index != -1) {
                updateToolbarTitle((index ?: 0) + 1)
                currentIndex = index ?: 0
            }
        }
    }

    private fun initView() {
        mBinding.likeButton.setDarkMode(true)
        mBinding.likeButton.setOnLikeButtonClickListener { view ->
            val position = (momentBean?.moment?.type ?: 0)
            val isCurrentlyLiked = momentBean?.isLike == 1
            LikeLogic.withSource(5).withPosition(position).likeFeed(momentBean, !isCurrentlyLiked)
        }
    }

    private fun observeViewModel() {
        viewModel.register()

        viewModel.likeStatus.observe(this) { result ->
            momentBean?.isLike = if (result.second) 1 else 0
            if (result.second) {
                momentBean?.let { it.likeCount = it.likeCount?.plus(1) }
            } else {
                momentBean?.let {
                    it.likeCount = it.likeCount?.let { count ->
                        count - if ((momentBean?.likeCount ?: 0) > 0) 1 else 0
                    }
                }
            }
            refreshLikeView()
        }
    }

    private fun setupViewPager() {
        // The listener is added before the adapter is attached and currentItem is set. It only
        // updates the title on later page selections; the first title comes from initCurrentIndex.
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentIndex = position
                updateToolbarTitle(position + 1)
            }
        })

        pagerAdapter.setData(imageList)
        mBinding.viewPager.adapter = pagerAdapter
        // This keeps up to three pages on each side of the current page alive, so their views can
        // stay in the adapter's cache for saving and release.
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.viewPager.currentItem = currentIndex
    }

    private fun updateToolbarTitle(currentPosition: Int) {
        // With zero or one image, no counter is shown and the title is hidden.
        if ((imageList?.size ?: 0) <= 1) {
            setToolbarTitleVisibility(View.GONE)
            return
        }

        val isArabic = LocalManageUtil.languageIsAR()
        if (isArabic) {
            // For page 3 of 5, Arabic produces "5/3" and other languages produce "3/5".
            // Locale.ENGLISH keeps the digits Western in both cases.
            setToolbarTitle(String.format(Locale.ENGLISH, "%2\$d/%1\$d", currentPosition, imageList?.size))
        } else {
            setToolbarTitle(String.format(Locale.ENGLISH, "%1\$d/%2\$d", currentPosition, imageList?.size))
        }
    }

    /**
     * This is the adapter's cache of page views keyed by position, the same cache that onDestroy
     * releases.
     */
    private val imageViews: SparseArray<ViewPagerImageView>
        get() = pagerAdapter.getViewCache()

    private val isNotSelf: Boolean
        get() = !SimpleUser.isCurrentUser(userId)


    private fun refreshLikeView() {
        // A null moment shows as not liked with a count of zero.
        mBinding.likeButton.setLike(momentBean?.isLike == 1)
        mBinding.likeButton.setLikeNum(momentBean?.likeCount ?: 0)
    }
}
