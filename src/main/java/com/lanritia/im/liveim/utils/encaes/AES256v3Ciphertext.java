/*
 * Adds no members; its own class keeps it unequal to v2 ciphertexts under equals.
 */
package com.lanritia.im.liveim.utils.encaes;

class AES256v3Ciphertext extends AES256Ciphertext {
}
