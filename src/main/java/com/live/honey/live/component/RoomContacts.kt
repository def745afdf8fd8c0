/*
 * Shared room constants: integer and string codes for creation state, room mode, seat layout,
 * wheel and PK phases, game kind and roles, plus pixel sizes for a live room's layout. Sizes come
 * from dimension resources or dp conversions and are computed once, on first use of the file's
 * top-level values. Several sizes are sums of others, such as the table top offsets that add the
 * status bar height. Three helpers shift an offset by the window insets.
 */
package com.live.honey.live.component

import com.gyf.immersionbar.ImmersionBar
import com.live.honey.R
import com.live.honey.base.WindowInsetsApplier
import com.live.honey.util.dp2Px
import com.live.honey.util.getDimensionPixelSize
import com.welvavik.core.app.AppContext
import com.blankj.utilcode.util.ScreenUtils

/**
 * Integer steps of the creation flow; the ROOM_ strings below track the room lifecycle as a
 * separate state.
 */
const val CREATE_ROOM = 1  //创建房间
const val CREATING_ROOM = 2  //创建中
const val CREATED_ROOM = 3  //已创建

const val ROOM_NONE = "none" // 当前没有加入任何房间
const val ROOM_INIT = "init" //初始化
const val ROOM_CREATING = "creating" //创建中
const val ROOM_LEAVING = "leaving" //离开房间中
const val ROOM_CREATED = "created" //已创建
const val ROOM_CREATE_FAIL = "create_fail" //创建失败
const val ROOM_IN = "in" //已加入房间
const val ROOM_LEAVE = "leave"  //主动离开
const val ROOM_KICK_OUT = "kick_out"  //被踢出


/**
 * Screen size is read once at initialization and is not updated if the screen changes later.
 */
val SCREEN_HEIGHT = ScreenUtils.getScreenHeight()
val SCREEN_WIDTH = ScreenUtils.getScreenWidth()

// 底部导航栏高度 px
val NAVIGATION_BAR_HEIGHT = ImmersionBar.getNavigationBarHeight(AppContext.getContext())
// 顶部状态栏高度 px
val STATUS_BAR_HEIGHT = ImmersionBar.getStatusBarHeight(AppContext.getContext())


// room header 高度
val ROOM_HEADER_HEIGHT = getDimensionPixelSize(R.dimen.room_header_height)
/**
 * Header height for game and video modes; their table tops start from it rather than
 * ROOM_HEADER_HEIGHT.
 */
val ROOM_HEADER_GAME_MODE_HEIGHT = getDimensionPixelSize(R.dimen.room_header_game_mode_height)

// 游戏模式下 座位高度
val ROOM_GAME_MODE_SEAT_HEIGHT = getDimensionPixelSize(R.dimen.room_game_mode_seat_height)
val ROOM_SEAT_TOP_MARGIN = 2F.dp2Px
// 视频模式下 top margin
val ROOM_VIDEO_MODEL_TOP_MARGIN = 10F.dp2Px

/**
 * Avatar widths for the default, ONE and THREE seat layouts, each read from its own dimension
 * resource.
 */
val SEAT_AVATAR_WIDTH = getDimensionPixelSize(R.dimen.room_seat_avatar_view_width)
val SEAT_ONE_AVATAR_WIDTH = getDimensionPixelSize(R.dimen.room_seat_avatar_one_type_view_width)
val SEAT_THREE_AVATAR_WIDTH = getDimensionPixelSize(R.dimen.room_seat_avatar_three_type_view_width)

val SEAT_WIDTH = getDimensionPixelSize(R.dimen.room_seat_view_width)
val SEAT_HEIGHT = 88f.dp2Px

val SEAT_ONE_TYPE_WIDTH = getDimensionPixelSize(R.dimen.room_seat_one_type_view_width)
val SEAT_ONE_TYPE_HEIGHT = 68f.dp2Px

val SEAT_THREE_TYPE_WIDTH = getDimensionPixelSize(R.dimen.room_seat_three_type_view_width)
val SEAT_THREE_TYPE_HEIGHT = 123f.dp2Px

val SEAT_SMALL_WIDTH = getDimensionPixelSize(R.dimen.room_seat_small_item_view_width)
val SEAT_SMALL_HEIGHT = 54f.dp2Px


val EDGE_SPACE = 20f.dp2Px
val SLAVE_V_SPACE = 4f.dp2Px

