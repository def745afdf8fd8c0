/*
 * Authentication error with no error id, relying only on what IMPbException itself provides.
 */
package com.lanritia.im.hani.exception;

/**
 * 认证错误异常
 *
 */
public class AuthErrorException extends IMPbException {

	private static final long serialVersionUID = 1L;

}
