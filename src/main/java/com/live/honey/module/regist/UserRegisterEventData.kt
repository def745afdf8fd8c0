/*
 * Immutable holder for the registration inputs (profile fields, album file path and chosen areas),
 * every one of which may be null.
 */
package com.live.honey.module.regist

import com.live.honey.bean.RegisterSelectAreaData

data class UserRegisterEventData(val gender: String?, val name: String?, val birthday: String?,
                                 val countryCode: String?, val albumFilePath: String?,
                                 val areaLists: List<RegisterSelectAreaData>?)
