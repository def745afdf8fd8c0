/*
 * Sends wallet analytics events through BaseReport.send, and each report method fills the
 * parameter map that send hands to its lambda. A single scene value set by setScene is written as
 * "action_scene2" into the recharge, payment and page-show events. It starts at 0, so setScene
 * must run before those reports for them to carry a real scene.
 */
package com.live.honey.module.wallet

import android.util.ArrayMap
import com.live.honey.report.BaseReport

object WalletReport : BaseReport() {

    /**
     * Exposes the object as a static field, so Java callers can use WalletReport.instance.
     */
    @JvmField
    val instance = this

    /**
     * Kept as an Int but always written to the map as a string, for example 3 becomes "3".
     */
    private var scene = 0

    fun setScene(value: Int) {
        scene = value
    }

    fun fillScene(map: ArrayMap<String, Any?>) {
        map["action_scene2"] = scene.toString()
    }

    fun fillRechargeInfo(
        paymentProvider: String?,
        paymentMethods: String?,
        rechargePackage: Long,
        currencyType: String,
        viewType: Int?,
        map: ArrayMap<String, Any?>
    ) {
        map["action_scene2"] = scene.toString()
        // A null provider or payment method becomes an empty string, so both keys are always
        // present in the event.
        map["payment_provider"] = paymentProvider ?: ""
        map["payment_methods"] = paymentMethods ?: ""
        map["recharge_package"] = rechargePackage
        map["currency_type"] = currencyType
        // The key is added only when a value is given, so reportAction with the default null view
        // type sends no view_type at all.
        if (viewType != null) {
            map["view_type"] = viewType
        }
    }

    fun fillViewType(viewType: Int, map: ArrayMap<String, Any?>) {
        map["view_type"] = viewType
    }

    fun fillPaymentInfo(
        paymentProvider: String?,
        paymentMethods: String?,
        map: ArrayMap<String, Any?>
    ) {

        map["action_scene2"] = scene.toString()
        map["payment_provider"] = paymentProvider ?: ""
        map["payment_methods"] = paymentMethods ?: ""
    }

    fun fillActionSrc(actionSrc: String?, map: ArrayMap<String, Any?>) {
        // Unlike the payment fields, a null here is stored as null and not replaced with an empty
        // string.
        map["action_src"] = actionSrc
    }

    fun reportAction(
        action: String,
        paymentMethods: String?,
        paymentProvider: String?,
        rechargePackage: Long,
        currencyType: String,
        viewType: Int? = null
    ) {
        send(action) {
            fillRechargeInfo(paymentProvider, paymentMethods, rechargePackage, currencyType, viewType, it)
        }
    }

    fun reportSwitchView(viewType: Int) {
        send("click_switchview") {
            fillViewType(viewType, it)
        }
    }

    fun reportShowPage(page: Int) {
        // Only page 1 selects the ruby event; 0 and any other value, such as 5, give
        // "show_coinpage".
        val event = when (page) {
            0 -> "show_coinpage"
            1 -> "show_rubypage"
            else -> "show_coinpage"
        }
        send(event) {
            fillScene(it)
        }
    }


    fun reportRecharge(paymentMethods: String?, paymentProvider: String?) {
        send("click_recharge") {
            fillPaymentInfo(paymentProvider, paymentMethods, it)
        }
    }

    fun reportCountrySave(country: String?) {
        // The country is sent under the generic action_src key.
        send("click_recharge_countrysave") {
            fillActionSrc(country, it)
        }
    }


}
