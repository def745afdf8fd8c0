package com.lanritia.im.hani.exception;

/**
 * Decryption 解密错误
 */
public class DecryptionFailedException extends IMPbException {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1419180202788503074L;
}
