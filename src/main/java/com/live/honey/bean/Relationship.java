/*
 * Maps integer relationship codes 0 to 7 to named constants, each with a readable Chinese meaning.
 * Static checks test a raw int code against those constants.
 */
package com.live.honey.bean;

public enum Relationship {
    STRANGER(0, "无关系 "),
    FOLLOWED(1, "我关注Ta"),
    FANS(2, "Ta是我的粉丝"),
    FRIEND(3, "好友"),
    BLOCK(4, "我拉黑他Ta "),
    BLOCKED(5, "Ta拉黑了我 "),
    BLOCK_EACH(6, "双向拉黑"),
    QUIETLY_FOLLOWED(7, "我悄悄关注了Ta");

    public final int    type;
    public final String mean;

    Relationship(int type, String mean) {
        this.type = type;
        this.mean = mean;
    }

    public static boolean isFans(int type) {
        return type == FANS.type;
    }

    /**
     * True for codes 1 and 3, so a friend counts as followed; code 7, the quiet follow, does not.
     */
    public static boolean isFollowed(int type) {
        return type == FOLLOWED.type || type == FRIEND.type;
    }

    public static boolean isFriend(int type) {
        return type == FRIEND.type;
    }

    public static boolean isInBlackList(int type) {
        return type == BLOCK.type;
    }

    public static boolean isQuietlyFollow(int type) {
        return type == QUIETLY_FOLLOWED.type;
    }

    /**
     * Linear scan over all values. A code with no match, such as 9 or -1, falls back to STRANGER
     * rather than null.
     */
    public static Relationship typeOf(int typeCode) {
        for (Relationship type : Relationship.values()) {
            if (type.type == typeCode) {
                return type;
            }
        }
        return STRANGER;
    }

}