/**
 * The sum is a Float because the dp term is a Float; e.g. at 3x density a 6px margin, 150px header
 * and 72px status bar give 228px.
 */
val TABLE_MARGIN_TOP = ROOM_SEAT_TOP_MARGIN + ROOM_HEADER_HEIGHT+ STATUS_BAR_HEIGHT

// 游戏模式下 mTableTop = room_header_game_mode_height + statusBar
val GAME_MODE_TABLE_MARGIN_TOP = ROOM_HEADER_GAME_MODE_HEIGHT  + STATUS_BAR_HEIGHT

// 视频模式下 mTableTop = room_header_game_mode_height + statusBar  + video_mode_top_margin
val VIDEO_MODE_TABLE_MARGIN_TOP = ROOM_HEADER_GAME_MODE_HEIGHT + ROOM_VIDEO_MODEL_TOP_MARGIN +  STATUS_BAR_HEIGHT

// 主题模式下 mTableTop = room_header_height + statusBar
val THEME_MODE_TABLE_MARGIN_TOP = ROOM_HEADER_HEIGHT +  STATUS_BAR_HEIGHT


// 贡献榜
val ROOM_CONTRIBUTION_WIDTH =  100f.dp2Px
val ROOM_GAME_MODE_CONTRIBUTION_WIDTH =  80f.dp2Px
val ROOM_CONTRIBUTION_START_MARGIN = 12F.dp2Px
val ROOM_ONLINE_START_MARGIN = 10F.dp2Px
val ROOM_ONLINE_END_MARGIN = 12F.dp2Px
val ROOM_ONLINE_TOP_MARGIN = 10F.dp2Px
val ROOM_GAME_MODE_ONLINE_TOP_MARGIN = 5F.dp2Px

val ROOM_ONLINE_HEIGHT = 40F.dp2Px
val ROOM_GAME_MODE_ONLINE_HEIGHT = 30F.dp2Px
/**
 * Integer dp values are converted and then truncated to Int, unlike the Float sizes above.
 */
val ROOM_MEMBER_COUNT_WIDTH = 48.dp2Px.toInt()
val ROOM_MEMBER_COUNT_START = 10.dp2Px.toInt()

val ROOM_GAME_MODE_GAME_VIEW_TOP_MARGIN = 10F.dp2Px

// pk相关配置 top margin
val PK_TOP_MARGIN = 6F.dp2Px
val PK_HEIGHT = 76F.dp2Px

// 底部按钮
val BOTTOM_VIEW_WIDTH = (SCREEN_WIDTH - 24.dp2Px.toInt() - 80.dp2Px.toInt() - 42.dp2Px.toInt()) / 5
val BOTTOM_BAR_VIEW_HEIGHT =  38.dp2Px.toInt()
val BOTTOM_BAR_BOTTOM_MARGIN =  5.dp2Px.toInt()
//聊天视图高度
val ROOM_CHAT_MIN_HEIGHT = 64.dp2Px.toInt()
val ROOM_CHAT_TOP_MARGIN = 10.dp2Px.toInt()
val ROOM_CHAT_BOTTOM_MARGIN = 8.dp2Px.toInt()
//底部游戏栏顶部分隔线
val ROOM_BOTTOM_GAME_BAR_TOP_DIVIDER_HEIGHT = 5.dp2Px.toInt()
//底部游戏栏高度
 val ROOM_BOTTOM_GAME_BAR_HEIGHT  = getDimensionPixelSize(R.dimen.room_bottom_game_bar_height) + ROOM_BOTTOM_GAME_BAR_TOP_DIVIDER_HEIGHT

//视频模型
val ROOM_VIDEO_MODEL_VOICE_WEIGHT = getDimensionPixelSize(R.dimen.room_video_mode_voice_width)
val ROOM_VIDEO_MODEL_VOICE_MARGIN_START = getDimensionPixelSize(R.dimen.room_video_mode_voice_margin_start)
val ROOM_VIDEO_MODEL_VIDEO_MARGIN_START = getDimensionPixelSize(R.dimen.room_video_mode_video_margin_start)

//在线模式 图标 高度，宽度
val ROOM_VIDEO_MODE_ONLINE_HEIGHT = 30F.dp2Px
val ROOM_VIDEO_MODE_ONLINE_WIDTH = 50F.dp2Px

