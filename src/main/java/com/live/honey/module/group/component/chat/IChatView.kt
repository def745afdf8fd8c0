/*
 * Adds no members of its own and fixes IOrderView's type argument to OrderIComponent of any kind.
 */
package com.live.honey.module.group.component.chat

import com.live.honey.live.base.component.IOrderView
import com.live.honey.live.base.component.OrderIComponent

interface IChatView : IOrderView<OrderIComponent<*>> {
}
