/*
 * Lists the four ways a call can end. Each constant pairs a string resource for its end message
 * with an integer type code, and typeOf maps a code back to its constant.
 */
package com.live.honey.module.voice.state;

import com.live.honey.R;

/**
 * State of calling end
 */

public enum CallingEndState {
    NOT_ANSWERED(R.string.call_end_text_no_answered, 1),    // 未应答
    CANCEL(R.string.call_end_text_cancelled, 2),   // 已取消
    FAILED(R.string.call_end_text_failed, 3),  // 呼叫失败
    HANG_UP(R.string.call_end_text_with_args, 4);  // 挂断 带参数

    /**
     * Returns a new array on each call, in declaration order, so callers may change it freely.
     */
    public static CallingEndState[] getAll() {
        return new CallingEndState[]{NOT_ANSWERED, CANCEL, FAILED, HANG_UP};
    }

    /**
     * Linear search over the constants. For example, typeOf(2) gives CANCEL, while a code outside
     * 1 to 4 gives null, so callers must check the result.
     */
    public static CallingEndState typeOf(int type) {
        for (CallingEndState s : values()) {
            if (s.type == type) {
                return s;
            }
        }

        return null;
    }

    public final int resId;
    public final int type;

    private CallingEndState(int resId, int type) {
        this.resId = resId;
        this.type = type;
    }
}
