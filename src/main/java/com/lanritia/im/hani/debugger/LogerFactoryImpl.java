/*
 * Default factory that gives each caller a new LogerImpl bound to the given tag.
 */
package com.lanritia.im.hani.debugger;

/**
 * 默认日志打印工厂
 *
 */
public class LogerFactoryImpl implements LogerFactory {
	
	@Override
	public Loger createLoger(String tag) {
		return new LogerImpl(tag);
	}

}
