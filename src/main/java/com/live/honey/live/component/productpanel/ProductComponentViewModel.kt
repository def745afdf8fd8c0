/*
 * Backs the live-room gift panel: it loads the room's product catalogue and effect list, and keeps
 * gem and silver balances, backpack count, first-charge package, wealth level, combo and
 * lucky-gift state in LiveData for the panel to observe. It also sends purchases. Control enters
 * through EventBus subscribers that run on the main thread: a room profile event sets mRoomId and
 * starts loading, room messages refresh balances or single products, and a buy event sends the
 * purchase request. The catalogue itself arrives only through the listener registered with
 * RoomProductDataManager. mBuyTimestamp orders balance updates so that pushed coin and silver
 * messages no newer than the last purchase reply are dropped. release() leaves the room and clears
 * room-scoped selection on reset, on a room switch and on destroy.
 */
package com.live.honey.live.component.productpanel

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.ChargePackage
import com.live.honey.bean.User
import com.live.honey.bean.SCWebviewCallbackBean
import com.live.honey.bean.im.reddot.ImCoinsUpdate
import com.live.honey.bean.im.reddot.ImFirstCharge
import com.live.honey.bean.im.reddot.ImSilverUpdate
import com.live.honey.gift.effect.EffectManager
import com.live.honey.gift.effect.bean.EffectListBean
import com.live.honey.gift.giftdata.bean.ProductListItem
import com.live.honey.gift.giftdata.giftcache.IProductDataManager
import com.live.honey.gift.giftdata.giftcache.RoomProductDataManager
import com.live.honey.live.LiveReport
import com.live.honey.live.base.event.OnRoomProfileInitEvent
import com.live.honey.live.base.event.OnRoomResetEvent
import com.live.honey.live.bean.BuyProductBean
import com.live.honey.live.bean.LinkDataBean
import com.live.honey.live.bean.LuckGiftInfoBean
import com.live.honey.live.bean.OnlineUserBean
import com.live.honey.live.bean.ProductListsDataBean
import com.live.honey.live.bean.RoomWealthLevel
import com.live.honey.live.component.AbsComponentViewModel
import com.live.honey.live.component.chat.LiveChatHandler
import com.live.honey.live.event.BuyProductEvent
import com.live.honey.live.event.CloseGiftPanelEvent
import com.live.honey.live.event.GiftProductCoinsRefreshEvent
import com.live.honey.live.event.OnInitProductListEvent
import com.live.honey.live.event.OnlineUserEvent
import com.live.honey.live.event.ShowGiftPanelEvent
import com.live.honey.live.event.UpdateBackpackNumEvent
import com.live.honey.live.proto.PbBackpackNum
import com.live.honey.live.proto.PbLevelProcessMessage
import com.live.honey.live.proto.PbRoomMsgUtil
import com.live.honey.live.proto.PbUpdateLink
import com.live.honey.live.proto.PbUpdateProductList
import com.live.honey.live.proto.PbUpdateSingleGift
import com.live.honey.live.proto.UpdateLinkBean
import com.live.honey.live.request.BuyProductRequest
import com.live.honey.live.request.EffectListRequest
import com.live.honey.live.request.GetProductByIdRequest
import com.live.honey.live.request.RoomProductListRequest
import com.live.honey.live.request.SendLuckGiftInfoRequest
import com.live.honey.perf.CrashlyticsHelper
import com.live.honey.perf.TraceMetricCollector
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.thread.MoliveThreadUtils
import com.welvavik.core.thread.ThreadType
import com.welvavik.core.toast.Toaster
import com.welvavik.core.util.json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.Pair

/**
 * Most LiveData here pairs a private mutable backing field with a read-only public view. The
 * lucky-gift one is internal, so other code in the module can also write it.
 */
class ProductComponentViewModel : AbsComponentViewModel<ProductComponent>() {

    /**
     * Filled from a purchase reply's combo times and buyInterval. It is set to null by
     * clearCombo().
     */
    data class GiftComboData(
        val comboNum: Int,
        val comboTime: Int
    )

    /**
     * Snapshot handed to the panel when it opens. productList is the current _productList value,
     * and coinType defaults to 0.
     */
    data class GiftShowData(
        val masterUser: User?, val sendUser: User?,
        val linkDataBeans: List<LinkDataBean>?,
        val onlineList: List<OnlineUserBean>?,
        val defaultProductId: String?,
        val classify: String?,
        val productList: ProductListItem?,
        val coinType: Int = 0
    )

