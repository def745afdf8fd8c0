/*
 * Checked IMPbException subtype that carries just a message and is used to report a connect
 * timeout.
 */
package com.lanritia.im.hani.exception;

/**
 * 连接超时异常
 * 连接超时
 *
 */
public class ConnectTimeoutException extends IMPbException{

	private static final long serialVersionUID = 1L;
	
	public ConnectTimeoutException(String message){
	    super(message);
	}
	
}
