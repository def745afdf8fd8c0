/*
 * Demo screen for CircleCountdownView that inflates five such views plus control buttons, gives
 * the first four fixed gradient styles, and drives only the fifth with start, stop, reset and
 * direction buttons. The fifth view's listener and every click handler write to the same status
 * TextView, so whichever wrote last is what shows. initViews must run before setupClickListeners
 * and setupMultiColorExample, because both read the lateinit fields and would throw if those were
 * still unset.
 */
package com.elmelin.hiui.view

import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elmelin.hiui.R

/**
 * CircleCountdownView 使用示例Activity
 */
class CircleCountdownExampleActivity : AppCompatActivity() {

    private lateinit var circleCountdown1: CircleCountdownView
    private lateinit var circleCountdown2: CircleCountdownView
    private lateinit var circleCountdown3: CircleCountdownView
    private lateinit var circleCountdown4: CircleCountdownView
    private lateinit var circleCountdown5: CircleCountdownView
    private lateinit var btnStart5s: Button
    private lateinit var btnStart10s: Button
    private lateinit var btnStop: Button
    private lateinit var btnReset: Button
    private lateinit var btnMultiColor: Button
    private lateinit var tvStatus: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_circle_countdown_example)

        initViews()
        setupClickListeners()
        setupMultiColorExample()
    }

    private fun initViews() {
        circleCountdown1 = findViewById(R.id.circleCountdown1)
        circleCountdown2 = findViewById(R.id.circleCountdown2)
        circleCountdown3 = findViewById(R.id.circleCountdown3)
        circleCountdown4 = findViewById(R.id.circleCountdown4)
        circleCountdown5 = findViewById(R.id.circleCountdown5)
        btnStart5s = findViewById(R.id.btnStart5s)
        btnStart10s = findViewById(R.id.btnStart10s)
        btnStop = findViewById(R.id.btnStop)
        btnReset = findViewById(R.id.btnReset)
        btnMultiColor = findViewById(R.id.btnMultiColor)
        tvStatus = findViewById(R.id.tvStatus)

        // 设置第5个倒计时的监听器
        circleCountdown5.setOnCountdownListener(object : CircleCountdownView.OnCountdownListener {
            override fun onTick(remainingMillis: Long) {
                // Wraps the TextView update so it runs on the main thread, whichever thread the
                // callback arrives on.
                runOnUiThread {
                    // remainingMillis is progress times the duration, and integer division floors
                    // it: 3750 ms shows 3 seconds, and anything under 1000 ms shows 0.
                    val seconds = remainingMillis / 1000
                    tvStatus.text = "状态：倒计时中，剩余 $seconds 秒"
                }
            }

            override fun onFinished() {
                runOnUiThread {
                    tvStatus.text = "状态：倒计时结束"
                }
            }
        })
    }

    private fun setupClickListeners() {
        // Pressing this while a countdown runs restarts it from a full circle, because
        // startCountdown cancels the old animator first.
        btnStart5s.setOnClickListener { view ->
            circleCountdown5.startCountdown(5000)
            tvStatus.text = "状态：开始5秒倒计时"
        }

        btnStart10s.setOnClickListener { view ->
            circleCountdown5.startCountdown(10000)
            tvStatus.text = "状态：开始10秒倒计时"
        }

        // Stopping freezes the arc at its current progress; only reset brings it back to a full
        // ring.
        btnStop.setOnClickListener { view ->
            circleCountdown5.cancelCountdown()
            // Set after cancelCountdown returns, so it replaces any status the listener may have
            // written during the cancellation.
            tvStatus.text = "状态：倒计时已停止"
        }

        // reset cancels each view's countdown and sets its progress back to 1, so all five arcs
        // redraw full whether or not they were running.
        btnReset.setOnClickListener { view ->
            // 重置所有倒计时
            circleCountdown1.reset()
            circleCountdown2.reset()
            circleCountdown3.reset()
            circleCountdown4.reset()
            circleCountdown5.reset()
            tvStatus.text = "状态：已重置"
        }

        // Six colors with no positions are spread evenly by the view at 0, 0.2, 0.4, 0.6, 0.8 and
        // 1.0 of the turn, replacing view 1's default start-to-end colors.
        btnMultiColor.setOnClickListener { view ->
            // 使用颜色列表为第一个倒计时设置彩虹色渐变
            val rainbowColors = listOf(
                Color.parseColor("#ff0000"), // 红色
                Color.parseColor("#ff8000"), // 橙色
                Color.parseColor("#ffff00"), // 黄色
                Color.parseColor("#00ff00"), // 绿色
                Color.parseColor("#0080ff"), // 蓝色
                Color.parseColor("#8000ff")  // 紫色
            )
            circleCountdown1.setColorList(rainbowColors)
            tvStatus.text = "状态：已设置彩虹色渐变"
        }

        // findViewById returns null when the layout has no such id, and the safe call then leaves
        // the button without a handler.
        findViewById<Button>(R.id.btnDirection)?.setOnClickListener { view ->
            val currentDirection = circleCountdown5.getCountdownDirection()
            // Only the direction changes and the view redraws, so a running countdown keeps its
            // progress and continues in the new direction.
            val newDirection = if (currentDirection == CountdownDirection.CLOCKWISE) {
                CountdownDirection.COUNTER_CLOCKWISE
            } else {
                CountdownDirection.CLOCKWISE
            }
            circleCountdown5.setCountdownDirection(newDirection)

            val directionText = if (newDirection == CountdownDirection.CLOCKWISE) "顺时针" else "逆时针"
            tvStatus.text = "状态：已切换到${directionText}消失"
        }
    }

    /**
     * Runs in onCreate before layout, while the views have no size; the colors are stored, and the
     * gradient is rebuilt around the real center once onSizeChanged fires.
     */
    private fun setupMultiColorExample() {
        // 例子2：为第二个倒计时设置彩虹色渐变
        val rainbowColors2 = listOf(
            Color.parseColor("#ff0000"), // 红色
            Color.parseColor("#ff8000"), // 橙色
            Color.parseColor("#ffff00"), // 黄色
            Color.parseColor("#00ff00"), // 绿色
            Color.parseColor("#0080ff"), // 蓝色
            Color.parseColor("#8000ff")  // 紫色
        )
        circleCountdown2.setColorList(rainbowColors2)

        // 例子3：使用自定义位置的渐变色
        val customColors = intArrayOf(
            Color.parseColor("#ff0000"), // 红色
            Color.parseColor("#00ff00"), // 绿色
            Color.parseColor("#0000ff")  // 蓝色
        )
        // Positions must have one entry per color: red sits at 0, blends to green by 30% of the
        // turn, then to blue over the remaining 70%.
        val customPositions = floatArrayOf(0.0f, 0.3f, 1.0f) // 自定义位置
        circleCountdown3.setGradientColors(customColors, customPositions)

        // 例子4：使用简单的多色渐变
        val simpleColors = listOf(
            Color.parseColor("#ff6b6b"),
            Color.parseColor("#ffa726"),
            Color.parseColor("#ffeb3b"),
            Color.parseColor("#ff9800")
        )
        // Four colors without positions land at 0, 1/3, 2/3 and 1.
        circleCountdown4.setColorList(simpleColors)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理资源
        circleCountdown1.cancelCountdown()
        circleCountdown2.cancelCountdown()
        circleCountdown3.cancelCountdown()
        circleCountdown4.cancelCountdown()
        circleCountdown5.cancelCountdown()
    }
}
