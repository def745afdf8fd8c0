/*
 * Implements JNCryptor with a per-instance iteration count that the constructor sets to 14, and
 * one SecureRandom shared by all instances.
 */
package com.lanritia.im.liveim.utils.encaes;

import java.security.SecureRandom;

public class AES256JNCryptor implements JNCryptor  {

    public int iterations;

    public final static SecureRandom random = new SecureRandom();

    public AES256JNCryptor() {
        iterations = 14;//默认14轮
    }

}
