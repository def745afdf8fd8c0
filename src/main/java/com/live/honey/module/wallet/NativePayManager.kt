/*
 * Wraps the Google Play Billing client for one-time in-app products. It loads prices for a list of
 * pay items, starts purchases, and turns finished purchases into server receipt uploads followed
 * by consumption. One lazily built BillingClient is shared by every method: initBillingClient
 * creates it, and endConnection drops it so the next call builds a new one. A purchase goes from
 * purchaseProduct through a product-details query to launchBillingFlow, and the listener then
 * hands the result to uploadReceipt. checkOrder replays that upload path for purchases the store
 * still reports as owned, and most steps send a typed client log to the server.
 */
package com.live.honey.module.wallet

import android.app.Activity
import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.querySkuDetails
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.bean.pay.PayTypeItem
import com.live.honey.bean.pay.UploadReceiptResultBean
import com.live.honey.module.wallet.api.UploadReceiptRequest
import com.live.honey.module.wallet.repository.RechargeSuccessEvent
import com.live.honey.report.server.AppLogRequest
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.app.AppContext
import com.welvavik.core.thread.MainThreadExecutor
import com.blankj.utilcode.util.ActivityUtils
import kotlin.math.roundToInt

object NativePayManager {

    @JvmField
    val instance = this

    /**
     * This is null until initBillingClient runs and again after endConnection. Every use goes
     * through a safe call, so calls made while it is null do nothing.
     */
    private var billingClient: BillingClient? = null
    /**
     * Built once and given to every new client, so purchase results from any client instance reach
     * onPurchasesUpdated.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
        }

    /**
     * This goes on only when the client is already connected. It never calls startConnection
     * itself, so a client that exists but is not ready makes it return silently. Product details
     * are fetched again so the flow gets a current ProductDetails object.
     */
    fun purchaseProduct(productId: String) {
        initBillingClient()

        billingClient?.takeIf { !it.isReady }?.let { return }

        val productList = buildProductQueryParams(productId)
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            startPurchaseForProduct(productId, billingResult, productDetailsList)
        }
    }

    /**
     * Re-sends receipts for purchases the store still reports as owned, connecting first when
     * needed. The query runs only if setup returns response code 0.
     */
    fun checkOrder() {
        initBillingClient()

        billingClient?.takeIf { it.isReady }?.let {
            queryInAppPurchases()
        } ?: run {
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == 0) {
                        queryInAppPurchases()
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }

    /**
     * Closing and nulling the client means the next public call builds a fresh one through
     * initBillingClient.
     */
    fun endConnection() {
        billingClient?.endConnection()
        billingClient = null
    }

    /**
     * Sets currency and price in cents on each item whose pid matches exactly one returned
     * product, and returns those same item objects. It neither creates nor connects the client.
     * With a null client the feature check yields null, only the error log is sent, and an empty
     * list comes back. A failed query also returns an empty list.
     */
    suspend fun queryProductDetails(list: List<PayTypeItem>?): List<PayTypeItem> {
        HJLOG.i("GooglePayManager", "list = $list")
        val productItems = mutableListOf<PayTypeItem>()
        // 0: product details API supported, -2: not supported, fall back to SKU details
        val debugTypeCode =
            billingClient?.isFeatureSupported("fff")?.responseCode

        if (debugTypeCode == 0) {
            val queryProductList = buildProductParams(list)
            if (queryProductList.isEmpty()) return productItems

            val params = QueryProductDetailsParams.newBuilder().setProductList(queryProductList).build()
            val productDetailsResult = billingClient?.queryProductDetails(params)
            val queryResult = productDetailsResult?.billingResult

            if (queryResult != null && queryResult.responseCode == 0) {
                // Items without a single match are still added with their old prices. This
                // includes a pid returned twice, where singleOrNull gives null.
                list?.map { payTypeItem ->
                    val currentProductDetails = productDetailsResult?.productDetailsList?.filter { item ->
                        payTypeItem.pid == item.productId
                    }?.singleOrNull()

                    if (currentProductDetails != null) {
                        HJLOG.i("GooglePayManager", "productDetails = $currentProductDetails")
                        val skuDetails = currentProductDetails.oneTimePurchaseOfferDetails
                        // A product with no one-time offer falls back to USD and 0 cents.
                        payTypeItem.currencyType = skuDetails?.priceCurrencyCode ?: "USD"
                        // micros to cents
                        payTypeItem.priceAmountCents = skuDetails?.let {
                            // For example, 1,495,000 micros / 10000 = 149.5, which roundToInt
                            // turns into 150 cents.
                            it.priceAmountMicros / 10000.0
                        }?.roundToInt() ?: 0
                    }
                    productItems.add(payTypeItem)
                }
                reportClientLog("1", "get google product details success")
            } else {
                reportClientLog("2", "get google product details fail")
            }
        } else if (debugTypeCode == -2) {
            // The SKU API takes plain id strings instead of Product objects, and blank pids are
            // dropped the same way.
            val productIds = extractProductIds(list)
            if (productIds.isEmpty()) return productItems

            val params = SkuDetailsParams.newBuilder()
                .setSkusList(productIds)
                .setType("inapp")
                .build()

            val skuDetailsResult = billingClient?.querySkuDetails(params)
            val queryResult = skuDetailsResult?.billingResult

            if (queryResult != null && queryResult.responseCode == 0) {
                // Same matching rule as the product branch: no match, or duplicate matches, leave
                // the item unchanged but still returned.
                list?.map { payTypeItem ->
                    val currentSkuDetails = skuDetailsResult?.skuDetailsList?.filter { item ->
                        payTypeItem.pid == item.sku
                    }?.singleOrNull()

                    if (currentSkuDetails != null) {
                        HJLOG.i("GooglePayManager", "skuDetails = $currentSkuDetails")
                        payTypeItem.currencyType = currentSkuDetails.priceCurrencyCode
                        // priceAmountMicros is scaled the same way as priceAmountMicros above, e.g. 990,000
                        // becomes 99 cents.
                        payTypeItem.priceAmountCents = currentSkuDetails.priceAmountMicros.let {
                            it / 10000.0
                        }.roundToInt()
                    }
                    productItems.add(payTypeItem)
                }
                reportClientLog("1", "FEATURE_NOT_SUPPORTED， get google sku details success")
            } else {
                reportClientLog("2", "FEATURE_NOT_SUPPORTED， get google sku details fail")
            }
        } else {
            reportClientLog("2", "get google product details ERROR")
        }

        return productItems
    }

    /**
     * ProxyBillingActivity is the billing library's activity that hosts the purchase screen, so
     * its presence in the activity list means a purchase flow is showing.
     */
    fun isProxyBillingActivityShowing(): Boolean {
        return ActivityUtils.getActivityList().any { it is ProxyBillingActivity }
    }

    private fun initBillingClient() {
        // Builds the client only when none exists, with pending purchases enabled for one-time
        // products.
        billingClient ?: (BillingClient.newBuilder(AppContext.getContext())
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build().also { billingClient = it })
    }

    private fun queryInAppPurchases() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType("inapp")
            .build()
        // Every returned purchase goes to handlePurchaseHistory, and the result code is not
        // checked there.
        billingClient?.queryPurchasesAsync(params) { billingResult, purchases ->
            handlePurchaseHistory(billingResult, purchases)
        }
    }

    /**
     * Items with a null or empty pid are skipped, so the !! below cannot fail. An empty result
     * makes queryProductDetails return early.
     */
    private fun buildProductParams(list: List<PayTypeItem>?): List<QueryProductDetailsParams.Product> {
        val queryProductList = mutableListOf<QueryProductDetailsParams.Product>()
        list?.forEach {
            if (!TextUtils.isEmpty(it.pid)) {
                val product =
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.pid!!)
                        .setProductType("inapp")
                        .build()
                queryProductList.add(product)
            }
        }
        return queryProductList
    }

    private fun startPurchaseForProduct(
        productId: String,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>?,
    ) {
        // A flow is launched for each returned detail whose id equals productId. A failed query or
        // a null list launches nothing.
        if (billingResult.responseCode == 0 && productDetailsList != null) {
            for (item in productDetailsList) {
                if (TextUtils.equals(item.productId, productId)) {
                    val flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(buildProductDetailsParams(item))
                        .build()
                    launchBillingFlowSafely(flowParams)
                }
            }
        }
    }

    /**
     * The top activity is read and checked for being alive right away, and then the launch is
     * posted to the main thread. If there is no live activity, nothing happens.
     */
    private fun launchBillingFlowSafely(flowParams: BillingFlowParams) {
        val topActivity = ActivityUtils.getTopActivity()
        if (!ActivityUtils.isActivityAlive(topActivity)) return
        MainThreadExecutor.post {
            launchBillingFlow(topActivity, flowParams)
        }
    }

    private fun launchBillingFlow(activity: Activity, flowParams: BillingFlowParams) {
        billingClient?.launchBillingFlow(activity, flowParams)
    }

    /**
     * Wraps one ProductDetails in a single-item list, the form setProductDetailsParamsList takes.
     */
    private fun buildProductDetailsParams(productDetails: ProductDetails): List<BillingFlowParams.ProductDetailsParams> {
        val productDetailsParamsList = mutableListOf<BillingFlowParams.ProductDetailsParams>()
        productDetailsParamsList.add(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
        )
        return productDetailsParamsList
    }

    private fun buildProductQueryParams(productId: String): List<QueryProductDetailsParams.Product> {
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType("inapp")
                .build()
        )
        return productList
    }

    /**
     * Successful results are handled 500 ms later on the main thread. Response code 1, which the
     * library uses for user cancellation, only sends a log.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase?>?) {
        HJLOG.i("GooglePayManager", "purchasesUpdatedListener:billingResult = $billingResult ,purchases = $purchases")
        if (billingResult.responseCode == 0 && purchases != null) {
            MainThreadExecutor.postDelayed({
                handleDelayedPurchase(purchases)
            }, 500)
        } else if (billingResult.responseCode == 1) {
            reportClientLog("4", "null")
        }
    }

    /**
     * Only the first purchase in the list is logged and uploaded.
     */
    private fun handleDelayedPurchase(purchases: MutableList<Purchase?>) {
        reportClientLog("3", "${purchases[0]}")
        uploadReceipt(purchases[0]!!)
    }

    /**
     * Each owned purchase is uploaded and logged. A purchase left unconsumed after a failed upload
     * therefore comes back on the next checkOrder.
     */
    private fun handlePurchaseHistory(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        purchases.forEach { purchase ->
            HJLOG.i("GooglePayManager", "queryHistory:purchase = $purchase")
            uploadReceipt(purchase)
            reportClientLog("8", "$purchase")
        }
    }

    /**
     * Sends the purchase's original JSON to the server. The purchase is consumed and
     * RechargeSuccessEvent dispatched only when the server answers with acknowledgementState 1, so
     * any other answer or an error leaves the purchase owned.
     */
    private fun uploadReceipt(purchase: Purchase) {
        HJLOG.i("GooglePayManager", "purchase = $purchase")
        val uploadReceiptRequest = UploadReceiptRequest(purchase.originalJson)
        uploadReceiptRequest.execute(object : RequestCallback<UploadReceiptResultBean>() {
            override fun onSuccess(code: Int, bean: UploadReceiptResultBean?) {
                super.onSuccess(code, bean)
                if (bean?.acknowledgementState == 1) {
                    reportClientLog("5", "$purchase")
                    consumePurchase(purchase)
                    NotifyDispatcher.dispatchEvent(RechargeSuccessEvent(bean))
                }
            }

            override fun onError(code: Int, em: String) {
                super.onError(code, em)
                reportClientLog("6", "$purchase")
            }
        })
    }

    /**
     * Connects first when the client is not ready. With a null client nothing happens, and the
     * purchase stays unconsumed.
     */
    private fun consumePurchase(purchase: Purchase?) {
        if (billingClient?.isReady == true) {
            consume(purchase)
        } else {
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == 0) {
                        consume(purchase)
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }

    /**
     * Readiness is checked again here because this method also runs from the setup callback.
     */
    private fun consume(purchase: Purchase?) {
        if (purchase == null) return
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        if (billingClient?.isReady == true) {
            billingClient?.consumeAsync(consumeParams) { billingResult, outToken ->
                onConsumeFinished(billingResult, outToken)
            }
        }
    }

    /**
     * Logs on every finish, whatever the result code.
     */
    private fun onConsumeFinished(billingResult: BillingResult, purchaseToken: String) {
        reportClientLog("7", "order consumed")
    }

    /**
     * No callback is passed, so this method learns nothing about whether the send worked. The same
     * text is also written to the local log.
     */
    private fun reportClientLog(type: String, msg: String) {
        AppLogRequest(type, msg).execute(null)
        HJLOG.i("GooglePayManager", "androidClientReport:type = $type ,msg = $msg")
    }

    /**
     * Uses the same pid filter as buildProductParams, producing plain strings for the SKU query.
     */
    private fun extractProductIds(list: List<PayTypeItem>?): List<String> {
        val productIds = mutableListOf<String>()
        list?.forEach {
            if (!TextUtils.isEmpty(it.pid)) {
                productIds.add(it.pid!!)
            }
        }
        return productIds
    }
}
