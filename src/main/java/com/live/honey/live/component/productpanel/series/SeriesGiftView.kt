/*
 * Shows the variants of a series gift as a horizontal, selectable list and reports which variant
 * is chosen. setData loads the list, remembers the entry matching selectId as the original item,
 * and after a 200 ms delay selects that item's selectedChild and notifies the listener with
 * isFirst true. Taps are throttled and reported. A locked variant opens its lockAction instead of
 * being selected. Any other tap selects the variant, stores it as the original's selectedChild and
 * notifies with isFirst false. The original item is the state both paths share.
 */
package com.live.honey.live.component.productpanel.series

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.recyclerview.itemdecoration.HorizontalItemDecoration
import com.live.honey.databinding.LayoutSeriesGiftViewBinding
import com.live.honey.gift.giftdata.bean.ProductListItem.ProductItem
import com.live.honey.live.LiveReport
import com.live.honey.live.component.productpanel.RoomDataHelper
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.SCLinearLayoutManager
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.thread.MainThreadExecutor
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class SeriesGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseQuickAdapter.OnItemClickListener {

    companion object {
        private const val CLICK_TIME = 500 //快速点击间隔时间
    }

    private val viewBinding: LayoutSeriesGiftViewBinding =
        LayoutSeriesGiftViewBinding.inflate(LayoutInflater.from(context), this)

    private val mLayoutManager by lazy { SCLinearLayoutManager(context, RecyclerView.HORIZONTAL) }

    private val mAdapter by lazy { SeriesGiftAdapter() }
    private var mSelectListener: SeriesGiftSelectListener? = null
    /**
     * Time of the last accepted tap; ignored taps do not update it, so taps at 1000, 1400 and 1600
     * ms give accepted, ignored (400 < 500) and accepted (600).
     */
    private var mLastClickTime = 0L
    private var mOriginalProductItem: ProductItem? = null //记录原始礼物信息

    init {
        viewBinding.recyclerView.layoutManager = mLayoutManager
        viewBinding.recyclerView.addItemDecoration(
            HorizontalItemDecoration(
                UIUtil.dpToPxFloat(0f), UIUtil.dpToPxFloat(5f), false
            )
        )
        viewBinding.recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener(this)
    }

    /**
     * 通知监听
     */
    private fun notifyListener(originalItem: ProductItem?, selectedItem: ProductItem?, isFirst: Boolean) {
        mSelectListener?.onSelectProduct(originalItem, selectedItem, isFirst)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // 礼物连续点击时，第二次的点击时间小于CLICK_TIME，直接return
        if (System.currentTimeMillis() - mLastClickTime < CLICK_TIME) {
            return
        }
        mLastClickTime = System.currentTimeMillis()

        val item = mAdapter.getItem(position) ?: return
        val isLockClick = item.isLock
        // The first value is 1 when RoomDataHelper.checkIsSeriesGift accepts the tapped productId
        // for the original item, else 0; the second is 2 for a locked tap and 1 otherwise.
        LiveReport.clickGiftPanelType(if (RoomDataHelper.checkIsSeriesGift(mOriginalProductItem, item.productId)) 1 else 0,
                if (isLockClick) 2 else 1)
        //礼物上锁，跳转到 lockAction 对应页面
        if (isLockClick) {
            GotoHelper.openGoto(context, item.lockAction)
            return
        }

        mAdapter.setSelectId(item.productId)
        // Writing selectedChild onto the original item keeps the choice on that object, which the
        // delayed block in setData reads back.
        mOriginalProductItem?.selectedChild = item.productId
        notifyListener(mOriginalProductItem, item, false)
    }

    fun setData(selectId: String?, list: List<ProductItem>?) {
        // A null or empty list, or an empty selectId, hides the whole view and leaves any earlier
        // original item in place.
        if (CommonUtil.isNullOrEmpty(list) || TextUtils.isEmpty(selectId)) {
            visibility = GONE
            return
        }

        visibility = VISIBLE
        mAdapter.setNewData(list)
        // singleOrNull gives null when zero or several items match, so the list stays shown but
        // the original item is not updated and no notification is posted.
        val item = list?.singleOrNull { it.productId == selectId } ?: return
        mOriginalProductItem = item

        // After 200 ms this reads selectedChild from whatever original item is current then, so a
        // later setData call changes what this block selects.
        MainThreadExecutor.postDelayed({
            val selectId = mOriginalProductItem?.selectedChild
            mAdapter.setSelectId(selectId)
                val productItem = RoomDataHelper.getSeriesProduct(mOriginalProductItem, selectId)
                notifyListener(mOriginalProductItem, productItem, true)
        }, 200)
    }

    fun setSelectListener(listener: SeriesGiftSelectListener?) {
        mSelectListener = listener
    }
}
