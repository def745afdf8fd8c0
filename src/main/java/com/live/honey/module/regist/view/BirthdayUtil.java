/*
 * Empty utility class with no fields or methods.
 */
package com.live.honey.module.regist.view;

public class BirthdayUtil {
}
