/*
 * Byte-array transforms and key access that PbKeyStoreHelper forwards to its delegate and PbPacket
 * uses when decoding.
 */
package com.lanritia.im.liveim.impb.keystore;

public interface IPbKeyStore {

    byte[] encodeSecret(byte[] secret);

    byte[] encodeAesKey(byte[] secret);

    byte[] decodeSecret(byte[] secret);

    byte[] getPublicKey();

    byte[] decodeAesKey(byte[] aesKey);

    void setSecret(String secret);

}
