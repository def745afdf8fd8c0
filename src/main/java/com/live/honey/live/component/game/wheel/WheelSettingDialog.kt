/*
 * A dialog lets a host pick a wheel-game price from the gem list in wheelConfig, then either
 * creates a new game (TYPE_START) or changes the price of a running one (TYPE_SETTING). setData
 * has to run before the views are set up, because initView reads the type, config and previous
 * game data to build the price grid and pick the texts. PriceAdapter pushes the highlighted price
 * into selectPrice, both when it binds the selected cell and when a cell is tapped. The start
 * button sends the matching request; error 20405 opens the recharge dialog, and success dismisses.
 */
package com.live.honey.live.component.game.wheel

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.textview.TypeStrokeTextView
import com.live.honey.R
import com.live.honey.databinding.DialogRouletteSettingBinding
import com.live.honey.live.bean.LiveRoomExtBean
import com.live.honey.live.bean.WheelBean
import com.live.honey.live.bean.WheelDataBean
import com.live.honey.live.component.WHEEL_DEFAULT
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.live.request.CreateWheelRequest
import com.live.honey.live.request.WheelSettingRequest
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.module.wallet.repository.WalletRepository
import com.live.honey.module.wallet.ui.WalletActivity
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBaseDialogFragment
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.blankj.utilcode.util.ActivityUtils
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

