/*
 * Authentication failure that carries a numeric error id; the constructor hands both the id and
 * the message to IMPbErrorCodeException.
 */
package com.lanritia.im.hani.auth;

import com.lanritia.im.hani.exception.IMPbErrorCodeException;

/**
 * 认证失败异常
 *
 */
public class AuthorException extends IMPbErrorCodeException {

	private static final long serialVersionUID = 1L;

	public AuthorException(int errorId, String errorMessage) {
		super(errorId, errorMessage);
	}

}
