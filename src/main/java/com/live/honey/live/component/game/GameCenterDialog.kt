/*
 * Shows a bottom sheet with a grid of games for a live room. setData copies in the in-room
 * amusements, the outside bunch games, the owner and PK flags, and the business id. setupViews
 * then wires the adapter and builds one flat list of typed rows from those inputs. A four-column
 * grid gives each game one cell and spacer or title rows a full row. On tap, a row dispatches a PK
 * event, opens its action, or for the owner in some modes asks for confirmation first, and the
 * sheet is then dismissed.
 */
package com.live.honey.live.component.game

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.databinding.DialogGameCenterBinding
import com.live.honey.live.bean.GameCenterBean
import com.live.honey.live.bean.LiveRoomExtBean
import com.live.honey.live.event.HandlePKStateEvent
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.UserImageLoader
import com.live.honey.view.AbstractBottomDialogFragment
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.innergoto.GotoHelper
import kotlin.math.ceil

class GameCenterDialog :
    AbstractBottomDialogFragment<DialogGameCenterBinding>(DialogGameCenterBinding::inflate) {


    /**
     * View types 0 to 3 tag the rows in gameDataList. TYPE_PK is the value displaySwitch.pk must
     * hold for the PK entry to be offered.
     */
    companion object {
        private const val TITLE_TYPE = 0
        private const val ROOM_GAME_ITEM_TYPE = 1
        private const val BUNCH_GAME_ITEM_TYPE = 2
        private const val SPACE = 3
        private const val TYPE_PK = 1
        /**
         * Cell width in pixels is the screen width minus 30dp, divided into four columns by
         * integer division. For example, a 1080px screen at density 3 gives (1080 - 90) / 4 = 247.
         */
        private val GAME_ITEM_WIDTH = (UIUtil.getScreenWidth() - UIUtil.dpToPxFloat(30f)) / 4
    }

    private var gameAdapter: GameAdapter? = null
    private var mGameCenterBean: GameCenterBean? = null
    private var businessId = 0
    private var amusementList: MutableList<GameCenterBean.Amusement> = mutableListOf()
    private var bunchGameList: MutableList<GameCenterBean.BunchGame> = mutableListOf()
    /**
     * This list instance is shared with GameAdapter and the span lookup. initGameData only appends
     * to it and never clears it, so a second call would repeat every row.
     */
    private val gameDataList: MutableList<GameData> = mutableListOf()
    private var amusementCount: Int = 0
    private var bunchGameCount: Int = 0
    private var isMaster:Boolean=false//是否房主
    private var mExtBean: LiveRoomExtBean? = null
    /**
     * The PK state is captured once in setData. It picks the PK entry's label and is sent
     * unchanged in HandlePKStateEvent when that entry is tapped.
     */
    private var isPKStart: Boolean = false


    /**
     * Adds the PK toggle as the first in-room cell, but only for the room owner and only when
     * displaySwitch.pk equals TYPE_PK.
     */
    private fun initBaseData() {
        if (isMaster && mExtBean != null && mExtBean?.displaySwitch?.pk == TYPE_PK) {
            // The label offers to close PK while it is running and to start it otherwise.
            val title = if (isPKStart) R.string.text_close_pk else R.string.text_start_pk
            val gameData = GameData(ROOM_GAME_ITEM_TYPE)
            // The entry is built with a local drawable and the value 1. onBindViewHolder treats
            // subType 1 rows as the PK toggle: it loads resIcon and dispatches the PK event
            // instead of opening a goto.
            gameData.amusement =
                GameCenterBean.Amusement(UIUtil.getString(title), R.drawable.icon_pk, 1)
            gameDataList.add(gameData)
        }

    }

    /**
     * Appends rows in order: the PK entry and in-room games, then outside games, then a trailing
     * spacer. With a null bean nothing is added and the grid stays empty.
     */
    private fun initGameData() {
        if (mGameCenterBean == null) {
            return
        }

        //根据数据拼接数据集
        //房间内游戏item
        if (amusementList.isNotEmpty()) {
            // Because this is called only inside this branch, the PK entry never appears when
            // there are no in-room games.
            initBaseData()

            for (singleGame in amusementList) {
                val gameData = GameData(ROOM_GAME_ITEM_TYPE)
                gameData.amusement = singleGame
                gameDataList.add(gameData)
            }
        }
        //房间外游戏item
        if (bunchGameList.isNotEmpty()) {
            for (groupGame in bunchGameList) {
                val gameData = GameData(BUNCH_GAME_ITEM_TYPE)
                gameData.bunchGame = groupGame
                gameDataList.add(gameData)
            }
        }

        //列表末尾加一个空白
        if (gameDataList.isNotEmpty()) {
            // The spacer pads the bottom of the grid. It is skipped when there are no games.
            gameDataList.add(GameData(SPACE))
        }
    }


    private fun initView(view: View) {
        gameAdapter = GameAdapter(gameDataList)
        //标题和空白占满一行，游戏item每行4个
        val gridLayoutManager = GridLayoutManager(context, 4)
        // Title and spacer rows span all four columns, and each game row takes one span, so four
        // games fit per row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (gameDataList[position].type == TITLE_TYPE || gameDataList?.get(position)?.type == SPACE) 4 else 1
            }
        }
        mViewBinding.gameRecyclerView.layoutManager = gridLayoutManager
        mViewBinding.gameRecyclerView.adapter = gameAdapter

    }

    /**
     * Height comes from in-room games only, at ceil(size / 4) rows of 96dp each, capped at 500dp.
     * For example, 6 games give 2 rows = 192dp, and 25 games give 7 rows = 672dp, capped to 500dp.
     * The PK entry, outside games and spacer add no height.
     */
    override fun getHeight() = (if (amusementCount > 0) (ceil((amusementList.size / 4f).toDouble()) * UIUtil.dpToPxFloat(96f)).toInt() else 0)
            .coerceAtMost(UIUtil.dpToPxFloat(500f))


    override fun layoutId(): Int {
        return R.layout.dialog_game_center
    }


    /**
     * Redraws every row from the current gameDataList. It does nothing while the recycler view is
     * absent.
     */
    fun refresh() {
        if (mViewBinding?.gameRecyclerView != null) {
            gameAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * This must run before setupViews builds the rows. The lists grow through addAll, so a second
     * call adds the same games again, and a null bean leaves both lists empty.
     */
    fun setData(mGameCenterBean: GameCenterBean?, isMaster: Boolean, businessId: Int, mExtBean: LiveRoomExtBean?, isPKStart: Boolean) {
       this.businessId=businessId
        this.mGameCenterBean = mGameCenterBean
        amusementList.addAll(mGameCenterBean?.amusement ?: arrayListOf())
        bunchGameList.addAll(this.mGameCenterBean?.bunchList ?: arrayListOf())
        this.isMaster = isMaster
        this.mExtBean = mExtBean
        this.isPKStart = isPKStart
        amusementCount = if (amusementList.isNullOrEmpty()) 0 else (amusementList?.size ?: 0)
        bunchGameCount = if (bunchGameList.isNullOrEmpty()) 0 else (bunchGameList?.size ?: 0)
    }

    /**
     * Holders are plain anonymous ViewHolders, so each bind looks up its views with findViewById.
     */
    inner class GameAdapter(private val gameDataList: MutableList<GameData>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return gameDataList.size
        }

        override fun getItemViewType(position: Int): Int {
            return gameDataList[position].type
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            //房间内游戏item
            if (getItemViewType(position) == ROOM_GAME_ITEM_TYPE) {
                val icon: ImageView = holder.itemView.findViewById(R.id.icon_view)
                val redDotImage: ImageView = holder.itemView.findViewById(R.id.reddot_view)
                val gameName: TextView = holder.itemView.findViewById(R.id.game_name_view)
                val amusement = gameDataList[position].amusement
                // A null amusement or subType counts as 0, which marks an ordinary game whose icon
                // is loaded from a URL.
                val subType=amusement?.subType?:0

                if (subType==1){
                    amusement?.resIcon?.let { icon.setImageResource(it) }
                }else{
                    UserImageLoader.avatar(context, icon, amusement?.icon)
                }
                gameName.text = amusement?.title
                // The red dot shows for any redDot of 0 or more. A missing value counts as -1,
                // which hides it.
                if ((amusement?.redDot ?: -1) >= 0) {
                    redDotImage.visibility = View.VISIBLE
                } else {
                    redDotImage.visibility = View.GONE
                }
                // The row is re-read with the captured position at click time.
                holder.itemView.setOnClickListener {

                    if (subType==1){
                        NotifyDispatcher.dispatchEvent(HandlePKStateEvent(isPKStart))
                    }else{
                        GotoHelper.openGoto(context, gameDataList[position].amusement?.action)
                    }
                    dismiss()
                }
            } else if (getItemViewType(position) == BUNCH_GAME_ITEM_TYPE) {

                val icon: ImageView = holder.itemView.findViewById(R.id.icon_view)
                val gameName: TextView = holder.itemView.findViewById(R.id.game_name_view)
                val redDotImage: ImageView = holder.itemView.findViewById(R.id.reddot_view)

                val gameCenterGame=gameDataList[position].bunchGame

                if ((gameCenterGame?.redDot ?: -1) >= 0) {
                    redDotImage.visibility = View.VISIBLE
                } else {
                    redDotImage.visibility = View.GONE
                }
                UserImageLoader.avatar(context, icon, gameCenterGame?.icon)
                gameName.text = gameCenterGame?.gameName

                holder.itemView.setOnClickListener {

                    if (isMaster){

                        // Business mode 3 or 2 selects a confirmation message. Every other mode
                        // leaves tips at 0 and skips the prompt.
                        val tips=if (businessId==3) R.string.text_dialog_turn_off_chat_mode_to_game else if (businessId==2)R.string.text_dialog_turn_off_disco else 0

                        if (tips!=0) {

                            // The activity is kept in a local because the confirm callback runs
                            // after this sheet has been dismissed.
                            val hostActivity = activity
                            val dialog =
                                MaterialDialogFactory.instance.createConfirmDialog(hostActivity, R.string.button_sure_default) {
                                    val action = gameDataList[position].bunchGame?.action
                                    // The empty-action check applies only on this confirmed path.
                                    // Direct taps pass the action through unchanged.
                                    if (!TextUtils.isEmpty(action)) {
                                        GotoHelper.openGoto(hostActivity, action)
                                    }
                                }

                            dialog?.message(tips)
                            dialog?.show()
                        }else{
                            GotoHelper.openGoto(context, gameDataList[position].bunchGame?.action)

                        }
                    }else{
                        GotoHelper.openGoto(context, gameDataList[position].bunchGame?.action)
                    }
                    // The sheet is dismissed even when a confirmation was just shown, so that
                    // confirm dialog stays up on its own.
                    dismiss()
                }
            } else if (getItemViewType(position) == TITLE_TYPE) {
                (holder.itemView as? TextView)?.text = gameDataList[position].title
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                ROOM_GAME_ITEM_TYPE,BUNCH_GAME_ITEM_TYPE -> {
                    val gameItemView =
                        LayoutInflater.from(context).inflate(R.layout.item_game, null, false)
                    gameItemView.layoutParams =
                        RecyclerView.LayoutParams(GAME_ITEM_WIDTH, UIUtil.dpToPxFloat(96f))
                    object : RecyclerView.ViewHolder(gameItemView) {}
                }
                TITLE_TYPE -> {
                    val textView = TextView(context)
                    textView.layoutParams =
                        RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            UIUtil.dpToPxFloat(41f)
                        )
                    textView.textSize = 12f
                    textView.setTextColor(Color.parseColor("#1e1e1e"))
                    textView.setPadding(0, UIUtil.dpToPxFloat(15f), 0, 0)
                    object : RecyclerView.ViewHolder(textView) {}
                }
                else -> {
                    // Any other type, in practice SPACE, becomes an empty full-width 15dp gap.
                    val space = Space(context)
                    space.layoutParams =
                        RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            UIUtil.dpToPxFloat(15f)
                        )
                    object : RecyclerView.ViewHolder(space) {}
                }

            }
        }

    }


    /**
     * One row of the grid. type selects the view, and only the payload that matches the type is
     * set.
     */
    inner class GameData(val type: Int) {
        var title: String? = null
        var amusement: GameCenterBean.Amusement? = null
        var bunchGame: GameCenterBean.BunchGame? = null
    }


    /**
     * initView hands the same list to the adapter and span lookup before initGameData fills it.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)

        initView(view)

        initGameData()
    }

}
