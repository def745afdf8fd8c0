/*
 * Pairs an active-day count with a list of User.LabelsBean labels.
 */
package com.live.honey.bean

data class MemberInfo(
    val activeDays: Int,
    val labels: List<User.LabelsBean>,
)