    /**
     * Null or empty means no room is loaded, and updateProfile uses that to choose between first
     * load, room switch and refresh. Room messages whose roomId differs from this are dropped.
     */
    var mRoomId: String? = null
    private var mShowId: String? = null
    private var mOnlineUserBeanList: List<OnlineUserBean>? = null

    //当前选中分类
    var mSelectClassify: String? = null

    var mProductId: String? = null
    /**
     * Reply time (bean.millisecond) of the newest purchase that changed balances. Pushed gem and
     * silver updates with serverTime at or below it are ignored, and release() does not reset it.
     */
    var mBuyTimestamp: Long = 0

    /**
     * Catalogue from the last onDataChanged, null before the first one. While it is null,
     * showGiftPanel(event) does nothing and buy replies stop after the web callback.
     */
    var mProductListItem: ProductListItem? = null
    /**
     * Refilled with the catalogue's products on every onDataChanged.
     */
    private val mOrgProductList: ArrayList<ProductListItem.ProductItem> = ArrayList()

    private var mMasterUser: User? = null
    private var mLinkDataBeanList: List<LinkDataBean>? = null

    private val _supportCoinLiveData = MutableLiveData<List<Int>>()
    val supportCoinLiveData: LiveData<List<Int>> = _supportCoinLiveData

    private val _gemsLiveData = MutableLiveData<String>()
    val gemsLiveData: LiveData<String> = _gemsLiveData

    private val _silverLiveData = MutableLiveData<String>()
    val silverLiveData: LiveData<String> = _silverLiveData

    private val _backpackNumLiveData = MutableLiveData(0)
    val backpackNumLiveData: LiveData<Int> = _backpackNumLiveData

    /**
     * Starts as an empty list until the product list reply supplies the send-number choices.
     */
    private val _sendNumList = MutableLiveData<List<Int>>(ArrayList())
    val sendNumList: LiveData<List<Int>> = _sendNumList

    private val _firstCharge = MutableLiveData<ChargePackage>()
    val firstCharge: LiveData<ChargePackage> = _firstCharge

    private val _productList = MutableLiveData<ProductListItem>()
    val productList: LiveData<ProductListItem> = _productList

    private val _productItem = MutableLiveData<ProductListItem.ProductItem>()
    val productItem: LiveData<ProductListItem.ProductItem> = _productItem

    private val _wealthLevelLiveData = MutableLiveData<RoomWealthLevel>()
    val wealthLevelLiveData: LiveData<RoomWealthLevel> = _wealthLevelLiveData

    private val _giftComboData = MutableLiveData<GiftComboData>()
    val giftComboData: LiveData<GiftComboData> = _giftComboData

    private val _giftShowData = MutableLiveData<GiftShowData>()
    val giftShowData: LiveData<GiftShowData> = _giftShowData

    /**
     * The Boolean is true when the info came from getSendLuckGiftInfoRequest and false when it
     * came with a purchase reply.
     */
    internal val _luckGiftInfoLiveData = MutableLiveData<Pair<Boolean, LuckGiftInfoBean>>()
    val luckGiftInfoLiveData: LiveData<Pair<Boolean, LuckGiftInfoBean>> = _luckGiftInfoLiveData

    /**
     * Sends the locally held effect version with the room id. The reply is applied on a
     * High-priority background thread, and any exception there is printed and recorded rather than
     * thrown.
     */
    private fun doEffectRequest(roomId: String?) {
        val localVersion = EffectManager.getInstance().version
        EffectListRequest(roomId, localVersion).executeSingleLast(object :
            RequestCallback<EffectListBean>() {

            override fun onSuccess(code: Int, bean: EffectListBean) {
                super.onSuccess(code, bean)
                MoliveThreadUtils.execute(ThreadType.High) {
                    try {
                        EffectManager.getInstance().updateEffectList(bean)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CrashlyticsHelper.recordException(e)
                    }
                }
            }
        })
    }

