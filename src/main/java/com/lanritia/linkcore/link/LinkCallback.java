/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.lanritia.linkcore.link;

public interface LinkCallback {
}
