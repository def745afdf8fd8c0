/*
 * Maps numeric packet type codes to readable names for logging; a code without a name comes back
 * as its decimal text, e.g. typeName(5) returns "5".
 */
package com.lanritia.im.liveim.impb.bean;

public class ProtocolType {

    /**
     * These instance fields hold the same codes that typeName labels MESSAGE_RET, KICK and RECONN.
     */
    public byte messageRetCode = 7;

    public byte kickCode = 8;

    public byte reconnCode = 9;

    public static String typeName(int type) {
        String out = String.valueOf(type);
        switch (type) {
            case 2:
                return "PONG";
            case 4:
                return "SAUTH_RET";
            case 7:
                return "MESSAGE_RET";
            case 6:
                return "DOWN_BIZ_MSG";
            case 8:
                return "KICK";
            case 9:
                return "RECONN";
            case 12:
                return "LINK_DOWN";
        }
        return out;
    }

    public @interface DownType {}

    public @interface UpType {}
}