    /**
     * Fetches the room product list with the same room type 1 used by swRoom and leaveRoom. It
     * publishes coin types (a list holding only 0 when the server sends none), send numbers, gems
     * and silver. It then re-selects the room and hands the whole reply, re-serialised to JSON, to
     * RoomProductDataManager. A null reply changes nothing.
     */
    private fun doProductListRequest() {
        RoomProductListRequest(1).executeSingleLast(object : RequestCallback<ProductListsDataBean>() {
            override fun onSuccess(code: Int, bean: ProductListsDataBean?) {
                super.onSuccess(code, bean)
                if (bean == null) return
                _supportCoinLiveData.value = bean.coinTypes ?: listOf(0)
                onInitSendNum(bean.sendNumbers.toList())
                updateGems(bean.gems)
                updateSilvers(bean.silver)
                RoomProductDataManager.getInstance().swRoom(mRoomId, 1)
                RoomProductDataManager.getInstance().onRoomJsonReceived(JsonUtil.getInstance().toJson(bean))
            }
        })
    }

    private fun initFirstCharge(cp: ChargePackage) {
        _firstCharge.value = cp
    }

    /**
     * Must run after mRoomId is set, because swRoom, the listener's room and doEffectRequest all
     * read it. The listener is registered before the product request so that catalogue changes are
     * observed. Errors reported by the manager are ignored.
     */
    private fun initRoomProductList() {
        RoomProductDataManager.getInstance().swRoom(mRoomId, 1)
        RoomProductDataManager.getInstance().addListener(object : IProductDataManager.ProductRoomDataListener {
            @SuppressLint("SetTextI18n")
            override fun onDataChanged(roomId: String?, roomType: Int, productList: ProductListItem, ids: List<String>?) {
                // Each change replaces the held catalogue and its product copy, broadcasts
                // OnInitProductListEvent with the changed ids, then pushes the list to productList
                // observers.
                mProductListItem = productList
                mOrgProductList.clear()
                mOrgProductList.addAll(productList.products)
                NotifyDispatcher.dispatchEvent(OnInitProductListEvent(productList, ids))
                updateGiftData(mProductListItem)
            }
            override fun onError(roomId: String?, code: Int, subCode: Int, message: String?) {

            }
        })
        doProductListRequest()
        doEffectRequest(mRoomId)
    }


    /**
     * Publishes null to signal that the combo ended, so observers of giftComboData must accept a
     * null value. The same holds for clearGiftInfo and luckGiftInfoLiveData.
     */
    fun clearCombo() {
        _giftComboData.value = null
    }

    fun clearGiftInfo() {
        _luckGiftInfoLiveData.value = null
    }

    internal fun notifyBackpackItem(item: ProductListItem.ProductItem) {
        _productItem.value = item
    }

    private fun onInitSendNum(list: List<Int>) {
        _sendNumList.value = list
    }

    internal fun onSendGift(comboNum: Int, comboTime: Int) {
        _giftComboData.value = GiftComboData(comboNum, comboTime)
    }

    /**
     * Returns early when no room is loaded, so a reset followed by destroy leaves the manager only
     * once. Clearing mRoomId makes the next profile event count as a first open. Balances, the
     * catalogue and mBuyTimestamp are kept.
     */
    private fun release() {
        if (TextUtils.isEmpty(mRoomId)) return
        RoomProductDataManager.getInstance().leaveRoom(mRoomId, 1)
        EffectManager.getInstance().clearStrategies()
        mSelectClassify = null
        mProductId = null
        mRoomId = null
    }

    /**
     * For sendGiftType 1, receiver type is 1 when remoteId is the current user and 2 otherwise,
     * and source type is 3. Any other sendGiftType gives receiver 0 and source 1. For example,
     * type 1 sent to another user reports (2, 3).
     */
    internal fun reportSendGiftSuccess(event: BuyProductEvent?, price: Int) {
        if (event == null) return
        val receiverType: Int = if (event.sendGiftType == 1) {
            if (SimpleUser.isCurrentUser(event.remoteId)) 1 else 2
        } else {
            0
        }
        val sourceType = if (event.sendGiftType == 1) 3 else 1

        LiveReport.statusGiftPanelSend(
            event.classify, event.scene, receiverType, sourceType, event.giftType,
            mMasterUser?.uid, event.productId, event.count, price, event.coinType
        )
    }

