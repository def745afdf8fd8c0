package com.live.honey.module.wallet.repository

/**
 * 更新游戏币
 */
class GameCoinUpdateEvent(var amount: Double? = 0.0)
