/*
 * Groups three optional charge packages, each null until it is assigned.
 */
package com.live.honey.bean

data class FirstCharge(
    var firstChargePackage: ChargePackage?=null,
    var roomAccumulateChargePackage:ChargePackage?=null,
    var unlimitedChat:ChargePackage?=null
)
