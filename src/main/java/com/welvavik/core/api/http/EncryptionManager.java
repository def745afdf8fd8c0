/*
 * Holds one AES key per instance and uses it to encrypt request data and decrypt responses; the
 * key itself is sent encrypted with a built-in RSA public key. encryptData Base64-encodes the
 * text, AES-encrypts it, and Base64-encodes the ciphertext. getEncryptedAesKey wraps the raw AES
 * key bytes with RSA. decryptResponse AES-decrypts the raw response bytes and then Base64-decodes
 * the result. The encryptionEnabled flag is only stored here; callers read it to decide whether to
 * decrypt.
 */
package com.welvavik.core.api.http;

import android.text.TextUtils;

import com.welvavik.core.starutil.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class EncryptionManager {
    /**
     * Base64 text that loadPublicKey decodes and parses as an X.509-encoded RSA public key.
     */
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDLntxbxl6NDvtuMdiUZDmz9MAst3iuIQC1oOEDB/lqjlDhwurCaAg8y5UlA7jUaJN70Ns4g+OAMiHXF1nJIQNvZ0dCMuYCbgCCXzuaWJIlL1n1vQvL+MQHI1am+2ig3kpprpW9Wa3sozeqF9Iku6PaeEHGP8OO/RLKFLz718jbaQIDAQAB";
    /**
     * Key length in bits passed to KeyGenerator.init.
     */
    public static final Integer aesKeySize = 128;
    public boolean encryptionEnabled = true;
    public SecretKey aesKey;

    public EncryptionManager() throws NoSuchAlgorithmException {
        // Generated once per instance, so everything one manager encrypts or decrypts shares this
        // key.
        this.aesKey = this.generateAesKey();
    }

    public String decryptResponse(byte[] responseBytes) throws Exception {
        // An empty body returns an empty string before the key is used.
        if (responseBytes.length == 0) {
            return "";
        } else if (this.aesKey == null) {
            throw new Exception("AES 秘钥生成失败");
        }
        //aessecretkey解密
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey);
        try {
            // The ciphertext arrives as raw bytes, not Base64; only the decrypted plaintext is
            // Base64-decoded to give the UTF-8 text.
            byte[] end_bytes = cipher.doFinal(responseBytes);
            //base64解密
            return new String(Base64.decode(end_bytes), "UTF-8");
        } catch (Exception e) {
            // Any padding, key or Base64 failure is replaced by one generic exception, and the
            // original cause is dropped.
            throw new Exception("Response 解密失败");
        }
    }

    public final String encryptAes(String content) throws Exception {
        if (this.aesKey == null) {
            throw new Exception("AES 秘钥生成失败");
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // PKCS5 padding grows the output to the next 16-byte block: for example 20 bytes of input
        // become 32 bytes before Base64 encoding.
        byte[] byteContent = content.getBytes("UTF-8");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey);
        byte[] result = cipher.doFinal(byteContent);
        return Base64.encodeToString(result);
    }

    public final String encryptRsa(byte[] bytes) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        PublicKey publicKey = this.loadPublicKey();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(bytes));
    }

    public String getEncryptedAesKey() throws Exception {
        if (this.aesKey == null) {
            throw new Exception("AES 秘钥生成失败");
        }
        // For a 128-bit key, getEncoded gives 16 raw bytes, which RSA encrypts in a single doFinal
        // call.
        byte[] aesBytes = this.aesKey.getEncoded();
        return this.encryptRsa(aesBytes);
    }

    public String encryptData(String requestBody) throws Exception {
        // Null or empty input throws, so encryption never runs on an empty payload.
        if (!TextUtils.isEmpty(requestBody)) {
            // getBytes without a charset uses the platform default, whereas encryptAes encodes its
            // input as UTF-8.
            byte[] requestBytes = requestBody.getBytes();
            String requestUrlEncode = Base64.encodeToString(requestBytes);
            String encrypted = this.encryptAes(requestUrlEncode);
            return encrypted;
        } else {
            throw new Exception("加密数据为空");
        }
    }

    public final SecretKey generateAesKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(aesKeySize);
        return keyGenerator.generateKey();
    }

    public boolean isEncryptionEnabled() {
        return this.encryptionEnabled;
    }

    public final PublicKey loadPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] publicBytes = Base64.decode(publicKey.getBytes());
        KeyFactory factory = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicBytes);
        PublicKey pubKey = factory.generatePublic(x509EncodedKeySpec);
        return pubKey;
    }

    public void setEncryptionEnabled(boolean encryptionEnabled) {
        this.encryptionEnabled = encryptionEnabled;
    }
}
