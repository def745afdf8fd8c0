/*
 * Holds one shared instance in a nested holder class, created when the holder first loads.
 */
package com.elmelin.hiui.virtual;

public class CommandUtil {
	public CommandUtil() {}
	
	public static class SingletonHolder {
		public static final CommandUtil INSTANCE = new CommandUtil();
	}
}
