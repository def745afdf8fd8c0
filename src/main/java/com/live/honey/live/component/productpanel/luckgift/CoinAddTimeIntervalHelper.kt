/*
 * Maps a value to a millisecond interval by tiers: 1200 exceeds 1000 but not 5000, giving 7000.
 */
package com.live.honey.live.component.productpanel.luckgift

object CoinAddTimeIntervalHelper {
    fun getTimeInterval(value: Int): Long {
        return when{
            value > 25000 -> 15_000
            value > 5000 -> 10_000
            value > 1000 -> 7000
            value > 300 -> 4000
            value > 100 -> 2000
            else -> 1000
        }.toLong()
    }
}
