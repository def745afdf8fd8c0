package com.lanritia.im.hani;

/**
 * @desc: 安全策略
 */
public interface IPacketSecurity {

     /**
      * Called by AbsConnection.resetState only when packetSecurity is set.
      */
     void reset();
}
