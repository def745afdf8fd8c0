package com.lanritia.im.hani.debugger;

/**
 * 日志打印工厂
 *
 */
public interface LogerFactory {
	
	/**
	 * 创建一个日志输出器
	 * @param tag 标记
	 * @return
	 */
	public Loger createLoger(String tag);
	
}