@Suppress("UNCHECKED_CAST")
class WheelSettingDialog :
        AbstractBaseDialogFragment<DialogRouletteSettingBinding>(DialogRouletteSettingBinding::inflate),
        View.OnClickListener {

    /**
     * Lazy and owned by the fragment, so it outlives a destroyed view; onDestroyView empties it
     * and drops its listener.
     */
    private val mPriceAdapter by lazy { PriceAdapter() }

    /**
     * Holds the chosen price value, not its index; it stays 0 until PriceAdapter reports a price,
     * which never happens when the gem list is empty.
     */
    private var selectPrice = 0
    private var startGameView: TextView? = null
    private var closeView: View? = null
    private var wheelSettingTitleTv: TypeStrokeTextView? = null
    private var wheelSettingDescTv: TextView? = null
    private var questionView: View? = null
    private var wheelQuestionView: WheelQuestionView? = null
    private var priceRecyclerview: RecyclerView? = null
    /**
     * Expected to be TYPE_START or TYPE_SETTING; any other value leaves the layout's default texts
     * and makes the start button do nothing.
     */
    private var mType = 0
    private var roomId: String? = null
    private var wheelData: WheelDataBean? = null
    private var wheelConfig: LiveRoomExtBean.WheelConfig? = null

    override fun layoutId() = R.layout.dialog_roulette_setting

    override fun getDim(): Float = 0.5f
    override fun getCancelable(): Boolean = false
    override fun getWidthAndHeight(): IntArray =
        intArrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


    /**
     * Only stores the arguments; it must be called before the dialog is shown, since initView
     * reads these fields once.
     */
    fun setData(type: Int, roomId: String?, wheelData: WheelDataBean?, wheelConfig: LiveRoomExtBean.WheelConfig?) {
        this.wheelConfig = wheelConfig
        this.roomId = roomId
        mType = type
        this.wheelData = wheelData
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        startGameView = mViewBinding.startGameView
        wheelSettingTitleTv = mViewBinding.wheelSettingTitleTv
        priceRecyclerview = mViewBinding.priceRecyclerView
        closeView = mViewBinding.closeView
        questionView = mViewBinding.questionView
        wheelQuestionView = mViewBinding.wheelQuestionView
        wheelSettingDescTv = mViewBinding.wheelSettingDescTv
        startGameView?.setOnClickListener(this)
        closeView?.setOnClickListener(this)
        questionView?.setOnClickListener(this)
        // The grid and adapter are only set up for a non-empty gem list; otherwise no price can be
        // selected.
        if (wheelConfig != null && wheelConfig!!.gemConfig != null && wheelConfig!!.gemConfig!!.isNotEmpty()) {
            priceRecyclerview?.layoutManager = GridLayoutManager(context, 3)
            priceRecyclerview?.addItemDecoration(GridSpacingItemDecoration(3, UIUtil.dpToPx(10), false))
            var idx = 0
            //设置之前配置的数据
            if (wheelData != null && wheelConfig != null && wheelConfig!!.gemConfig != null) {
                // Preselects the previous price by its position; e.g. gemConfig [100, 500, 1000]
                // with a saved price of 500 gives idx 1, so the second cell is highlighted and
                // reports 500. A price not in the list gives -1, which matches no cell, so nothing
                // is highlighted.
                idx = wheelConfig!!.gemConfig!!.indexOf(wheelData!!.price)
            }
            mPriceAdapter.setListener(idx, object : ISelectListener {
                override fun onSelect(id: Int) {
                    selectPrice = id
                }

            })
            priceRecyclerview?.adapter = mPriceAdapter
            mPriceAdapter.setNewData(wheelConfig?.gemConfig)
        }
        // Only the texts differ between the two modes; the price grid is the same.
        when (mType) {
            TYPE_START -> {
                wheelSettingTitleTv?.text = UIUtil.getString(R.string.text_lucky_wheel)
                startGameView?.text = UIUtil.getString(R.string.text_start)
                wheelSettingDescTv?.text = UIUtil.getString(R.string.text_wheel_setting_start_desc)
            }
            TYPE_SETTING -> {
                wheelSettingTitleTv?.text = UIUtil.getString(R.string.text_setting)
                startGameView?.text = UIUtil.getString(R.string.text_capitalize_save)
                wheelSettingDescTv?.text = UIUtil.getString(R.string.text_wheel_setting_desc)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        mPriceAdapter.clear()
        mPriceAdapter.setListener(0, null)
    }

    override fun onClick(v: View) {
        // Ignores clicks that arrive after the dialog was dismissed or detached.
        if (!isShowing || !isAdded) return
        when (v.id) {
            R.id.start_game_view -> {
                if (mType == TYPE_START) {
                    createWheel()
                } else if (mType == TYPE_SETTING) {
                    if (wheelData == null) return
                    // An unchanged price closes the dialog without sending a request.
                    if (selectPrice == wheelData!!.price) {
                        if (isShowing && isAdded) {
                            dismiss()
                        }
                        return
                    }
                    // The request is only sent if the fragment is still attached when the user
                    // confirms.
                    MaterialDialogFactory.showConfirm(activity, R.string.text_continue) {
                        if (isAdded) {
                            wheelSetting()
                        }
                    }?.also {
                        it.message(R.string.text_wheel_setting_confirm_tip)
                        it.show()
                    }
                }
            }
            R.id.close_view -> {
                // Only this close path resets the shared wheel state; the other dismiss paths
                // leave it as it is.
                RoomModeRepository.wheelState = WHEEL_DEFAULT
                dismiss()
            }
            R.id.question_view -> {
                // The panel hides itself again through its own back view.
                wheelQuestionView?.visibility = View.VISIBLE
            }
        }
    }

    interface ISelectListener {
        fun onSelect(id: Int)
    }

    /**
     * mPosition is the adapter position of the highlighted cell; exactly one cell matches it after
     * a rebind, or none when it is -1.
     */
    inner class PriceAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.list_item_price) {
        private var mSelectListener: ISelectListener? = null
        private var mPosition = 0

        override fun convert(helper: BaseViewHolder, item: Int) {
            val priceTv = helper.getView<TextView>(R.id.price_view)
            val price = item
            priceTv.text = price.toString()
            val backgroundView = helper.getView<View>(R.id.price_background_view)
            backgroundView.isSelected = false
            priceTv.isSelected = false
            // Reporting from convert is what sets selectPrice for the preselected cell without a
            // tap; it fires again on every rebind of that cell.
            if (mPosition == helper.bindingAdapterPosition) {
                backgroundView.isSelected = true
                priceTv.isSelected = true
                mSelectListener?.onSelect(price)
            }
            // The tap stores the new position and rebinds every cell, so the old highlight is
            // cleared and only the tapped cell is selected.
            helper.itemView.setOnClickListener {
                mPosition = helper.bindingAdapterPosition
                notifyDataSetChanged()
                mSelectListener?.onSelect(price)
            }
        }

        /**
         * Sets the starting highlight as well as the callback; onDestroyView passes 0 and null to
         * detach it.
         */
        fun setListener(position: Int, listener: ISelectListener?) {
            mPosition = position
            mSelectListener = listener
        }
    }

    /**
     * 创建转盘游戏
     */
    private fun createWheel() {
        // Sends the currently selected price and the room id.
        CreateWheelRequest(selectPrice, roomId)
                .holdBy(this).execute(object : RequestCallback<WheelBean>() {
                    // Errors are ignored once the dialog is gone; codes other than 20405 fall back
                    // to the base callback's handling.
                    override fun onError(code: Int, em: String) {
                        if (isShowing && isAdded) {
                            // 20405 asks the user to recharge
                            if (code == 20405) {
                                showRechargeDialog(UIUtil.getString(R.string.text_prompt_content))
                            } else {
                                super.onError(code, em)
                            }
                        }
                    }

                    override fun onSuccess(code: Int, bean: WheelBean) {
                        super.onSuccess(code, bean)
                        // The room is switched into wheel mode before the dialog closes.
                        RoomModeRepository.changeRoomModeWheelRequest()
                        if (isShowing && isAdded) {
                            dismiss()
                        }
                    }
                })
    }

    /**
     * 设置转盘游戏
     */
    private fun wheelSetting() {
        // Targets the existing game by its gameId; onClick already returned when wheelData is
        // null.
        WheelSettingRequest(selectPrice, roomId, wheelData?.gameId)
                .holdBy(this).execute(object : RequestCallback<BaseApiBean?>() {
                    override fun onError(code: Int, em: String) {
                        if (isShowing && isAdded) {
                            // 20405 asks the user to recharge
                            if (code == 20405) {
                                showRechargeDialog(UIUtil.getString(R.string.text_prompt_content))
                            } else {
                                super.onError(code, em)
                            }
                        }
                    }

                    // Success only closes the dialog; unlike createWheel, it does not change the
                    // room mode.
                    override fun onSuccess(code: Int, bean: BaseApiBean?) {
                        super.onSuccess(code, bean)
                        if (isShowing && isAdded) {
                            dismiss()

                        }
                    }
                })
    }

    /**
     * 展示余额不足的弹窗
     */
    fun showRechargeDialog(message: String?) {
        // Shows the dialog only when ActivityUtils.isActivityAlive(activity) passes. Otherwise the call does
        // nothing.
        if (ActivityUtils.isActivityAlive(activity)) {
            // The first callback reports status 1 to WalletRepository; the second opens the wallet
            // screen only while the fragment is still attached.
            MaterialDialogFactory.showRecharge(activity, {
                WalletRepository.reportStatus(1)
            }) {
                if (isAdded) {
                    WalletActivity.start(activity)
                }
            }?.also {
                // A null message is shown as an empty string.
                it.message(null, message ?: "")
                it.show()
            }
        }
    }

    /**
     * These are the values callers pass as the type to setData.
     */
    companion object {
        /**
         * 转盘开始游戏
         */
        const val TYPE_START = 1

        /**
         * 转盘游戏设置
         */
        const val TYPE_SETTING = 2
    }
}
