/*
 * Carries one non-null CommentData as the payload of a BaseApiBean response.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

data class CommentBean(
    var comment: CommentData
) : BaseApiBean()
