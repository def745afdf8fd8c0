/*
 * API bean for a phone-binding reward: its coin amount, a claim flag, button text and an optional
 * list of TaskData entries.
 */
package com.live.honey.bean.phone

import com.welvavik.core.api.base.BaseApiBean

data class PhoneBindRewardData(
    val actKey: String? = null,
    val icon: String? = null,
    val title: String? = null,
    val rewardCoins: Int = 0,
    val canClaim: Boolean = false,
    val lists: List<TaskData>? = null,
    val buttonText: String? = null
) : BaseApiBean()
