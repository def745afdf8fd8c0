/*
 * Groups nested interfaces by feature area, from Feed and User to Wallet and Drama; each is empty,
 * and interfaces nested in an interface are implicitly public and static.
 */
package com.live.honey.util;

public interface RequestConstants {

    interface Feed {

    }

    interface Guild {
    }

    interface Group {
    }


    interface User {
    }

    interface Chat {

    }
    interface VoiceCall {

    }
    interface Connect {

    }
    interface LiveRecommend {

    }

    interface LiveRoom {

    }

    interface GiftWallLevel {

    }

    interface Wallet {

    }

    interface Rank {

    }

    interface Identify {

    }

    interface Match {

    }

    interface Game {
    }

    interface Phone {

    }

    interface Email {

    }

    interface AccountBind {

    }

    interface Drama {

    }
}
