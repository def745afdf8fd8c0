/*
 * Process-wide IPbKeyStore that forwards every call to a replaceable delegate, which initDelegate
 * sets to a new PbKeyStoreSimple. The shared instance is created when the class loads, so the
 * delegate's keys are derived at that point.
 */
package com.lanritia.im.liveim.impb.keystore;

public class PbKeyStoreHelper implements IPbKeyStore {

    public IPbKeyStore delegate = null;

    public static PbKeyStoreHelper instance = new PbKeyStoreHelper();

    public PbKeyStoreHelper(){
        this.initDelegate();
    }

    public static PbKeyStoreHelper getInstance() {
        return instance ;
    }

    @Override
    public byte[] encodeSecret(byte[] secret) {
        return  delegate.encodeSecret(secret);
    }

    @Override
    public byte[] encodeAesKey(byte[] secret) {
        return delegate.encodeAesKey(secret);
    }

    @Override
    public byte[] decodeSecret(byte[] secret) {
        return delegate.decodeSecret(secret);
    }

    @Override
    public byte[] getPublicKey() {
        return delegate.getPublicKey() ;
    }

    @Override
    public byte[] decodeAesKey(byte[] aesKey) {
        return delegate.decodeAesKey(aesKey);
    }

    @Override
    public void setSecret(String secret) {
        delegate.setSecret(secret);
    }

    /**
     * Final because the constructor calls it, so a subclass cannot change delegate setup before
     * its own construction.
     */
    public final void initDelegate() {
        delegate = new PbKeyStoreSimple();

    }

    /**
     * Swaps in a fresh delegate, dropping any secret given to setSecret and recomputing the keys.
     */
    public void resetDelegate() {
        delegate = null ;
        this.initDelegate();
    }
}
