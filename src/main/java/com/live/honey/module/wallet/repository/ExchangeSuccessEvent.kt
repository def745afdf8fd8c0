package com.live.honey.module.wallet.repository

/**
 * 兑换成功
 */
class ExchangeSuccessEvent
