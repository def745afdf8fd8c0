/*
 * Opens a moment's detail screen: start packs the moment id and two report sources into the
 * intent. The activity reads them back before it builds MomentDetailFragment with them.
 */
package com.live.honey.module.feed.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.live.honey.base.FragmentContainerActivity

/**
 * 动态详情页：一条动态及其评论，由 MomentDetailFragment 展示
 */
class MomentDetailActivity : FragmentContainerActivity() {

    companion object {

        /**
         * @param from 打开详情的来源，作为点击来源上报
         * @param bizType 服务端下发的来源，随点击一起上报
         */
        @JvmStatic
        fun start(context: Context?, momentId: String?, from: Int?, bizType: Int?) {
            // A null context starts nothing.
            if (context == null) return
            // A null from or bizType is stored as 0, the same default the reads below use when an
            // extra is absent.
            val intent = Intent(context, MomentDetailActivity::class.java)
                .putExtra("moment_id", momentId)
                .putExtra("source", from ?: 0)
                .putExtra("server_source", bizType ?: 0)
            context.startActivity(intent)
        }
    }

    private var momentId: String? = null

    private var source: Int = 0

    private var serverSource: Int = 0

    /**
     * Extras are read here so they are set before initOnCreate builds the fragment.
     */
    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        momentId = intent.getStringExtra("moment_id")
        source = intent.getIntExtra("source", 0)
        serverSource = intent.getIntExtra("server_source", 0)
    }

    /**
     * Relies on initBeforeOnCreate having filled the three fields, and a missing moment_id reaches
     * the fragment as null.
     */
    override fun initOnCreate(savedInstanceState: Bundle?) {
        replaceFragment(fragmentContainerViewId,
            MomentDetailFragment.newInstance(momentId, source, serverSource))
    }
}
