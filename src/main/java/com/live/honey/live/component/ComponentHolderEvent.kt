/*
 * Payload accepted by onEventHolder. Its message defaults to "UnKnow".
 */
package com.live.honey.live.component

data class ComponentHolderEvent(
        var message: String? = "UnKnow"
)
