package com.lanritia.im.hani.auth;

import com.lanritia.im.hani.IInterruptable;

/**
 * 客户端认证
 *
 */
public interface IAuthentication extends IInterruptable{

	/**
	 * 开始认证
	 */
	public void authenticate();
	
}
