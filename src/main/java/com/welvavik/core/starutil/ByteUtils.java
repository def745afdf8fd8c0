package com.welvavik.core.starutil;

/**
 * Byte操作的工具类
 */
public class ByteUtils {

}
