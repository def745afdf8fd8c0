/*
 * Base checked exception for this package; the three constructors forward to Exception's empty,
 * message-only and message-with-cause forms.
 */
package com.lanritia.im.hani.exception;

/**
* 异常基类
* 
*/
public class IMPbException extends Exception{

	private static final long serialVersionUID = -7033821921389774449L;
	
	public IMPbException() {
		super();
	}
	
	public IMPbException(String message) {
		super(message);
	}
	
	public IMPbException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
