/*
 * Sends two named analytics events through BaseReport.send, each with one parameter holding the
 * argument's string form, or null.
 */
package com.live.honey.live.component.game

import com.live.honey.report.BaseReport

object LiveGameReport : BaseReport() {


    fun reportClickGameMute(actionResult: Int?) {
        send("click_game_mute",{ it!!.put("action_result", actionResult?.toString()) })

    }

    fun reportClickGameResultSendGift(actionType: Int?) {
        send("click_lucywheel_sendgift",{ it!!.put("action_type", actionType?.toString()) })


    }

}