    /**
     * Empty productId or classify falls back to the remembered mProductId or mSelectClassify. The
     * result is published as GiftShowData and also passed to the view directly with the same
     * arguments.
     */
    private fun showGiftPanel(
        masterUser: User?, sendUser: User?,
        linkDataBeans: List<LinkDataBean>?, onlineList: List<OnlineUserBean>?,
        productId: String?, classify: String?
    ) {
        var productId = productId
        var classify = classify
        if (TextUtils.isEmpty(productId)) {
            productId = mProductId
        }
        if (TextUtils.isEmpty(classify)) {
            classify = mSelectClassify
        }

        // The link and online lists are copied with toList(), so later reassignment of the held
        // lists does not reach the snapshot. The coin type is read from RoomDataHelper.mCoinType.
        _giftShowData.value = GiftShowData(
            masterUser, sendUser, linkDataBeans?.toList(), onlineList?.toList(), productId, classify,
            _productList.value, RoomDataHelper.mCoinType
        )
        getComponent()?.view?.showGiftPanel(
            masterUser, sendUser,
            linkDataBeans, onlineList, productId, classify
        )
    }

    private fun updateBackpackNum(count: Int) {
        _backpackNumLiveData.value = count
    }

    internal fun updateGems(gems: String?) {
        _gemsLiveData.value = gems
    }

    private fun updateGiftData(item: ProductListItem?) {
        _productList.value = item
    }

    internal fun updateSilvers(silver: String?) {
        _silverLiveData.value = silver
    }

    private fun updateWealthLevel(level: RoomWealthLevel) {
        _wealthLevelLiveData.value = level
    }

    /**
     * Starts the send-gift trace, then sends the purchase with mShowId from the last profile event
     * and the count as a string. On error, four codes open dedicated prompts and every other code
     * goes to the default handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyProduct(event: BuyProductEvent?) {
        if (event == null) return
        TraceMetricCollector.startSendGift()
        val request = BuyProductRequest(
            event.productId,
            event.starId,
            event.starIds, event.count.toString(), event.classify, mShowId, event.src,
            event.scene, event.coinType
        )
        request.execute(object : RequestCallback<BuyProductBean>() {
            override fun onError(code: Int, em: String) {
                when (code) {
                    // Only this code reports recharge_popup_exposure before showing the recharge
                    // prompt. 20406 shows the same prompt without the report.
                    20405 -> {
                        LiveReport.send("recharge_popup_exposure")
                        getComponent()?.view?.showRechargeTips(code, em)
                    }
                    20406 -> {
                        getComponent()?.view?.showRechargeTips(code, em)
                    }
                    21001 -> {
                        getComponent()?.view?.showVipTips()
                    }
                    21002 -> {
                        getComponent()?.view?.showHighGiftTips()
                    }
                    else -> {
                        super.onError(code, em)
                    }
                }

            }

            override fun onSuccess(code: Int, bean: BuyProductBean?) {
                super.onSuccess(code, bean)
                // The web callback is told of success before any reply checks, so it fires even
                // when the reply is null or incomplete.
                if (!TextUtils.isEmpty(event.callback)) {
                    NotifyDispatcher.dispatchObject(SCWebviewCallbackBean(event.callback, true))
                }

                // Returns without finishing the trace, updating balances or reporting when the
                // reply or the catalogue is null, or when either field list is null or empty.
                if (bean == null || mProductListItem == null) return
                if (CommonUtil.isNullOrEmpty(bean.chatFieldsList)) return
                if (CommonUtil.isNullOrEmpty(bean.pbFieldsList)) return

                // A server error message replaces the success toast. The success toast shows only
                // for sendGiftType 1.
                if (!TextUtils.isEmpty(bean.errorMsg)) {
                    Toaster.show(bean.errorMsg)
                } else if (event.sendGiftType == 1) {
                    Toaster.show(UIUtil.getString(R.string.text_gift_wall_send_gift_succ))
                }

                //聊天消息
                if (bean.chatFieldsList != null) {
                    // Each chat message is stamped with this room and the current user as sender
                    // before it is sent.
                    for (chatFields in bean.chatFieldsList!!) {
                        chatFields.mRoomId = mRoomId
                        chatFields.senderId = SimpleUser.getUid()
                        LiveChatHandler.sendChatPB(chatFields)
                    }
                }


                var price = 0
                if (bean.pbFieldsList != null) {
                    for (pbFields in bean.pbFieldsList!!) {
                        // Called once per pb field, before the gift message for that field is
                        // built and dispatched.
                        HandleBuyGiftMamager.handleBuyResultEvent(event)

                        //发送打赏的商品
                        val gift = PbRoomMsgUtil.createPbGift(pbFields)
                        if (gift != null) {
                            NotifyDispatcher.dispatchEvent(gift)
                        }
                        // Looks up the product by the reply's productId. Only products with
                        // effectAttr set give a price and update balances, so otherwise price
                        // stays 0.
                        val menuProduct = mProductListItem!!.getMenuProByID(bean.productId)
                        if (menuProduct != null && menuProduct.effectAttr != null) {
                            price = menuProduct.price
                            // Balances only move forward. With mBuyTimestamp 1000, a reply at 1200
                            // updates gems and silver and raises the stamp to 1200, while a late
                            // reply at 900 leaves them. The raised stamp then also blocks older
                            // pushed coin and silver updates.
                            if (mBuyTimestamp < bean.millisecond) {
                                mBuyTimestamp = bean.millisecond
                                updateGems(bean.gems)
                                updateSilvers(bean.silver)
                                NotifyDispatcher.dispatchObject(
                                    GiftProductCoinsRefreshEvent(
                                        bean.gems, bean.silver, bean.millisecond
                                    )
                                )
                            }
                            // For classify "2" products, the reply's stock replaces the catalogue
                            // item's when the reply is at least as new as the item. The changed
                            // item is then published to productItem observers.
                            if (TextUtils.equals(menuProduct.classify, "2") && bean.millisecond >= menuProduct.millisecond) {
                                menuProduct.millisecond = bean.millisecond
                                menuProduct.stock = bean.stock
                                notifyBackpackItem(menuProduct)
                            }
                        }
                    }
                }

                // Combo and lucky-gift data are optional in the reply. Lucky-gift info is marked
                // false to show it came from a purchase.
                bean.combo?.let { onSendGift(it.times, it.buyInterval) }
                bean.sendLuckGiftInfo?.let { _luckGiftInfoLiveData.postValue(Pair(false, it)) }
                TraceMetricCollector.finishSendGift(true)
                // price is that of the last pb field whose product had effect attributes, or 0
                // when none did.
                reportSendGiftSuccess(event, price)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeGiftPanel(event: CloseGiftPanelEvent?) {
        if (event != null) getComponent()?.view?.closeGiftPanel()
    }

    /**
     * Releases the room after the base cleanup. Calling it again after a reset does nothing,
     * because of release()'s early return.
     */
    override fun destroy() {
        super.destroy()
        release()
    }

