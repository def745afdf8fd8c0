/*
 * Declares an empty interface, implemented here by AES256JNCryptor.
 */
package com.lanritia.im.liveim.utils.encaes;

public interface JNCryptor {

}
