package com.lanritia.im.hani.auth;

import com.lanritia.im.hani.AbsConnection;

/**
 * 客户端认证工厂
 *
 */
public abstract class AuthenticationFactory {
	
	/**
	 * 创建认证
	 * @param connection
	 * @return
	 */
	public abstract IAuthentication createAuthentication(AbsConnection connection);
}
