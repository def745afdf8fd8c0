/*
 * Builds analytics events for the match card flow and passes each one to BaseReport's send as an
 * event name with string parameter values. A shared defaultScene fills action_scene in the two
 * click reports whenever their nullable scene argument is null. Because this is a singleton, that
 * default persists for the life of the process. Two events fill their maps through send's lambda
 * form and private helpers, and the others build an ArrayMap directly.
 */
package com.live.honey.module.match.report

import android.util.ArrayMap
import com.live.honey.report.BaseReport

object MatchReport : BaseReport() {

    /**
     * Starts at 1 and is only read when a click report gets a null scene; it keeps its value until
     * setDefaultScene changes it.
     */
    private var defaultScene = 0x1

    fun setDefaultScene(value: Int) {
        defaultScene = value
    }

    /**
     * Only actionScene may be null; for example, actionScene null with defaultScene 1 sends
     * action_scene "1", and the other values are sent as given.
     */
    fun reportClickCard(actionResult: Int, actionType: Int, actionScene: Int?, actionScene1: Int) {
        val map = ArrayMap<String, Any>()
        map["action_result"] = actionResult.toString()
        map["action_type"] = actionType.toString()
        if (actionScene != null) {
            map["action_scene"] = actionScene.toString()
        } else {
            map["action_scene"] = defaultScene.toString()
        }
        map["action_scene1"] =  actionScene1.toString()
        send("click_card", map)
    }

    /**
     * Argument order decides which key each value lands in.
     */
    fun reportClickCardLike(actionType: Int, actionScene1: Int, actionScene: Int?, actionScene2: Int) {
        val map = ArrayMap<String, Any>()
        map["action_type"] = actionType.toString()
        // Unlike reportClickCard, the nullable scene comes third here, after actionScene1.
        if (actionScene != null) {
            map["action_scene"] = actionScene.toString()
        } else {
            map["action_scene"] = defaultScene.toString()
        }
        map["action_scene1"] =  actionScene1.toString()
        map["action_scene2"] =  actionScene2.toString()
        send("click_card_like", map)
    }

    /**
     * Every value is required here, and defaultScene is never applied.
     */
    fun reportShowCard(actionScene: Int, actionScene1: Int, actionScene2: Int, actionType: Int, actionType1: Int) {
        val map = ArrayMap<String, Any>()
        map["action_scene"] = actionScene.toString()
        map["action_scene1"] = actionScene1.toString()
        map["action_scene2"] =  actionScene2.toString()
        map["action_type"] = actionType.toString()
        map["action_type1"] = actionType1.toString()
        send("show_card", map)
    }

    fun reportSuperLikeReturn(actionScene: Int, actionScene1: Int, actionType: Int, actionType1: Int, superLikeType: Int, sayhiScene: Int) {
         // The map handed to the lambda is filled by the private helper below with six string
         // values.
         send("click_match_superlikereturn") {
             putSuperLikeReturnParams(actionScene, actionScene1, actionType, actionType1, superLikeType, sayhiScene, it)
         }
    }

    fun reportShowMatchSuccess(actionScene: Int, actionScene1: Int, actionType: Int, actionType1: Int, likeType: Int, superLikeType: Int, matchScene: String?) {
        send("show_match_success") {
            putMatchSuccessParams(actionScene, actionScene1, actionType, actionType1, likeType, superLikeType, matchScene, it)
        }
    }

    /**
     * 填充 click_match_superlikereturn 事件参数
     */
    private fun putSuperLikeReturnParams(actionScene: Int, actionScene1: Int, actionType: Int, actionType1: Int, superLikeType: Int, sayhiScene: Int, it: ArrayMap<String, Any?>) {
        it["action_scene"] = actionScene.toString()
        it["action_scene1"] = actionScene1.toString()
        it["action_type"] = actionType.toString()
        it["action_type1"] = actionType1.toString()
        it["superlike_type"] = superLikeType.toString()
        it["sayhi_scene"] = sayhiScene.toString()
    }

    /**
     * 填充 show_match_success 事件参数
     */
    private fun putMatchSuccessParams(actionScene: Int, actionScene1: Int, actionType: Int, actionType1: Int, likeType: Int, superLikeType: Int, matchScene: String?, it: ArrayMap<String, Any?>) {
        it["action_scene"] =  actionScene.toString()
        it["action_scene1"] = actionScene1.toString()
        it["action_type"] = actionType.toString()
        it["action_type1"] = actionType1.toString()
        it["like_type"] = likeType.toString()
        it["superlike_type"] = superLikeType.toString()
        // A null matchScene is sent as "0" rather than being left out.
        it["match_scene"] = matchScene ?: "0"
    }

    /**
     * 上报事件，只携带action_type
     */
    fun reportAction(action: String, actionType: Int) {
        // The caller picks the event name, and no scene fields or defaultScene are added.
        val map = ArrayMap<String, Any>()
        map["action_type"] = actionType.toString()
        send(action, map)
    }

}
