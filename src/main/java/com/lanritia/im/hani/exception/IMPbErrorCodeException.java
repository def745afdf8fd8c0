/*
 * IMPbException that also keeps a numeric error id, public and mutable, beside the message passed
 * to the superclass.
 */
package com.lanritia.im.hani.exception;

/**
 * 带错误码的异常
 *
 */
public class IMPbErrorCodeException extends IMPbException {

	private static final long serialVersionUID = 1L;

	public int errorId;

	public IMPbErrorCodeException(int errorId, String errorMessage) {
		super(errorMessage);
		this.errorId = errorId;
	}

}
