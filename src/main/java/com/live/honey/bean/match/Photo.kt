/*
 * Big and small image lists of a card; CardData reads the url of the first bigImg entry.
 */
package com.live.honey.bean.match

import com.live.honey.bean.PersonalInfo

class Photo {
    @JvmField
    var bigImg: ArrayList<PersonalInfo.Background>? = ArrayList()
    @JvmField
    var smallImg: ArrayList<PersonalInfo.Background>? = ArrayList()
}
