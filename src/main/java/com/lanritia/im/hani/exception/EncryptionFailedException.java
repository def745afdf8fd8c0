package com.lanritia.im.hani.exception;

/**
 * 加密错误
 */
public class EncryptionFailedException extends IMPbException{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1419180202788503074L;

}
