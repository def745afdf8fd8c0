/*
 * A game-centre header that shows games five per row and the user's game coin balance. setData
 * fills both at once. Tapping a game reports the click and then opens that game's goto action.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.live.honey.bean.GameListData
import com.live.honey.bean.RoomListGameCenterData
import com.live.honey.databinding.LayoutHotLivingRoomGameCenterBinding
import com.live.honey.live.LiveReport
import com.live.honey.module.hot.live.adapter.HeaderGameCenterAdapter
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.UIUtil
import com.welvavik.core.innergoto.GotoHelper
import java.util.Locale

class RoomListGameCenterHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttrs) {

    private val binding = LayoutHotLivingRoomGameCenterBinding.inflate(LayoutInflater.from(context), this, true)
    private val mAdapter by lazy { HeaderGameCenterAdapter() }

    init {
        // Five columns per row, matching the span count given to the spacing decoration below.
        binding.operatorList.layoutManager = GridLayoutManager(context, 5)
        binding.operatorList.addItemDecoration(GridSpacingItemDecoration(5, UIUtil.dpToPx(0), false))
        binding.operatorList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val gameData = adapter?.getItem(position) as? GameListData
            if (gameData == null) {
                return@setOnItemClickListener
            }
            // The report goes out before navigation, with the game's action type and two fixed "2"
            // arguments.
            LiveReport.reportClickRoomGame(gameData.actionType, "2", "2")
            GotoHelper.openGoto(context, gameData.action)
        }

        // Clicks on the exchange area are consumed without further action.
        binding.exchangeLayout.setOnClickListener {
        }
    }

    /**
     * A null game list keeps the games already shown, while the coin text is always updated.
     */
    fun setData(gameCenterData: RoomListGameCenterData) {
        gameCenterData.gameList?.let { mAdapter.setNewData(it) }
        setGameCoins(gameCenterData.gameCoin)
    }

    /**
     * "%.0f" rounds half up to a whole number, so 12.5 shows "13" and 1234.4 shows "1234".
     * Locale.ENGLISH gives ASCII digits with no grouping separators whatever the device locale.
     */
    fun setGameCoins(coins: Double) {
        binding.gameCoinText.text = String.format(Locale.ENGLISH, "%.0f", coins)
    }
}