    /**
     * Requests lucky-gift info for one product and posts it marked true. Errors get only the
     * default handling.
     */
    fun getSendLuckGiftInfoRequest(productId: String) {
        SendLuckGiftInfoRequest(productId).executeSingleLast(object :
            RequestCallback<LuckGiftInfoBean>() {
            override fun onSuccess(code: Int, bean: LuckGiftInfoBean) {
                super.onSuccess(code, bean)
                _luckGiftInfoLiveData.postValue(Pair(true, bean))
            }

            override fun onError(code: Int, em: String?) {
                super.onError(code, em)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleOnlineUser(event: OnlineUserEvent?) {
        if (event == null) return
        // Only stored, to be passed along the next time the panel opens.
        mOnlineUserBeanList = event.list
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBackpackNum(num: PbBackpackNum?) {
        // Drops messages with no body or for another room. The count is rebroadcast as
        // UpdateBackpackNumEvent, then published.
        if (num == null || num.msg == null || !TextUtils.equals(mRoomId, num.roomId)) return
        NotifyDispatcher.dispatchEvent(UpdateBackpackNumEvent(num.msg.num))
        updateBackpackNum(num.msg.num)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFirstCharge(charge: ImFirstCharge?) {
        // Only the room accumulate-charge package is used. A missing first-charge object or
        // package drops the message.
        if (charge == null || charge.firstCharge == null || charge.firstCharge?.roomAccumulateChargePackage == null) return
        initFirstCharge(charge.firstCharge!!.roomAccumulateChargePackage!!)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGemUpdate(update: ImCoinsUpdate?) {
        // serverTime equal to mBuyTimestamp is also dropped, so a push carrying the same stamp as
        // the last applied purchase reply does not overwrite its gems.
        if (update == null || update.serverTime <= mBuyTimestamp) return
        updateGems(update.coins)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLevelProcessMessage(message: PbLevelProcessMessage?) {
        if (message == null || message.msg == null) return
        val level = message.msg.level
        val nextLevel = message.msg.nextLevel
        val levelImg = message.msg.levelImg
        val levelExp = message.msg.levelExp
        val currentExp = message.msg.currentExp
        val nextExp = message.msg.nextExp
        val gotoStr = message.msg.gotoStr
        val vip = message.msg.vip

        // Copies the pushed level fields into a RoomWealthLevel in the same order, with an empty
        // string as the last argument.
        val roomWealthLevel = RoomWealthLevel(
            level,
            nextLevel,
            levelImg,
            levelExp,
            currentExp,
            nextExp,
            gotoStr,
            vip,
            ""
        )

        updateWealthLevel(roomWealthLevel)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLinkDataUpdate(link: PbUpdateLink?) {
        if (link == null || link.msg == null) return
        val updateBean = link.msg as UpdateLinkBean
        // Kept only for the next panel opening. Unlike the product handlers, this does not check
        // the message's room.
        mLinkDataBeanList = updateBean.linkDataBeanList
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSilverUpdate(update: ImSilverUpdate?) {
        if (update == null || update.serverTime <= mBuyTimestamp) return
        updateSilvers(update.silver)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdateProductList(list: PbUpdateProductList?) {
        if (list == null || list.msg == null || !TextUtils.equals(mRoomId, list.roomId)) return
        // Any product-list message for this room triggers a full re-fetch; the message's own
        // content is not applied.
        doProductListRequest()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdateSingleGift(gift: PbUpdateSingleGift?) {
        if (gift == null || gift.msg == null || !TextUtils.equals(mRoomId, gift.roomId)) return
        val update = gift.msg
        val data = update.jsonExt
        // Inline JSON other than an empty object is parsed and applied directly. Otherwise the
        // product is fetched by id.
        if (!TextUtils.isEmpty(data) && !TextUtils.equals(data, "{}")) {
            val singleData = JsonParser().parse(data).asJsonObject
            RoomProductDataManager.getInstance().onProductUpdated(singleData)
            return
        }
        // Runs the synchronous request on the IO dispatcher, so onProductUpdated here is called
        // off the main thread. It expects a body shaped as data.singleData. A parse error or a
        // missing field is caught and recorded, and the product is then left unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            val payload = GetProductByIdRequest(update.productId).doBaseRequestSync()
            val content = payload.body
            try {
                val dataJson = JsonParser().parse(content).asJsonObject
                    .get("data").asJsonObject
                val singleData = dataJson.get("singleData").asJsonObject
                RoomProductDataManager.getInstance().onProductUpdated(singleData)
            } catch (e: Exception) {
                e.printStackTrace()
                CrashlyticsHelper.recordException(e)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReset(event: OnRoomResetEvent?) {
        if (event == null) return
        // Because release() clears mRoomId, the next profile event reloads the catalogue as a
        // first open.
        release()
        getComponent()?.view?.onReset()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateProfile(event: OnRoomProfileInitEvent?) {
        // Link data, master and show id are refreshed on every profile event, before the room
        // comparison.
        if (event == null || event.bean == null) return
        mLinkDataBeanList = event.bean.linkData
        mMasterUser = event.bean.master
        mShowId = event.bean.showId
        // 首次打开
        if (TextUtils.isEmpty(mRoomId)) {
            mRoomId = event.bean.roomId
            initRoomProductList()
        } else if (!TextUtils.equals(mRoomId, event.bean.roomId)) {
            release()
            mRoomId = event.bean.roomId
            initRoomProductList()
        } else {
            updateGiftData(mProductListItem)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGiftPanel(event: ShowGiftPanelEvent?) {
        if (event == null) return
        // Ignored until the first catalogue arrives. The held master, link and online lists are
        // combined with the event's sender and selection.
        if (mProductListItem == null) {
            return
        }

        showGiftPanel(
            mMasterUser, event.sendUser, mLinkDataBeanList, mOnlineUserBeanList, event.productId,
            event.classify
        )
    }

}
