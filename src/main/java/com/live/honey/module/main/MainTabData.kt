/*
 * Describes one main-screen tab: its string and icon resources, fragment name, id, index and an
 * optional, reassignable tab config.
 */
package com.live.honey.module.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.live.honey.bean.MainTabConfig

class MainTabData (
    @StringRes val textRes: Int,
    @DrawableRes val iconRes: Int,
    val fragmentName: String,
    val id: Int = 0,
    val index: Int = 0,
    var tabConfig: MainTabConfig? = null,
){

    /**
     * Equality and hashCode both cover all six properties, tabConfig included, so two tabs that
     * differ only in config are unequal. Reassigning tabConfig changes the hash, so don't change
     * it while the object is a key in a hash set or map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainTabData) return false

        if (textRes != other.textRes) return false
        if (iconRes != other.iconRes) return false
        if (fragmentName != other.fragmentName) return false
        if (id != other.id) return false
        if (index != other.index) return false
        if (tabConfig != other.tabConfig) return false

        return true
    }

    override fun hashCode(): Int {
        var result = textRes.hashCode()
        result = 31 * result + iconRes.hashCode()
        result = 31 * result + fragmentName.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + (tabConfig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // iconRes is printed under the label res.
        return "MainTabData(textRes=$textRes, res=$iconRes, fragmentName=$fragmentName, id=$id, index=$index, tabConfig=$tabConfig)"
    }

}
