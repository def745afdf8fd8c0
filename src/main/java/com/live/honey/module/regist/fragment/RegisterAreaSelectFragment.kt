/*
 * Shows the area list from the hosting registration activity in a two-column grid and lets the
 * user pick one. On confirm, it broadcasts the picked chat language through NotifyDispatcher.
 * initOnCreateView wires the confirm button, the item listener and the grid. loadData fills the
 * adapter. onItemClick stores the chat language of the tapped item and enables the confirm button.
 * onClick sends that stored value in a UserRegisterAreaEventData.
 */
package com.live.honey.module.regist.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.databinding.FragmentRegisterSelectAreaBinding
import com.live.honey.module.regist.NewRegisterActivity
import com.live.honey.module.regist.RegisterSelectAreaAdapter
import com.live.honey.module.regist.UserRegisterAreaEventData
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.UIUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class RegisterAreaSelectFragment : KtxLazyFragment<FragmentRegisterSelectAreaBinding>(FragmentRegisterSelectAreaBinding::inflate), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private val areaAdapter by lazy {
        RegisterSelectAreaAdapter()
    }

    /**
     * Chat language of the last tapped area. It stays null until an item is tapped and is sent
     * unchanged by the confirm click.
     */
    private var selectedChatLang: String? = null

    companion object {
        fun newInstance(): RegisterAreaSelectFragment {
            return RegisterAreaSelectFragment()
        }
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            // Puts the root view in the configuration's list of views that get status-bar inset
            // padding.
            paddingStatusBarWindowInsetsViews.add(mBinding.root)
        }
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        mBinding.registerAreaSelectConfirmTv.setOnClickListener(this)
        areaAdapter.setOnItemClickListener(this)
        mBinding.selectAreaRv.apply {
            // The column count of 2 matches the span count passed to GridSpacingItemDecoration,
            // and its 8 dp spacing is converted to pixels.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    UIUtil.dpToPx(8),
                    false
                )
            )
            adapter = areaAdapter
        }
    }

    override fun loadData() {
        // The safe cast yields null under any other host activity, and the adapter then receives
        // null data.
        areaAdapter.setNewData((activity as? NewRegisterActivity)?.registerEventData?.areaLists)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.register_area_select_confirm_tv -> {
                // The event carries whatever selectedChatLang holds at click time.
                NotifyDispatcher.dispatchEvent(UserRegisterAreaEventData(selectedChatLang))
            }
        }
    }

    override fun onDestroyView() {
        // The adapter lives in a lazy field for the fragment's whole life, so the listener is
        // detached with the view and set again in initOnCreateView.
        areaAdapter.setOnItemClickListener(null)
        super.onDestroyView()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // A tap whose position has no item is ignored.
        val data = areaAdapter.getItem(position) ?: return
        areaAdapter.apply {
            // The adapter marks the selection by chat language, and the confirm button is enabled
            // and selected only after that.
            setSelectId(data.chatLang)
        }
        mBinding.registerAreaSelectConfirmTv.apply {
            isEnabled = true
            isSelected = true
        }
        selectedChatLang = data.chatLang
    }
}
