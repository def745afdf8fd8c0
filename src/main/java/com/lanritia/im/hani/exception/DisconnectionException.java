/*
 * Error-code exception for a dropped connection; the id and message go to the parent class, and
 * the raw message is kept separately for callers to read through getOriginalMessage.
 */
package com.lanritia.im.hani.exception;

/**
 * 断开连接异常
 *
 */
public class DisconnectionException extends IMPbErrorCodeException{

    private static final long serialVersionUID = 1L;

    private String originalMessage;

	public DisconnectionException(int errorId,String errorMessage,String originalMessage){
        super(errorId, errorMessage);
		this.originalMessage = originalMessage;
	}

	public String getOriginalMessage(){
		return originalMessage;
	}
	
}
