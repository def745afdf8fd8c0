/*
 * Shows one product as a bottom-sheet gift panel for one recipient, loads its details, lets the
 * user pick a quantity and a coin type (gold or silver), and sends it. setData must run before the
 * dialog loads: loadData fetches the product with those ids and, on success, initData fills the
 * views. The send button takes one of three paths chosen by mFrom: the user card dispatches a
 * BuyProductEvent, the profile calls buyProduct, and any other value calls sendChatGiftRequest.
 * Balances reach the views through setGems and setSilver, fed by purchase responses and pushed
 * events, and mBuyTimestamp keeps older pushes from overwriting newer purchase results.
 */
package com.live.honey.live.component.productpanel

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.ChargePackage
import com.live.honey.bean.SingleProductInfoBean
import com.live.honey.bean.im.reddot.ImCoinsUpdate
import com.live.honey.bean.im.reddot.ImFirstCharge
import com.live.honey.bean.im.reddot.ImSilverUpdate
import com.live.honey.databinding.DialogSingleProductPanelBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.BuyProductBean
import com.live.honey.live.event.BuyProductEvent
import com.live.honey.live.event.GiftProductCoinsRefreshEvent
import com.live.honey.live.proto.PbRoomMsgUtil
import com.live.honey.live.request.SendChatGiftRequest
import com.live.honey.live.request.SendProductRequest
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.me.api.GetInfoForSingleProductRequest
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.module.wallet.repository.WalletRepository
import com.live.honey.module.wallet.ui.WalletActivity
import com.live.honey.module.webview.WebViewActivity
import com.live.honey.perf.TraceMetricCollector
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.EffectImageLoader
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.util.lang.LocalManageUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.AbstractBottomDialogFragment
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class SingleProductPanelDialog :
	AbstractBottomDialogFragment<DialogSingleProductPanelBinding>(DialogSingleProductPanelBinding::inflate),
	View.OnClickListener {

	/**
	 * Null until loadData succeeds, so a send tapped before that reports a null classify and a
	 * price of 0.
	 */
	private var mProductInfo: SingleProductInfoBean? = null
	/**
	 * True only when the loaded coinTypes contains 1. It gates the gold/silver toggle and whether
	 * handleRoomPackage shows the package card.
	 */
	private var isSupportSilver = false
	/**
	 * Set when a send request starts and cleared in its callbacks; while it is true, a second tap
	 * returns at once.
	 */
	private var isGiftSending = false
	/**
	 * 0 means gold and 1 means silver; passed to SendProductRequest, BuyProductEvent and the send
	 * report.
	 */
	private var mCoinType: Int = 0

	/**
	 * Holds the latest package, either from IndexUtil in initData or from a push. The package card
	 * click, handleRoomPackage and initFirstCharge all read it.
	 */
	private var mChargePackage: ChargePackage? = null

	/**
	 * Set by setData; it picks the send path, the report scene in getScene and whether the chat
	 * hint is shown.
	 */
	private var mFrom: Int = FROM_GIFT_WALL_PROFILE
	private var mProductId: String? = null
	private var mRemoteId: String? = null

	override fun getDim(): Float {
		return 0.5f
	}

	override fun layoutId(): Int {
		return R.layout.dialog_single_product_panel
	}

	override fun loadData() {
		// Uses the ids stored by setData, so setData has to be called before the dialog reaches
		// loadData.
		val request: GetInfoForSingleProductRequest = GetInfoForSingleProductRequest(mProductId, mRemoteId)
		request.holdBy(this).execute(object : RequestCallback<SingleProductInfoBean>() {
			override fun onSuccess(code: Int, bean: SingleProductInfoBean?) {
				super.onSuccess(code, bean)
				mProductInfo = bean
				initData()
			}

			// Only the base callback runs here; initData is skipped, so the views keep their
			// layout defaults.
			override fun onError(code: Int, msg: String?) {
				super.onError(code, msg)
			}
		})
	}

	override fun setupViews(view: View, savedInstanceState: Bundle?) {
		super.setupViews(view, savedInstanceState)
		// Registers the @Subscribe handlers below, paired with unregister in onDestroyView.
		BaseEventSubscriber.register(this)

		initView()
	}

	@SuppressLint("ClickableViewAccessibility")
	private fun initView() {
		mViewBinding.apply {
			// While the quantity list is open, any touch on this layer closes it and consumes the
			// touch; otherwise the touch passes through.
			panelInterceptLayout.setOnTouchListener { _, _ ->
				if (panelSendNumLayout.visibility == View.GONE) {
					return@setOnTouchListener false
				} else {
					switchSendNumView(false)
					return@setOnTouchListener true
				}
			}

			// The chosen number goes into mSelectSendNum, which the send paths and reports read.
			// Locale.ENGLISH keeps the digits ASCII whatever the app language.
			panelSendNumLayout.setOnSelectNumListener {
				switchSendNumView(false)
				productCount.text = String.format(Locale.ENGLISH, "%d", it)
				mSelectSendNum = it
			}

			productCountView.setOnClickListener {
				switchSendNumView(true)
				// Reopens the list with the current quantity highlighted.
				panelSendNumLayout.setSelectNum(mSelectSendNum)
				val style = if (mFrom == FROM_GIFT_WALL_USER_CARD) {
					3
				} else {
					2
				}
				LiveReport.clickGiftSendBtnReport(style)
			}

			goldView.setScene(2)
			goldView.setOnClickListener(this@SingleProductPanelDialog)
			silverView.setOnClickListener(this@SingleProductPanelDialog)

			panelSendGift.setOnClickListener {
				// On the user card nothing is requested here; the event carries the product, a
				// one-element recipient list, the quantity and the coin type to whoever handles
				// it.
				if (mFrom == FROM_GIFT_WALL_USER_CARD) {
					val buyProductEvent = BuyProductEvent(
						mProductId,
						arrayListOf(mRemoteId),
						mSelectSendNum,
						mProductInfo?.product?.classify,
						0,
						0,
						mCoinType,
					)
					buyProductEvent.sendGiftType = 1
					NotifyDispatcher.dispatchEvent(buyProductEvent)
				} else if (mFrom == FROM_GIFT_WALL_PROFILE) {
					buyProduct()
				} else {
					sendChatGiftRequest()
				}
				// Reported on every tap, even when a send is skipped because one is in flight; the
				// flag is 1 when the recipient is the current user, else 2.
				LiveReport.clickSendGiftReport(
					mProductInfo?.product?.classify,
					0,
					if (!SimpleUser.isCurrentUser(mRemoteId)) 2 else 1,
					getScene(),
					mRemoteId
				)
			}

			// A tap on the gold view's parent area only switches to gold, and only when silver is
			// supported and gold is not already selected; unlike onClick, it never opens the
			// wallet.
			goldView.setOnParentViewClickCallback {
				if (isSupportSilver) {
					if (!goldView.isSelected) {
						goldView.isSelected = true
						silverView.isSelected = false
						mCoinType = 0
						coinTypeIv.setImageResource(R.drawable.icon_coin)
					}
				}
			}

			chargePackageView.setOnThrottledClickListener {
				// Does nothing unless a package exists with isShow set; a null or empty goto is
				// also ignored.
				if (null == mChargePackage || !mChargePackage!!.isShow) {
					return@setOnThrottledClickListener
				}
				mChargePackage?.goto?.let {
					if (!TextUtils.isEmpty(it)) {
						LiveReport.clickVoiceRoomGiftPackage(2)
						GotoHelper.openGoto(context, it)
					}
				}
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		BaseEventSubscriber.unregister(this)
	}

	/**
	 * Used for error 21002. The dialog appears only when the activity is alive and the configured
	 * URL is not empty; its action opens that URL in a web view.
	 */
	private fun showHighGiftTips() {
		val wealthGiftUrl = ConfigUtil.wealthGiftUrl
		if (ActivityUtils.isActivityAlive(activity) && !TextUtils.isEmpty(wealthGiftUrl)) {
			MaterialDialogFactory.createLinkDialog(activity) {
				val uri: Uri.Builder? = if (wealthGiftUrl != null) {
					Uri.parse(wealthGiftUrl)?.buildUpon()
				} else null
				WebViewActivity.start(activity, uri?.build().toString())
			}?.apply {
				message(R.string.text_gift_wealth_tip_content)
				show()
			}
		}
	}

	/**
	 * Used for error 21001; it works like showHighGiftTips but adds src=vipGift to the store URL.
	 */
	private fun showVipTips() {
		val nobilityStoreUrl = ConfigUtil.nobilityStoreUrl
		if (ActivityUtils.isActivityAlive(activity) && !TextUtils.isEmpty(nobilityStoreUrl)) {
			MaterialDialogFactory.createLinkDialog(activity) {
				val uri: Uri.Builder? = if (nobilityStoreUrl != null) {
					Uri.parse(nobilityStoreUrl)?.buildUpon()
				} else null
				uri?.appendQueryParameter("src", "vipGift")
				WebViewActivity.start(activity, uri?.build().toString())
			}?.apply {
				message(R.string.text_noble_gift_tip)
				show()
			}
		}
	}

	/**
	 * Used for 20405/20406 from buyProduct. It shows the server message, sends the code to
	 * startWallet on confirm, and reports status 1 on cancel.
	 */
	private fun showRecharge(code: Int, msg: String?) {
		if (ActivityUtils.isActivityAlive(activity)) {
			LiveReport.send("recharge_popup_exposure")
			MaterialDialogFactory.createRechargeDialog(activity)?.apply {
				message(text = msg ?: "")
				positiveButton(R.string.text_recharge) {
					startWallet(code)
				}
				negativeButton(R.string.btn_cancel) {
					WalletRepository.reportStatus(1)
				}
				show()
			}
		}
	}

	/**
	 * Any code other than 20405 or 20406 does nothing.
	 */
	internal fun startWallet(errorCode: Int) {
		// 20405: not enough gold, 20406: not enough silver
		when (errorCode) {
			20405 -> {
				LiveReport.clickVoiceRoomRecharge(2, 2)
				WalletActivity.start(activity)
			}

			20406 -> {
				WalletActivity.launch(activity, 1, 1, false)
			}
		}
	}

	/**
	 * Returns "" for an empty list, otherwise a JSON array; for example, listOf("42") gives
	 * ["42"].
	 */
	private fun getStarIds(starList: List<String?>): String {
		if (starList.isEmpty()) {
			return ""
		}
		return Gson().toJson(starList)
	}

	/**
	 * Maps the entry point to a report scene: 0→2, 1→3, 2→4, 3→5, and any other value→1.
	 */
	private fun getScene(): Int {
		return when (mFrom) {
			FROM_GIFT_WALL_PROFILE -> 2
			FROM_GIFT_WALL_USER_CARD -> 3
			FROM_GIFT_CHAT_ITEM -> 4
			FROM_GIFT_CHAT_UNLOCK -> 5
			else -> {
				1
			}
		}
	}

	/**
	 * Runs only from a successful load; a null bean makes it a no-op. Gold is selected first, then
	 * silver support decides the final state.
	 */
	private fun initData() {
		mProductInfo?.let { info ->
			var chargePackage = IndexUtil.getRoomAccumulateChargePackage()
			// setFirstCharge only renders while the dialog is showing; otherwise it just stores
			// the package.
			setFirstCharge(chargePackage)
			mViewBinding.apply {
				goldView.setCoinType(0)
				goldView.isSelected = true
				silverView.isSelected = false
				coinTypeIv.setImageResource(R.drawable.icon_coin)
			}

			// coin type 0 is gold, 1 is silver
			isSupportSilver = info.coinTypes != null && info.coinTypes?.contains(1) == true
			if (isSupportSilver) {
				mViewBinding.apply {
					goldView.setSupportSilver(true)
					silverView.visibility = View.VISIBLE
					silverView.setCoinType(1)
					// Keeps an earlier coin choice if mCoinType was already set; on first load it
					// is 0, so gold stays selected.
					when (mCoinType) {
						0 -> {
							goldView.isSelected = true
							silverView.isSelected = false
						}

						1 -> {
							goldView.isSelected = false
							silverView.isSelected = true
						}
					}
				}
			} else {
				mViewBinding.apply {
					silverView.visibility = View.GONE
					goldView.isSelected = true
					// The package card appears only in gold-only mode.
					handleRoomPackage()
				}
			}

			AvatarProxy.setAvatarUrl(this, mViewBinding.avatarIv, info.user?.avatar)
			mViewBinding.nameTv.text = BidiFormatter.wrapWithDefaultFormatter(info.user?.nickname.orEmpty())


			EffectImageLoader.effectWall(this, mViewBinding.giftImageView, info.product?.image)
			mViewBinding.giftNameTv.text = info.product?.name
			mViewBinding.giftGemsTv.text = String.format(Locale.ENGLISH, "%d", info.product?.price)
			setGems(info.gems)
			// This must come after the silver visibility is set, because setSilver ignores values
			// while silverView is hidden.
			setSilver(info.silver)

			mViewBinding.productCount.text = String.format(Locale.ENGLISH, "%d", 1)

			// classify "2" or effect channel 2 locks the quantity selector (dimmed and disabled).
			// classify "2" also swaps the price row for the description.
			val fiveStarValue = info.product?.classify == "2"
			val channel2 = info.product?.effectAttr?.channel == 2
			switchSendNumView(false, fiveStarValue || channel2)
			mViewBinding.panelSendNumLayout.setSendNumList(info.sendNumbers)

			if (fiveStarValue) {
				mViewBinding.apply {
					giftGemsLayout.visibility = View.GONE
					giftDescTv.visibility = View.VISIBLE
					giftDescTv.text = info.productDesc
				}
			} else {
				mViewBinding.apply {
					giftGemsLayout.visibility = View.VISIBLE
					giftDescTv.visibility = View.GONE
				}
			}

			// Only the two chat entry points show the extra hint.
			if (mFrom == FROM_GIFT_CHAT_ITEM || mFrom == FROM_GIFT_CHAT_UNLOCK) {
				mViewBinding.toChatSendGiftDescTv.visibility = View.VISIBLE
			} else {
				mViewBinding.toChatSendGiftDescTv.visibility = View.GONE
			}

		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Suppress("unused")
	fun onEventCoinsUpdate(event: ImCoinsUpdate?) {
		// Pushes not newer than the last applied purchase are dropped. For example, with
		// mBuyTimestamp 1000, a push at serverTime 900 is ignored.
		if (null != event && event.serverTime > mBuyTimestamp) {
			setGems(event.coins)
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Suppress("unused")
	fun onEventSilverUpdate(event: ImSilverUpdate?) {
		if (null != event && event.serverTime > mBuyTimestamp) {
			setSilver(event.silver)
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventFirstCharge(event: ImFirstCharge?) {
		// Passes isPush true, which also refreshes the gold view's package handling and the
		// package card.
		if (null != event && event.firstCharge?.roomAccumulateChargePackage != null) {
			setFirstCharge(event.firstCharge?.roomAccumulateChargePackage!!, true)
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Suppress("unused")
	fun onEventCoinsRefresh(event: GiftProductCoinsRefreshEvent?) {
		// Applied without a timestamp check.
		if (event != null) {
			setGems(event.coins)
			setSilver(event.silvers)
		}
	}

	/**
	 * Sent after each successful send; the recipient flag uses the same 1-for-self, 2-for-other
	 * mapping as the click report.
	 */
	private fun reportStatusGiftPanelSend() {
		LiveReport.statusGiftPanelSend(
			mProductInfo?.product?.classify,
			0,
			if (SimpleUser.isCurrentUser(mRemoteId)) 1 else 2,
			getScene(),
			0,
			"0",
			mProductId,
			mSelectSendNum,
			mProductInfo?.product?.price ?: 0,
			mCoinType,
			mRemoteId,
		)
	}

	/**
	 * The millisecond of the newest purchase response applied so far; compared by the push
	 * handlers.
	 */
	private var mBuyTimestamp = 0L
	/**
	 * The last values drawn, used by setGems and setSilver to skip identical redraws.
	 */
	private var mSilvers: String? = null
	private var mGems: String? = null
	/**
	 * Starts at 1 and changes only through the quantity list.
	 */
	private var mSelectSendNum = 1

	/**
	 * Profile send path: it guards against double sends, starts the send metric, and posts the
	 * product, the recipient as a JSON array, the quantity and the coin type.
	 */
	private fun buyProduct() {
		if (isGiftSending) {
			return
		}

		isGiftSending = true
		TraceMetricCollector.startSendGift()

		SendProductRequest(
			mProductId,
			getStarIds(listOf(mRemoteId)),
			"${mSelectSendNum}",
			mProductInfo?.product?.classify,
			"profile",
			0,
			mCoinType
		).holdBy(this)
			.execute(object : RequestCallback<BuyProductBean?>() {

				override fun onSuccess(code: Int, bean: BuyProductBean?) {
					super.onSuccess(code, bean)
					isGiftSending = false
					// A null bean only clears the flag, with no toast, metric finish or balance
					// update.
					if (bean == null) {
						return
					}

					TraceMetricCollector.finishSendGift(false)
					// A server errorMsg replaces the success text even on a successful call.
					if (!TextUtils.isEmpty(bean.errorMsg)) {
						Toaster.show(bean.errorMsg)
					} else {
						Toaster.show(UIUtil.getString(R.string.text_gift_wall_send_gift_succ))
					}

					// Each returned field becomes a gift animation; fields that do not convert are
					// skipped.
					bean.pbFieldsList?.forEach {
						val pbGift = PbRoomMsgUtil.createPbGift(it)
						if (pbGift != null) {
							GiftPlayingHelper.playGift(pbGift, mProductInfo?.product)
						}
					}

					// Only a response newer than the last one updates the balances and advances
					// the timestamp the push handlers filter on.
					if (mBuyTimestamp < bean.millisecond) {
						mBuyTimestamp = bean.millisecond
						setGems(bean.gems)
						setSilver(bean.silver)
					}

					reportStatusGiftPanelSend()
				}

				override fun onError(code: Int, msg: String?) {
					isGiftSending = false
					// 20405/20406: not enough coins, 21001: noble gift, 21002: wealth-level gift
					when (code) {
						20405, 20406 -> {
							showRecharge(code, msg)
						}

						21002 -> {
							showHighGiftTips()

						}

						21001 -> {
							showVipTips()
						}

						else -> {
							super.onError(code, msg)
						}
					}
				}
			})
	}

	/**
	 * Chat send path: it sends only the product and recipient, with no quantity or coin type, and
	 * closes the dialog on success.
	 */
	private fun sendChatGiftRequest() {
		if (isGiftSending) {
			return
		}

		isGiftSending = true
		TraceMetricCollector.startSendGift()

		SendChatGiftRequest(mProductId, mRemoteId).holdBy(this)
			.execute(object : RequestCallback<BaseApiBean>() {

				override fun onSuccess(code: Int, bean: BaseApiBean?) {
					super.onSuccess(code, bean)
					isGiftSending = false
					if (bean == null) {
						return
					}

					TraceMetricCollector.finishSendGift(false)

					Toaster.show(UIUtil.getString(R.string.text_gift_wall_send_gift_succ))

					reportStatusGiftPanelSend()

					dismiss()
				}

				override fun onError(code: Int, msg: String?) {
					// Errors that arrive after the dialog is gone are dropped entirely.
					if (isAdded && isShowing) {
						isGiftSending = false
						when (code) {
							20405 -> {
								Toaster.show(msg)
								// The toast shows first; the wallet opens 1500 ms later, and only
								// if the dialog is still showing. lifecycleScope cancels the wait
								// when the lifecycle ends.
								lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
									delay(1500L)
									if (isAdded && isShowing) {
										startWallet(code)
									}
								}
							}

							20406 -> {
								Toaster.show(msg)
								lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
									delay(1500L)
									if (isAdded && isShowing) {
										startWallet(code)
									}
								}
							}

							else -> {
								super.onError(code, msg)
							}
						}
					}
				}
			})
	}

	/**
	 * The package is always stored, but drawn only while showing; the click handler and
	 * handleRoomPackage read the stored value later.
	 */
	private fun setFirstCharge(chargePackage: ChargePackage, isPush: Boolean? = false) {
		mChargePackage = chargePackage
		if (isShowing) {
			initFirstCharge(isPush)
		}
	}

	/**
	 * Must be called before the dialog loads, since loadData and every send path read these
	 * fields.
	 */
	fun setData(from: Int, productId: String?, remoteId: String?) {
		mFrom = from
		mProductId = productId
		mRemoteId = remoteId
	}

	private fun setGems(gems: String?) {
		// Skips the redraw only for a repeated non-empty value; null or "" is drawn every time.
		if (gems != null && gems.isNotEmpty() && gems == mGems) {
			return
		}

		mViewBinding.goldView.setCoinCount(gems)

		mGems = gems
	}

	private fun setSilver(silvers: String?) {
		// While silver is hidden, the value is neither drawn nor stored.
		if (mViewBinding.silverView.visibility == View.VISIBLE) {
			if (silvers != null && silvers.isNotEmpty() && silvers == mSilvers) {
				return
			}

			mViewBinding.silverView.setCoinCount(silvers)

			mSilvers = silvers
		}
	}

	/**
	 * The tag is shown for 5 s and then hidden, if the dialog is still showing; Arabic gets the
	 * RTL background.
	 */
	private fun initFirstCharge(isPush: Boolean? = false) {
		mViewBinding.goldView.setChargePackage(mChargePackage)
		if (isPush == true) {
			mViewBinding.goldView.handleChargePackage()
			handleRoomPackage()
		}
		if (!TextUtils.isEmpty(mChargePackage?.tag)) {
			mViewBinding.firstRechargeView.visibility = View.VISIBLE
			mViewBinding.firstRechargeView.text = mChargePackage?.tag
			if (LocalManageUtil.languageIsAR()) {
				mViewBinding.firstRechargeView.setBackgroundResource(R.drawable.bg_firstcharge_tag_rtl)
			}
			lifecycleScope.launch (GlobalCoroutineExceptionHandler(-1, "")) {
				delay(5 * 1000L)
				if (isAdded && isShowing) {
					mViewBinding.apply {
						firstRechargeView.visibility = View.GONE
					}
				}
			}
		}
	}

	/**
	 * show toggles the list and its arrow. disableShow dims the count to 0.4 alpha and disables
	 * both count views; it defaults to false, so most calls leave them enabled.
	 */
	private fun switchSendNumView(show: Boolean, disableShow: Boolean = false) {
		if (disableShow) {
			mViewBinding.productCount.alpha = 0.4f
		} else {
			mViewBinding.productCount.alpha = 1f
		}
		mViewBinding.productCount.isEnabled = !disableShow
		mViewBinding.productCountView.isEnabled = !disableShow
		mViewBinding.productCountIv.setImageResource(if (show) R.drawable.icon_white_up else R.drawable.icon_white_down)
		mViewBinding.panelSendNumLayout.visibility = if (show) View.VISIBLE else View.GONE
	}

	/**
	 * On gold, the first tap selects it when silver is supported, and a tap on the selected gold
	 * opens the wallet. Without silver, every tap opens the wallet. Reports use coinType 2.
	 */
	override fun onClick(view: View) {

		val coinType = 2

		when (view.id) {
			R.id.gold_view -> {
				if (isSupportSilver) {
					if (view.isSelected) {
						LiveReport.clickVoiceRoomRecharge(1, coinType)
						WalletActivity.start(context)
					} else {
						mViewBinding.goldView.isSelected = true
						mViewBinding.silverView.isSelected = false
						mCoinType = 0
						mViewBinding.coinTypeIv.setImageResource(R.drawable.icon_coin)
					}
				} else {
					LiveReport.clickVoiceRoomRecharge(1, coinType)
					WalletActivity.start(context)
				}
			}

			// The silver view is visible only when silver is supported. Tapping it while selected
			// opens the wallet in its silver mode; otherwise it switches the coin to silver.
			R.id.silver_view -> {
				if (view.isSelected) {
					WalletActivity.launch(context, 1, 1)
				} else {
					mViewBinding.silverView.isSelected = true
					mViewBinding.goldView.isSelected = false
					mCoinType = 1
					mViewBinding.coinTypeIv.setImageResource(R.drawable.icon_silver)
				}
			}
		}
	}

	private fun handleRoomPackage() {
		// When silver is supported this does nothing, and the card keeps its current visibility.
		if (!isSupportSilver) {
			if (mChargePackage == null || !mChargePackage!!.isShow) {
				mViewBinding.chargePackageView.visibility = View.GONE
				return
			}
			mViewBinding.chargePackageView.visibility = View.VISIBLE
			mViewBinding.chargeTitleTv.text = mChargePackage!!.title
			OriginImageLoader.origin(this,
				mViewBinding.chargePackageIv,
				mChargePackage!!.icon)
		}
	}

	/**
	 * Values passed to setData as from; getScene maps them to report scenes.
	 */
	companion object {
		const val FROM_GIFT_WALL_PROFILE = 0

		const val FROM_GIFT_WALL_USER_CARD = 1

		const val FROM_GIFT_CHAT_ITEM = 2

		const val FROM_GIFT_CHAT_UNLOCK = 3
	}
}
