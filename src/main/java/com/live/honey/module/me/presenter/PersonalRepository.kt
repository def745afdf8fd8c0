/*
 * Wraps the profile screen's network actions: following in several modes, blocking and unblocking,
 * the VIP share visibility switch, and loading a user's profile. Each method builds one request
 * object and, in most cases, binds it with holdBy to the caller's optional ILifeHoldable. It then
 * executes the request with an anonymous RequestCallback that first calls the base handler. That
 * callback passes the outcome on to the caller's optional callback and may also show a toast, send
 * an analytics report or dispatch an event. No state is kept between calls.
 */
package com.live.honey.module.me.presenter

import android.text.TextUtils
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.bean.BlockResult
import com.live.honey.bean.FollowResult
import com.live.honey.bean.PersonalInfo
import com.live.honey.module.guild.GuildReport
import com.live.honey.module.login.LoginReport
import com.live.honey.module.me.ProfileReport
import com.live.honey.module.me.api.BlockRequest
import com.live.honey.module.me.api.CancelQuietlyFollowRequest
import com.live.honey.module.me.api.FollowRequest
import com.live.honey.module.me.api.PersonalProfileRequest
import com.live.honey.module.me.api.QuietlyFollowRequest
import com.live.honey.module.me.api.SetVipShareVisibleRequest
import com.live.honey.module.me.api.SpecialFollowRequest
import com.live.honey.module.me.api.UnBlockRequest
import com.live.honey.module.me.api.UnFollowRequest
import com.live.honey.module.me.api.UnSpecialFollowRequest
import com.live.honey.module.me.event.BlockUserEvent
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable
import com.welvavik.core.toast.Toaster

/**
 * A singleton with no fields, so each call depends only on its own arguments and the request it
 * creates.
 */
object PersonalRepository {

    /**
     * 设置VIP分享信息展示开关
     * 1.开 2.关
     */
    fun setVipShareVisible(type:Int){
        // The type goes to the request as given; only the success toast depends on it.
        val request = SetVipShareVisibleRequest(type)
        request.execute(object :RequestCallback<BaseApiBean>(){
            override fun onSuccess(code: Int, result: BaseApiBean?) {
                super.onSuccess(code, result)
                // Only 1 shows the on tip and only 2 the off tip; any other value still sends the
                // request but shows nothing on success.
                if (type == 1){
                    Toaster.show(R.string.text_vip_share_visible_on_tip)
                }else if (type == 2){
                    Toaster.show(R.string.text_vip_share_visible_off_tip)
                }
            }

            // This method takes no caller callback, so a failure is handled only by the base class
            // and shows no toast here.
            override fun onError(code: Int, message: String) {
                super.onError(code, message)

            }
        })
    }

