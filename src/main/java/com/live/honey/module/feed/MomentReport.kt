/*
 * Sends analytics events for the moment feed: each public method calls BaseReport.send with an
 * event name and a lambda that fills the parameter map. Inside every lambda the map argument is
 * unwrapped with !!, so a null map throws NullPointerException. Int values are turned into text
 * with toString(), so a null Int is sent as the text "null" rather than left out. String values
 * are stored as they are, null included. Only fillTypeSceneExtra and fillTypeScene omit a key when
 * its value is null.
 */
package com.live.honey.module.feed

import android.util.ArrayMap
import com.live.honey.report.BaseReport

object MomentReport : BaseReport() {

    /**
     * typeId and scene are always written, while scene1 is added only when non-null.
     */
    fun reportAction(action: String, typeId: Int?, scene: Int?, scene1: String? = null) {
        send(action) { fillTypeSceneExtra(typeId, scene, scene1, it!!) }
    }

    private fun fillTypeSceneExtra(typeId: Int?, scene: Int?, scene1: String?, params: ArrayMap<String, Any?>) {
        // Int?.toString() gives "null" for null, so typeId = null writes action_type = "null".
        params["action_type"] = typeId.toString()
        params["action_scene"] = scene.toString()
        scene1?.let {
            params["action_scene1"] = scene1
        }
    }

    fun reportActionTypeScene(action: String, typeId: Int?, scene: Int?) {
        send(action) { fillTypeScene(typeId, scene, it!!) }
    }

    private fun fillTypeScene(typeId: Int?, scene: Int?, params: ArrayMap<String, Any?>) {
        params["action_type"] = typeId.toString()
        // Unlike reportAction, a null scene leaves action_scene out here, but a null typeId is
        // still sent as "null".
        scene?.let {
            params["action_scene"] = scene.toString()
        }
    }

    fun reportActionScene(action: String, scene: Int?) {
        send(action) { fillScene(scene, it!!) }
    }

    private fun fillScene(scene: Int?, params: ArrayMap<String, Any?>) {
        params["action_scene"] = scene.toString()
    }

    /**
     * 我的个人主页 朋友圈
     */
    fun reportMineMoments(mineType: String?) {
        send("show_personalmoment_mine") { fillSceneString(mineType, it!!) }
    }

    private fun fillSceneString(scene: String?, params: ArrayMap<String, Any?>) {
        // The String is stored unchanged, so a null mineType puts a real null value under
        // action_scene, not the text "null".
        params["action_scene"] = scene
    }

    /**
     * 主页 动态 关注的朋友看这里
     */
    fun reportFollowMoment(hasRedPoint: Boolean, scene: Int?) {
        // hasRedPoint becomes action_type "1" when true and "0" when false.
        send("click_imtab_followmoment") { fillTypeAndScene(if (hasRedPoint) 1 else 0, scene, it!!) }
    }

    private fun fillTypeAndScene(typeId: Int?, scene: Int?, params: ArrayMap<String, Any?>) {
        // Writes the same two keys as fillSceneAndType. ArrayMap keeps entries ordered by key
        // hash, not insertion, so the different write order does not change the map.
        params["action_type"] = typeId.toString()
        params["action_scene"] = scene.toString()
    }

    /**
     * 动态评论成功 统计
     */
    fun reportCommentSuccess(scene: Int?, typeId: Int?) {
        send("status_momentcomment_success") { fillSceneAndType(scene, typeId, it!!) }
    }

    private fun fillSceneAndType(scene: Int?, typeId: Int?, params: ArrayMap<String, Any?>) {
        params["action_scene"] = scene.toString()
        params["action_type"] = typeId.toString()
    }


    /**
     * 动态 点赠 评论用户
     */
    fun reportCommentClick(momentId: Int?, actionType: String) {
        send("click_moment_comment") { fillSceneAndActionType(momentId, actionType, it!!) }
    }

    private fun fillSceneAndActionType(momentId: Int?, actionType: String?, params: ArrayMap<String, Any?>) {
        // The moment id goes under action_scene and the caller's actionType string under
        // action_type.
        params["action_scene"] = momentId.toString()
        params["action_type"] = actionType
    }

    /**
     * SOURCE retention drops this annotation at compile time, and no member here is marked with
     * it.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ActionScene

    /**
     * 动态 评论 点击评论用户昵称区域
     */
    fun reportCommentComment(momentCommentId: Int?) {
        send("click_momentcomment_comment") { fillCommentScene(momentCommentId, it!!) }
    }

    private fun fillCommentScene(momentCommentId: Int?, params: ArrayMap<String, Any?>) {
        // The comment id is sent under action_scene.
        params["action_scene"] = momentCommentId.toString()
    }

    /**
     * 动态 发布按钮
     */
    fun reportReleaseEntry(kmScene: Int) {
        send("click_moment_releaseentry") { fillReleaseScene(kmScene, it!!) }
    }

    private fun fillReleaseScene(kmScene: Int, params: ArrayMap<String, Any?>) {
        params["action_scene"] = kmScene.toString()
    }

    /**
     * 点击link超链接
     */
    fun reportLinkClick(tabId: String?, kmScene: Int?) {
        send("click_moment_link") { fillTabScene(tabId, kmScene, it!!) }
    }

    private fun fillTabScene(tabId: String?, kmScene: Int?, params: ArrayMap<String, Any?>) {
        // tabId is stored raw and may be null, while kmScene is turned into text.
        params["tab_id"] = tabId
        params["action_scene"] = kmScene.toString()
    }

    fun reportBanner(action: String, bannerId: String?) {
        send(action) { fillBannerId(bannerId, it!!) }
    }

    private fun fillBannerId(bannerId: String?, params: ArrayMap<String, Any?>) {
        params["banner_id"] = bannerId
    }

    /**
     * 动态评论删除
     */
    fun reportCommentDelete(identity: Int?) {
        send("status_momentcomment_deletesuccess") { fillIdentity(identity, it!!) }
    }

    private fun fillIdentity(identity: Int?, params: ArrayMap<String, Any?>) {
        // A null identity is sent as "null" under action_identity.
        params["action_identity"] = identity.toString()
    }
}
