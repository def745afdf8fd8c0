/*
 * Holds one primary Addr and a list of backAddrs; both are nullable and default to null.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

data class ImAddr(
    val backAddrs: List<Addr>? = null,
    val addr: Addr? = null
) : BaseApiBean()
