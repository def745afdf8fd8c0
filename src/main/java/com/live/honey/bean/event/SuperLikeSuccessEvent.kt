package com.live.honey.bean.event

/**
 * @param goneSuperLikeBtn 是否隐藏superlike按钮
 */
class SuperLikeSuccessEvent(val userId: String?, val goneSuperLikeBtn: Boolean?)
