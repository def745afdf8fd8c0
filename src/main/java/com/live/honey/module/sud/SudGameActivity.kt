/*
 * Hosts a game screen. It reads the room and game ids from the launching intent, then hands the
 * activity to a GameLifecycleController. The controller is initialised and started in initOnCreate
 * and gets every pause, resume and destroy callback forwarded from the activity lifecycle.
 * Pressing back or tapping the root layout finishes the screen, and both opening and closing use
 * the same bottom-in/top-out transition.
 */
package com.live.honey.module.sud

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.databinding.ActivitySudGameBinding
import com.live.honey.module.sud.game.GameLifecycleController

class SudGameActivity : KtxBaseActivity<ActivitySudGameBinding>() {

    var roomId: String? = null
        private set
    var gameId: Long = 0L
        private set

    val controller by lazy { GameLifecycleController() }

    companion object {
        /**
         * A null gameId is stored as an absent value, so initBeforeOnCreate's getLongExtra falls
         * back to its default of 0.
         */
        fun start(context: Context, roomId: String?, gameId: Long?, source: String?) {
            val intent = Intent(context, SudGameActivity::class.java)
                .putExtra("room_id", roomId)
                .putExtra("game_id", gameId)
                .putExtra("source", source)
            context.startActivity(intent)
            // enter anim
            (context as? Activity)?.overridePendingTransition(
                R.anim.anim_bottom_in, R.anim.anim_top_out
            )
        }
    }

    override fun getViewBinding() = ActivitySudGameBinding.inflate(layoutInflater)

    fun getParentLayout(): FrameLayout {
        return mBinding.parentLayout
    }

    override fun finish() {
        super.finish()
        // finish anim
        overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_top_out)
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        // A missing game_id yields 0 and a missing room_id yields null.
        gameId = intent.getLongExtra("game_id", 0L)
        roomId = intent.getStringExtra("room_id")
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        controller.init(this)
        controller.start()
        // Taps on the root layout that no child view consumes close the screen through
        // onBackPressed.
        mBinding.parentLayout.setOnClickListener { onBackPressed() }
    }

    override fun setStatusBar() {
        window?.let {
            it.setFormat(PixelFormat.TRANSLUCENT)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is torn down after the base class's own destruction, and gameId is then
        // reset to 0.
        controller.destroy()
        gameId = 0
    }

    override fun onPause() {
        super.onPause()
        controller.pause()
    }

    override fun onResume() {
        super.onResume()
        controller.resume()
    }
}
