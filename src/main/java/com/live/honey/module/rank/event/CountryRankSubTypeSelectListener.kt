/*
 * Callback that CountryRankSubTypeSelectView invokes with the tapped row's subType.
 */
package com.live.honey.module.rank.event

interface CountryRankSubTypeSelectListener {

    fun onSubTypeSelected(subType: Int)
}
