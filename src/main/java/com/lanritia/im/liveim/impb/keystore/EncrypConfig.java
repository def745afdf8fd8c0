/*
 * Pair of integers, defaulting to primary 3 and secondary 2, that PbKeyStoreSimple creates as its
 * config.
 */
package com.lanritia.im.liveim.impb.keystore;

public class EncrypConfig {

    public int primary;

    public int secondary;


    public EncrypConfig(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public static EncrypConfig defaultConfig() {
        return new EncrypConfig(3,2);
    }
}
