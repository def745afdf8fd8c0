/*
 * Checked IMPbException subtype that carries only a message and is raised when the server does not
 * answer in time.
 */
package com.lanritia.im.hani.exception;

/**
 * 响应超时异常
 * 服务端响应超时
 *
 */
public class ResponseTimeoutException extends IMPbException{

	private static final long serialVersionUID = 1L;
	
	public ResponseTimeoutException(String message){
	    super(message);
	}

}
