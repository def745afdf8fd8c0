/*
 * Empty utility class with no members.
 */
package com.lanritia.linkcore.util;

public class LinkKit {

}
