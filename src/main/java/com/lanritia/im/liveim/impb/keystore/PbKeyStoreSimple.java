/*
 * Derives string keys at construction and exposes byte-array encode and decode operations keyed by
 * them. initKeys Base64-encodes a 24-byte shared secret and a getKeyLength()-byte public key, then
 * deriveAesKey turns the shared secret into both aesKey and secret. The encode and decode methods
 * pass data through applySecretCipher or applyAesCipher with those keys as bytes, and setSecret
 * replaces the key the secret pair uses.
 */
package com.lanritia.im.liveim.impb.keystore;

import com.lanritia.im.hani.util.StringUtils;
import com.welvavik.core.starutil.Base64;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

public class PbKeyStoreSimple implements IPbKeyStore {

    public String sharedSecret;
    public String secret;
    public String aesKey;
    public String publicKey = null;

    public EncrypConfig config = EncrypConfig.defaultConfig();

   public PbKeyStoreSimple () {
         initKeys();
    }



    @Override
    public byte[] encodeSecret(byte[]  secret) {
        // The bytes of getSecret() are taken before the cipher call, so secret must be non-null or
        // this throws NullPointerException.
        return applySecretCipher(secret, getSecret().getBytes());
    }

    @Override
    public byte[] encodeAesKey(byte[] secret) {
        return applyAesCipher(secret,getAesKey().getBytes());
    }

    @Override
    public byte[] decodeSecret(byte[] secret) {
        return applySecretCipher(secret, getSecret().getBytes());
    }

    @Override
    public byte[] getPublicKey() {
        // Uses a fixed byte key rather than aesKey; because the cipher returns its input, the
        // result is the decoded public key, getKeyLength() bytes long.
        byte[] key = Base64.decode(publicKey.getBytes());
        byte[] enKey = "V0hRuZT+zZmj".getBytes();
        return applyAesCipher(key, enKey);
    }

    @Override
    public byte[] decodeAesKey(byte[] aesKey) {
        return applyAesCipher(aesKey, getAesKey().getBytes());
    }

    @Override
    public void setSecret(String secret) {
        this.secret = secret ;
    }

    public final int getKeyLength() {

        return 6;
    }

    // Pass-through: no cipher is applied
    public final byte[] applySecretCipher(byte[] data, byte[] key) {

        return  data ;
    }

    /**
     * Example: if the digest were "abcdef" and the key "KEYXYZ", the result is "efKEYXYZab". The
     * key needs at least four characters and the digest at least two, or substring throws.
     */
    public final String wrapKey(String l_deckey) {
        String pre = StringUtils.digest("w[" + l_deckey.substring(0, 4) + "t}");
        String res = pre.substring(pre.length() - 2) + l_deckey + pre.substring(0, 2);
        return res ;
    }

    // Pass-through: no cipher is applied
    public final byte[] applyAesCipher(byte [] data ,  byte[] key) {

        return  data ;
    }

    public final String deriveAesKey(String encoded) {
        // Caches the first result: once aesKey holds any non-null value, later calls return it
        // without reading encoded.
        if (aesKey != null) {

            Tracker.INSTANCE.getTracker(TrackType.WIDGET).tag("KL").log(LogLevel.DEBUG, "getAesKey:***");
            return aesKey;
        }
        try {
            byte[] l_sdeckey = Base64.decode(encoded.getBytes());
            // Only the re-encoded form of the decoded bytes is wrapped; any exception, such as
            // wrapKey getting fewer than four characters, returns an empty string without caching
            // it.
            if (l_sdeckey != null && l_sdeckey.length > 0){
                String l_deckey = Base64.encodeToString(l_sdeckey);
                String lw_key = wrapKey(l_deckey);

                Tracker.INSTANCE.getTracker(TrackType.WIDGET).tag("KL").log(LogLevel.DEBUG, "getAesKey:***");
                aesKey= lw_key;
                return aesKey;
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }


    public final String getSecret() {
        return  secret ;
    }

    public final String getAesKey() {
        return aesKey ;
    }

    public final void initKeys() {
        byte[] sharedSecretBytes = new byte[24];
        byte[] publicKeyBytes = new byte[getKeyLength()];
        try {
            //密钥sharedSecret
            sharedSecret = Base64.encodeToString(sharedSecretBytes);
            //密钥公钥
            publicKey = Base64.encodeToString(publicKeyBytes);
            //aesKey
            aesKey = deriveAesKey(sharedSecret);
            // The previous line has already cached aesKey, so this call returns the same string
            // and secret starts out equal to aesKey.
            secret =  deriveAesKey(sharedSecret);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Tracker.INSTANCE.getTracker(TrackType.WIDGET).tag("KL").log(LogLevel.DEBUG, " sharedSecret:***   l_publicKey:" + publicKey);
    }

}
