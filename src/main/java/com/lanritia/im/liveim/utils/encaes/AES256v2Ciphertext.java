/*
 * Adds no members; its own class keeps it unequal to v3 ciphertexts under equals.
 */
package com.lanritia.im.liveim.utils.encaes;

class AES256v2Ciphertext extends AES256Ciphertext {

}
