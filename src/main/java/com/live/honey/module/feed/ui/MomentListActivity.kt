/*
 * Opens a moment list in one container screen. start puts uid, type and src into the intent,
 * initBeforeOnCreate reads them back, and initOnCreate picks the fragment from type and replaces
 * the container with it.
 */
package com.live.honey.module.feed.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.live.honey.base.FragmentContainerActivity

/**
 * 动态列表页：type 为 following_moment 时是关注的人的动态，否则是 uid 的个人动态
 */
class MomentListActivity : FragmentContainerActivity() {

    companion object {

        /**
         * @param type "personal_moment" 个人动态, "following_moment" 关注的人的动态
         * @param src 打开来源，展示自己的动态时上报
         */
        @JvmStatic
        fun start(context: Context?, uid: String?, type: String?, src: String? = null) {
            // A null context starts nothing.
            if (context == null) return
            val intent = Intent(context, MomentListActivity::class.java)
                .putExtra("uid", uid)
                .putExtra("type", type)
                .putExtra("src", src)
            context.startActivity(intent)
        }
    }

    private var uid: String? = null

    private var type: String? = null

    private var src: String? = null

    /**
     * The extras are read here so that type and uid are set before initOnCreate uses them.
     */
    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        uid = intent.getStringExtra("uid")
        type = intent.getStringExtra("type")
        src = intent.getStringExtra("src")
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        // TextUtils.equals treats a null type as unequal, so a missing type opens the profile list
        // with uid and src.
        val fragment = if (TextUtils.equals(type, "following_moment")) {
            MomentFollowingFragment()
        } else {
            MomentProfileFragment.newInstance(uid, src)
        }
        replaceFragment(fragmentContainerViewId, fragment)
    }
}
