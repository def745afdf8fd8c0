/*
 * Empty base type that IMStatusWarnDispatcher extends; it holds no state or behavior.
 */
package com.lanritia.im.liveim.impb.event;

public class IMStatusDispatcher {
}
