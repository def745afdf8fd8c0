/*
 * Checked exception in the IMPbException family that carries only a message, used to signal a
 * connection timeout.
 */
package com.lanritia.im.hani.exception;

/**
 * 连接超时异常
 *
 */
public class ConnTimeoutException extends IMPbException{
	
	private static final long serialVersionUID = 1L;
	
	public ConnTimeoutException(String message){
        super(message);
    }
	
}
