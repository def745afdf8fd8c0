/*
 * Lists the relationship tabs (following, followers, friends, secretly followed and groups), each
 * pairing a numeric type code with its title string resource. typeOf looks up an entry by code.
 */
package com.live.honey.module.message.api;

import com.live.honey.R;

public enum FocusType {
    FOLLOWED(1, R.string.personal_center_text_following),
    FANS(2, R.string.personal_center_text_followers),
    FRIEND(3, R.string.personal_center_text_friends),
    QUIETLY_FOLLOWED(4, R.string.text_secretly),
    GROUP(5, R.string.text_group_tab);

    public final int type;
    public final int titleId;

    FocusType(int type, int titleId) {
        this.type = type;
        this.titleId = titleId;
    }

    public static FocusType typeOf(int type) {
        for (FocusType all : FocusType.values()) {
            if (all.type == type) {
                return all;
            }
        }
        // Codes other than 1 to 5 return null, so callers must handle a missing type.
        return null;
    }

    public static FocusType[] getAllTypes() {
        // Each call builds a new array in declared order, so callers can change it without
        // affecting one another.
        return new FocusType[]{
                FOLLOWED, FANS, FRIEND, QUIETLY_FOLLOWED, GROUP
        };
    }
}
