/*
 * Open base class with a mutable integer type defaulting to 0; RecallMsgData extends it without
 * passing a type.
 */
package com.live.honey.bean.im

open class ImBaseTypeData(var type: Int = 0)
