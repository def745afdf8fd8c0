/*
 * Limits annotated Ints to the two drama open types, checked by lint and kept in source only.
 */
package com.live.honey.bean.drama

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
@IntDef( OPEN_NORMAL_DRAMA,OPEN_ROOM_DRAMA)
annotation class DramaClickType
