/*
 * Mutable holder whose nullable string fields start empty rather than null, with busType starting
 * at zero.
 */
package com.live.honey.bean.im

class RelationInfo {
    var busType = 0
    var title: String? = ""
    var gender: String? = ""
    var avatar: String? = ""
    var age: String? = ""
    var distance: String? = ""
    var countryName: String? = ""
    var countryFlag: String? = ""
}
