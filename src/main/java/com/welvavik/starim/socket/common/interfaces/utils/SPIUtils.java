/*
 * Empty class with no declared members.
 */
package com.welvavik.starim.socket.common.interfaces.utils;

public class SPIUtils{

}
