package com.live.honey.bean.event

/**
 * 重置 send superlike 首次引导
 **/
class SendSuperLikeGuideResetEvent