//视频模式下创建者图标 top margin
val ROOM_VIDEO_MODE_MEMBER_TOP_MARGIN = 10F.dp2Px
//视频模式下创建者图标 end margin
val ROOM_VIDEO_MODE_MEMBER_END_MARGIN = 10F.dp2Px

//视频模式下队伍 底部 margin
val ROOM_VIDEO_MODE_VOICE_BOTTOM_MARGIN = 10F.dp2Px




/**
 * Banner height-to-width ratio of 110 to 345; the density factor cancels, leaving about 0.319 on
 * any screen.
 */
val LIVE_BANNER_W_H = 110.dp2Px.toFloat() / 345.dp2Px
/**
 * Banner width is the screen minus 30dp, e.g. 1080px at 3x density gives 1080 - 90 = 990px.
 */
val LIVE_LIST_BANNER_WIDTH = SCREEN_WIDTH - 30.dp2Px.toInt()
/**
 * Height follows the ratio: 990 * 0.3188 = 315.6, truncated to 315px.
 */
val LIVE_LIST_BANNER_HEIGHT = (LIVE_LIST_BANNER_WIDTH * LIVE_BANNER_W_H).toInt()




/**
 * 单排类型
 */
const val ONE_SEAT_TYPE = 1

/**
 * 双排类型
 */
const val TWO_SEAT_TYPE = 2

/**
 * 三排类型
 */
const val THREE_SEAT_TYPE = 3


/**
 * 普通模式
 */
const val ROOM_MODE_NORMAL = 1
/**
 * 游戏模式
 */
const val ROOM_MODE_GAME = 2

/**
 * 视频模式
 */
const val ROOM_MODE_VIDEO = 3

/**
 * 主题模式
 */
const val ROOM_MODE_THEME = 4

/**
 * 玩法初始化（非正常初始化）
 */
const val WHEEL_NONE = 0
/**
 * 初始化
 */
const val WHEEL_INIT = 1
/**
 * 执行中
 */
const val WHEEL_RUNNING = 2
/**
 * 结果
 */
const val WHEEL_RESULT = 3
/**
 * 关闭游戏
 */
const val WHEEL_CLOSE = 4
/**
 * 默认
 */
const val WHEEL_DEFAULT = -1

/**
 * PK
 */

/**
 * pk初始化（非正常初始化）
 */
const val PK_NONE = 0
/**
 * 初始化
 */
const val PK_INIT = 1
/**
 * 执行中
 */
const val PK_RUNNING = 2
/**
 * 结果
 */
const val PK_RESULT = 3
/**
 * 关闭游戏
 */
const val PK_CLOSE = 4
/**
 * 默认
 */
const val PK_DEFAULT = -1

/**
 * Game kind: 0 for a native game, 1 for one shown in a WebView, per the trailing comments.
 */
const val ROOM_GAME_TYPE_NORMAL = 0  // 普通游戏
const val ROOM_GAME_TYPE_NORMAL_WEB_VIEW = 1  // 普通游戏 WebView


/**
 * 普通房间类型
 */
const val ROOM_NORMAL_TYPE_NORMAL = 1  //普通类型
const val ROOM_NORMAL_TYPE_WHEEL = 2   //轮盘类型


//麦位角色
const val MIC_ROLE_ALL = 1  //全部角色
/**
 * Role codes: 1 opens mic seats to all roles, 2 limits them to members; the chat roles below use
 * the same values.
 */
const val MIC_ROLE_MEMBER = 2 //成员角色

//聊天角色
const val CHAT_ROLE_ALL = 1  //全部权限
const val CHAT_ROLE_MEMBER = 2  //成员权限

/**
 * Adds the current top inset to offset; with the default 0 it returns the inset alone, e.g. 16 +
 * 48 = 64.
 */
fun attachInsetsTop(offset: Int = 0): Int {
    return offset + WindowInsetsApplier.topInset
}
/**
 * Inverse of attachInsetsTop: attach then detach returns the start value, e.g. 64 - 48 = 16, if
 * the inset has not changed between calls.
 */
fun detachInsetsTop(offset: Int = 0): Int {
    return offset - WindowInsetsApplier.topInset
}
/**
 * Bottom counterpart of attachInsetsTop, adding the bottom inset read at call time.
 */
fun attachInsetsBottom(offset: Int = 0): Int {
    return offset + WindowInsetsApplier.bottomInset
}
