package com.live.honey.module.match.listener

//空状态中点击事件处理
interface OnEmptyViewClickListener {
}
