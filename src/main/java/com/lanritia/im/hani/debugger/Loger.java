/*
 * Logging contract with three entry points (info, error and debug), plus a level enum that other
 * code can refer to.
 */
package com.lanritia.im.hani.debugger;

/**
 * 日志打印
 *
 */
public interface Loger {
	
	public enum LOG_LEVEL{
		INFO, DEBUG, ERROR, WARNING, VERBOSE;
		
		/**
		 * Returns a fresh array of all five levels in declaration order, so callers may change it
		 * without affecting other callers.
		 */
		public static LOG_LEVEL[] all() {
			return new LOG_LEVEL[]{INFO, DEBUG, ERROR, WARNING, VERBOSE};
		}
	}
	
	public void info(Object msg);
	public void error(Throwable e);
	public void debug(Object msg);
	
}
