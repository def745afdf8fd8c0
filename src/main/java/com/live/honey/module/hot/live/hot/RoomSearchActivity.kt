/*
 * Lets the user search live rooms by keyword, lists the matches and keeps a recommendation footer
 * view below them. Typing toggles the delete button and clears the results once the field is
 * empty, and the keyboard's search action trims the text and hands it to searchRooms. searchRooms
 * checks the network, stores the keyword after collapseWhitespace, runs RoomSearchRequest and then
 * fills the adapter and sets the footer status from the result. The keyword is saved with the
 * instance state and searched again on restore, and tapping a row opens that room in LiveActivity.
 */
package com.live.honey.module.hot.live.hot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.elmelin.hiui.filter.collapseWhitespace
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.base.request.PagingRequestCallback
import com.live.honey.bean.BasePaging
import com.live.honey.bean.SimpleRoomInfo
import com.live.honey.databinding.ActivitySearchRoomBinding
import com.live.honey.live.LiveActivity
import com.live.honey.live.LiveReport
import com.live.honey.module.hot.live.adapter.HotLiveRoomAdapter
import com.live.honey.module.hot.live.api.RoomSearchRequest
import com.live.honey.module.hot.view.RoomSearchRecommendView
import com.live.honey.util.CommonUtil
import com.live.honey.view.SCLinearLayoutManager
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.NetworkUtils
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class RoomSearchActivity : KtxBaseActivity<ActivitySearchRoomBinding>(), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    companion object {

        @JvmStatic
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, RoomSearchActivity::class.java))
        }
    }

    /**
     * The adapter is built on first access through roomAdapter, so the text watcher and
     * initOnCreate share one instance.
     */
    private val adapterLazy = lazy { createAdapter() }

    // Only afterTextChanged is handled; the other callbacks go to a no-op proxy
    private val textWatcher = object : TextWatcher by (Proxy.newProxyInstance(
        TextWatcher::class.java.classLoader,
        arrayOf(TextWatcher::class.java),
        InvocationHandler { _, _, _ -> Unit }
    ) as TextWatcher) {
        override fun afterTextChanged(s: Editable?) {
            // An emptied field drops the old results and sends the footer back to status 0, so the
            // recommendations show again.
            if (TextUtils.isEmpty(s)) {
                roomAdapter.clear()
                recommendView?.setStatus(0)
                mBinding.deleteIv.visibility = View.GONE
            } else {
                mBinding.deleteIv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Holds the last searched text after whitespace collapsing, which is the value
     * onSaveInstanceState writes out.
     */
    private var keyword: String? = null
    private var recommendView: RoomSearchRecommendView? = null

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        isDark = false
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        mBinding.cancel.setOnClickListener(this)
        mBinding.deleteIv.setOnClickListener(this)
        mBinding.searchEditView.addTextChangedListener(textWatcher)
        mBinding.searchEditView.setOnEditorActionListener(editorActionListener)
        mBinding.recyclerView.layoutManager = SCLinearLayoutManager(this)
        mBinding.recyclerView.adapter = roomAdapter
        roomAdapter.setOnItemClickListener(this)
        roomAdapter.setRoomIdVisible(true)

        // The footer is added to the adapter, so it sits below any result rows. It starts in
        // status 0 and loads its recommendations at once.
        recommendView = RoomSearchRecommendView(this).also {
            roomAdapter.addFooterView(it)
            it.setStatus(0)
            it.loadRecommend()
        }
    }

    override fun getViewBinding(): ActivitySearchRoomBinding {
        return ActivitySearchRoomBinding.inflate(layoutInflater)
    }

    private fun createAdapter(): HotLiveRoomAdapter {
        return HotLiveRoomAdapter(null, 1)
    }

    private val roomAdapter: HotLiveRoomAdapter
        get() = adapterLazy.value

    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        var isHandleAction = false
        // Only the search action is consumed (returns true). Other actions return false. A blank
        // query still consumes the action but sends nothing, for example "   " trims to "" and no
        // request is made.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(mBinding.searchEditView)
            keyword = mBinding.searchEditView.text.toString().trim()
            if (!TextUtils.isEmpty(keyword)) {
                searchRooms(keyword)
            }
            isHandleAction = true
        }
        isHandleAction
    }

    override fun onResume() {
        super.onResume()
        // The isAlive check skips focusing and showing the keyboard if the activity is gone by the
        // time the delayed runnable runs.
        val focusSearchEdit = {
            if (isAlive) {
                mBinding.searchEditView.requestFocus()
                mBinding.searchEditView.setSelection(mBinding.searchEditView.length())
                KeyboardUtil.showKeyboard(mBinding.searchEditView)
            }
        }
        mBinding.searchEditView.postDelayed(focusSearchEdit, 200)
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden here and shown again by the delayed focus in onResume.
        KeyboardUtil.hideKeyboard(mBinding.searchEditView)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel -> {
                finish()
            }

            R.id.deleteIv -> {
                // Clearing the text also fires afterTextChanged, which empties the list and resets
                // the footer.
                mBinding.searchEditView.setText("")
                mBinding.deleteIv.visibility = View.GONE
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are detached from the edit view when the activity is destroyed.
        mBinding.searchEditView.removeTextChangedListener(textWatcher)
        mBinding.searchEditView.setOnEditorActionListener(null)
    }

    override fun onStop() {
        super.onStop()
        // Shimmer animations are stopped once the screen is no longer visible.
        roomAdapter.cancelShimmerAnimations()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a non-empty keyword is stored. On restore a missing key gives null, and searchRooms
        // returns early on it.
        if (!TextUtils.isEmpty(keyword)) {
            outState.putString("keyword", keyword)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        searchRooms(savedInstanceState.getString("keyword"))
    }

    // Recommend view status: 0 recommend, 1 results found, 2 no result
    private fun searchRooms(keyword: String?) {
        // Empty or null keywords send no request.
        if (TextUtils.isEmpty(keyword))
            return
        if (!NetworkUtils.isConnected()) {
            Toaster.show(R.string.text_network_disconnected)
            return
        }
        // The collapsed form replaces the field, so saved state and the request use the same text.
        this.keyword = collapseWhitespace(keyword)
        showLoading()
        RoomSearchRequest(this.keyword)
            .holdBy(this)
            .execute(object : PagingRequestCallback<SimpleRoomInfo>() {
                override fun onSuccess(code: Int, paging: BasePaging<SimpleRoomInfo>?) {
                    super.onSuccess(code, paging)
                    hideLoading()
                    // Non-empty lists replace the adapter data with footer status 1 and report 1.
                    // A null paging or an empty list clears the rows, sets status 2 and reports 0.
                    if (paging != null && !CommonUtil.isNullOrEmpty(paging.lists)) {
                        recommendView?.setStatus(1)
                        LiveReport.reportClickRoomSearch(1)
                        roomAdapter.setNewData(paging.lists)
                    } else {
                        LiveReport.reportClickRoomSearch(0)
                        roomAdapter.clear()
                        recommendView?.setStatus(2)
                    }
                }

                override fun onError(code: Int, em: String) {
                    super.onError(code, em)
                    // On error only the loading indicator is removed, so the previous rows and
                    // footer status stay as they were.
                    hideLoading()
                }
            })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null item ends the click without opening a room.
        val room = roomAdapter.getItem(position) ?: return
        LiveActivity.startForLive(this, room.roomId, "enterRoom", room.src, room)
    }

}
