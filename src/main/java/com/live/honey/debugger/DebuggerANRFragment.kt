package com.live.honey.debugger

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.databinding.FragmentDebuggerMonkeyBinding
import com.welvavik.core.toast.Toaster

class DebuggerANRFragment : KtxLazyFragment<FragmentDebuggerMonkeyBinding>(FragmentDebuggerMonkeyBinding::inflate) {

    private val anrHandler = Handler(Looper.getMainLooper())
    private val blockRunnable = Runnable { blockMainThread() }

    /**
     * Runs from onViewCreated, so each view recreation arms another delayed block.
     */
    fun setupAnrTrigger() {
        mBinding.monkeyResult.setOnClickListener {
            onAnrButtonClick(it)
        }

        // Posted to the main looper, so one second after the view is created the UI thread sleeps
        // ten seconds. The callback is removed when the view is destroyed.
        anrHandler.removeCallbacks(blockRunnable)
        anrHandler.postDelayed(blockRunnable, 1000L)
    }

    companion object {
        // Blocks the main thread on click so that repeated taps produce an ANR
        private fun onAnrButtonClick(view: View) {
            Toaster.show("Click to make ANR")
            Thread.sleep(10000L)
            Toaster.show("Clicked")
        }

        private fun blockMainThread() {
            Thread.sleep(10000L)
        }
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        mBinding.monkeyResult.text = "连续点击产生 ANR"
    }

    override fun loadData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAnrTrigger()
    }

    override fun onDestroyView() {
        anrHandler.removeCallbacks(blockRunnable)
        super.onDestroyView()
    }

}
