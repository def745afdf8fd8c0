/*
 * A HashMap whose put turns a null key or value into an empty string, so put(null, null) stores ""
 * -> "".
 */
package com.welvavik.core.api;

import java.util.HashMap;

/**
 * HashMap变种，借以覆盖put方法，绕过添加key为null的数据
 * 
 */
public class ParamsMap extends HashMap<String, String> {
	
	@Override
	public String put(String key, String value) {
		if (value == null) {
			value = "";
		}
		if (key == null) {
			key = "";
		}
		return super.put(key, value);
	}

}