    /**
     * do follow
     *
     * @param userId   关注用户id
     * @param sceneId  关注场景
     * @param extra    extra request data
     * @param follow    true: show the success toast
     */
    fun doFollow(
        userId: String?,
        sceneId: String? = null,
        extra: String? = null,
        follow: Boolean? = true,
        holdable: ILifeHoldable? = null,
        callback: RequestCallback<FollowResult>? = null
    ) {
        // A null or empty id returns before any request is built, so the caller's callback gets
        // neither onSuccess nor onError.
        if (TextUtils.isEmpty(userId)) {
            return
        }
        val request = FollowRequest(userId, sceneId, extra)
        request.holdBy(holdable).execute(object : RequestCallback<FollowResult>() {
            override fun onSuccess(code: Int, result: FollowResult?) {
                super.onSuccess(code, result)
                // A null body is dropped after the base handler runs: the caller is not notified
                // and no toast appears.
                if (result == null) {
                    return
                }
                // The caller is notified before the toast is shown.
                callback?.onSuccess(code, result)

                // follow is a nullable Boolean, so the toast shows for an explicit true or the
                // default, while false or null stays silent.
                if (follow == true) {
                    Toaster.show(
                        R.string.tips_follow_succeed)
                }
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)

                // Errors are only forwarded; showing the message is left to the caller.
                callback?.onError(code, message)
            }
        })
    }

    /**
     * 取消关注
     *
     * @param userId
     */
    fun doUnFollow(
        userId: String?,
        callback: RequestCallback<FollowResult>?,
        holdable: ILifeHoldable?
    ) {
        val request = UnFollowRequest(userId)
        request.holdBy(holdable).execute(object : RequestCallback<FollowResult>() {

            override fun onSuccess(code: Int, result: FollowResult?) {
                super.onSuccess(code, result)
                if (result == null) {
                    return
                }
                // As in doFollow, a null body skips both the caller and the toast. The unfollow
                // toast has no flag and always follows a non-null result.
                callback?.onSuccess(code, result)
                Toaster.show(R.string.tips_unfollow_succeed)
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)

                callback?.onError(code, message)
            }
        })
    }

    /**
     * 悄悄关注
     */
    fun quietlyFollow(
        userId: String?,
        from: String?,
        callback: RequestCallback<BaseApiBean>?,
        holdable: ILifeHoldable?
    ) {
        // The click is reported before the request is built. It is therefore recorded even if the
        // request later fails or returns no body.
        ProfileReport.clickQuietlyFollow(from)
        val request = QuietlyFollowRequest(userId)
        request.holdBy(holdable).execute(object : RequestCallback<BaseApiBean>() {

            override fun onSuccess(code: Int, bean: BaseApiBean?) {
                super.onSuccess(code, bean)
                if (bean == null) {
                    return
                }
                callback?.onSuccess(code, bean)
                Toaster.show(R.string.text_quietly_follow_succeed_toast)
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                callback?.onError(code, message)
            }
        })
    }

    /**
     * 特别关注
     */
    fun specialFollow(
        userId: String?,
        from: String?,
        callback: RequestCallback<BaseApiBean>?,
        holdable: ILifeHoldable?
    ) {
        // The event name is passed together with from, and it is sent before the request whatever
        // the outcome.
        ProfileReport.send("click_button_specialfollow", from)
        val request = SpecialFollowRequest(userId)
        request.holdBy(holdable).execute(object : RequestCallback<BaseApiBean>() {

            override fun onSuccess(code: Int, bean: BaseApiBean?) {
                super.onSuccess(code, bean)
                // A null body ends the success path silently, so callers see neither onSuccess nor
                // onError for it.
                if (bean == null) {
                    return
                }
                callback?.onSuccess(code, bean)
                Toaster.show(R.string.text_special_follow_success_toast)
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                callback?.onError(code, message)
            }
        })
    }

    /**
     * 悄悄关注取消
     */
    fun cancelQuietlyFollow(
        userId: String?,
        callback: RequestCallback<BaseApiBean>?,
        holdable: ILifeHoldable?
    ) {
        // This report is sent without any from value, unlike the other follow variants.
        ProfileReport.send("click_button_quietlyfollow_cancel")
        val request = CancelQuietlyFollowRequest(userId)
        request.holdBy(holdable).execute(object : RequestCallback<BaseApiBean>() {

            override fun onSuccess(code: Int, bean: BaseApiBean?) {
                super.onSuccess(code, bean)
                if (bean == null) {
                    return
                }
                // Success here shows no toast, so only the caller's callback marks it.
                callback?.onSuccess(code, bean)
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                callback?.onError(code, message)
            }
        })
    }

    /**
     * 特别关注取消
     */
    fun cancelSpecialFollow(
        userId: String?,
        from: String?,
        callback: RequestCallback<BaseApiBean>?,
        holdable: ILifeHoldable?
    ) {
        // The cancel click is reported with from before the request is created.
        ProfileReport.send("click_button_specialfollow_cancel", from)
        val request = UnSpecialFollowRequest(userId)
        request.holdBy(holdable).execute(object : RequestCallback<BaseApiBean>() {

            override fun onSuccess(code: Int, bean: BaseApiBean?) {
                super.onSuccess(code, bean)
                if (bean == null) {
                    return
                }
                callback?.onSuccess(code, bean)
                // The toast follows the caller's onSuccess and appears only for a non-null body.
                Toaster.show(R.string.text_cancel_special_follow_success_toast)
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                callback?.onError(code, message)
            }
        })
    }

    /**
     * do block
     *
     * @param userId 拉黑用户id
     */
    fun doBlock(
        userId: String?,
        callback: RequestCallback<BlockResult>?,
        holdable: ILifeHoldable?
    ) {
        // Same empty-id guard as doFollow: a null or empty id produces no request and no callback.
        if (TextUtils.isEmpty(userId)) {
            return
        }
        val request = BlockRequest(userId)
        request.holdBy(holdable).execute(object : RequestCallback<BlockResult>() {
            override fun onSuccess(code: Int, result: BlockResult?) {
                super.onSuccess(code, result)
                if (result == null) {
                    return
                }
                // The block event is dispatched before the caller's onSuccess. The id inside it
                // cannot be empty because of the guard above.
                NotifyDispatcher.dispatchEvent(BlockUserEvent(userId))
                callback?.onSuccess(code, result)
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                callback?.onError(code, message)
                // On failure the caller's onError runs first, then the server message is toasted.
                // This callback does not forward onFinish to the caller.
                Toaster.show(message)
            }
        })
    }

    /**
     * 取消block
     */
    fun doUnBlock(userId: String?, callback: RequestCallback<BlockResult>?, holdable: ILifeHoldable?) {
        // A null or empty id returns at once, so the caller's onFinish is not called either in
        // that case.
        if (TextUtils.isEmpty(userId)) {
            return
        }
        val request = UnBlockRequest(userId)
        request.holdBy(holdable).execute(object : RequestCallback<BlockResult>(){
            override fun onSuccess(code: Int, result: BlockResult?) {
                super.onSuccess(code, result)

                // A null body skips only the caller's onSuccess, and the caller still receives
                // onFinish below.
                if (result != null) {
                    callback?.onSuccess(code, result)
                }
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                callback?.onError(code, message)
                Toaster.show(message)
            }

            // The caller's onFinish is called from here, after this callback's own finish
            // handling, whichever way the request ended.
            override fun onFinish() {
                super.onFinish()
                callback?.onFinish()
            }
        })
    }

    /**
     * 获取个人信息
     *
     * @param from     from where, used in the log
     * @param report   whether to report the user data
     * @param userId   userId
     * @param callback callback function
     */
    fun getPersonalProfile(
        from: String,
        report: Boolean = true,
        userId: String? = "",
        holdable: ILifeHoldable? = null,
        callback: RequestCallback<PersonalInfo>? = null
    ) {
        // userId goes to the request as given, including its default, and no emptiness check is
        // made here.
        val request = PersonalProfileRequest(userId)
        request.holdBy(holdable).execute(object : RequestCallback<PersonalInfo>() {
            override fun onSuccess(code: Int, result: PersonalInfo?) {
                super.onSuccess(code, result)
                // Unlike the other methods, the caller gets onSuccess even for a null result, and
                // it gets it before any reporting.
                callback?.onSuccess(code, result)
                // Reporting needs both a non-null result and report set to true. result.user may
                // itself be null; reportUserData receives it as is, and the guild bus type becomes
                // null through the safe calls.
                if (result != null && report) {
                    LoginReport.reportUserData(result.user)
                    GuildReport.reportPersonalAnchor(result.user?.guildMember?.busType)
                } else {
                    // also logged when reporting is turned off
                    HJLOG.error("PersonalRepository", "$from PersonalInfo is null")
                }
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                // Errors are forwarded without a toast or log here.
                callback?.onError(code, message)
            }

            override fun onFinish() {
                super.onFinish()
                // onFinish is forwarded so the caller hears about the end of the request after
                // success or error alike.
                callback?.onFinish()
            }
        })
    }
}
