/*
 * Shows stored inform records in a single list with paging and pull-to-refresh turned off. The
 * records are read from the inform table on a background executor and rendered on the main thread.
 * loadData and onRetry both go through loadInformList. After the read it deletes the user entry
 * with a fixed id, then shows either an error view, an empty view or the records in the adapter.
 * The adapter is built on first access. Each row binds its title, relative time, optional content
 * image and icon, and avatar. Tapping the avatar or the content opens one of the record's two goto
 * targets.
 */
package com.live.honey.module.message.inform

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.databinding.FragmentInformListBinding
import com.live.honey.module.cloudim.handler.chat.InformHandler
import com.live.honey.module.cloudim.table.TableInform
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.util.CommonUtil
import com.live.honey.util.DateUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.thread.MoliveThreadUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class InformFragment : KtxBaseRVFragment<FragmentInformListBinding>(FragmentInformListBinding::inflate) {
    /**
     * Built lazily by the adapter getter and reused afterwards, so every row and every click
     * lookup goes through this one instance.
     */
    private var informAdapter: BaseQuickAdapter<TableInform, BaseViewHolder>? = null
    override val isEnableLoadMore: Boolean get() = false
    override fun loadData() {
        super.loadData()
        // Pull-to-refresh is turned off, which is why doRefresh is empty.
        mSwipeRefreshLayout?.isEnabled = false
        loadInformList()
    }

    private fun loadInformList() {
        // just(1) only starts the chain. The map runs the DAO query on the executor given to
        // subscribeOn, and doOnNext then runs the delete on the same thread before the list
        // reaches the main thread.
        Observable.just(1).map {
            TableUtil.getInformDao().getAll()
        }.doOnNext { TableUtil.deleteUser("INFORM_10000") }.subscribeOn(Schedulers.from(MoliveThreadUtils.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<List<TableInform>> {
                override fun onSubscribe(d: Disposable) {

                }

                // A failure in either the query or the delete ends up here and shows the error
                // view; onRetry can reload.
                override fun onError(e: Throwable) {
                    showError(R.string.no_content)
                }

                override fun onComplete() {

                }

                override fun onNext(tableMessages: List<TableInform>) {
                    // A null or empty result shows the empty view and does not clear rows that the
                    // adapter already holds.
                    if (CommonUtil.isNullOrEmpty(tableMessages)) {
                        showEmptyView(R.string.no_content)
                    } else {
                        informAdapter!!.setNewData(tableMessages)
                    }
                }

            })
    }

    override fun doRefresh() {

    }

    /**
     * Left empty because isEnableLoadMore is false.
     */
    override fun doLoadMore() {

    }
    override val adapter: BaseQuickAdapter<*, BaseViewHolder> get() {
        if (informAdapter == null) {
            informAdapter = object : BaseQuickAdapter<TableInform, BaseViewHolder>(R.layout.holder_inform) {
                override fun convert(helper: BaseViewHolder, item: TableInform) {
                    // These registrations send taps on the avatar and on the content area to
                    // onListItemChildClick.
                    helper.addOnClickListener(R.id.imageView)
                    helper.addOnClickListener(R.id.content_view)
                    helper.setText(R.id.tv_title, InformHandler.handleInform(item.text))
                    helper.setText(R.id.tv_time, DateUtil.formatRelativeTimeMillis(item.time))
                    val contentImageView = helper.getView<ImageView>(R.id.content_imageview)
                    // When there is no content image, the view is set to GONE so it takes up no
                    // space. When there is one, it loads with 6dp rounded corners and the launcher
                    // icon as placeholder.
                    if (!TextUtils.isEmpty(item.contentImage)) {
                        contentImageView.visibility = View.VISIBLE
                        ImgLoadUtil.loadIntoViewWithCorner(
                            mContext, contentImageView,
                            R.drawable.ic_launcher,
                            item.contentImage,
                            UIUtil.dpToPx(6)
                        )
                    } else {
                        contentImageView.visibility = View.GONE
                    }
                    // The icon is shown and loaded only when contentIcon is non-empty; otherwise
                    // it is hidden.
                    if (!TextUtils.isEmpty(item.contentIcon)) {
                        helper.setVisible(R.id.iv_icon, true)
                        ImgLoadUtil.loadIntoView(mContext, helper.getView(R.id.iv_icon), item.contentIcon)
                    } else {
                        helper.setVisible(R.id.iv_icon, false)
                    }
                    helper.setAvatar(mContext, R.id.imageView, item.avatar)
                }
            }
        }
        return informAdapter!!
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val configuration = super.getSystemUiConfiguration()
        // Adds the RecyclerView to the views that receive navigation-bar insets as padding.
        // onViewCreated turns off clipToPadding so rows can still scroll into that padded area.
        mRecyclerView?.let { configuration.paddingNavigationBarWindowInsetsViews.add(it) }
        return configuration
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView?.clipToPadding = false
    }

    override fun onRetry() {
        loadInformList()
    }

    override fun onListItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // A null item means nothing to open, so the click is ignored.
        val tableInform = informAdapter!!.getItem(position)
        if (tableInform != null) {
            when (view.id) {
                // The avatar opens gotoTarget, while the content area opens detailGoto.
                R.id.imageView -> {
                    GotoHelper.openGoto(mContext, tableInform.gotoTarget)
                }
                R.id.content_view -> {
                    GotoHelper.openGoto(mContext, tableInform.detailGoto)
                }
            }
        }
    }
}
