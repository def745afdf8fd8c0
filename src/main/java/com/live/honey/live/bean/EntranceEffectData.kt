/*
 * Holds one entrance effect's product, price, timing, purchase status and wearing flag, with every
 * field nullable so absent values stay null.
 */
package com.live.honey.live.bean

import android.os.Parcelable
import com.live.honey.bean.EntranceEffect
import kotlinx.parcelize.Parcelize

/**
 * The plugin generates the parcel code from the constructor properties, so instances can be passed
 * in Intents or Bundles.
 */
@Parcelize
data class EntranceEffectData(
    val productId:String ?= null,//产品id
    val expireTime:String ?= null,//过期时间
    val leftTime:String ?= null,//剩余时间
    val price:Int ?= null,//金额
    val cover:String ?= null,//封面
    val status:Int ?= null,//0：未购买,1：正式使用
    val isPutOn:Boolean ?= null,//是否佩戴使用
    val name:String ?= null,//名称
    val previewAction:EntranceEffect ?= null,//预览action参数
) : Parcelable
