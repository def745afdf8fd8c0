/*
 * Holds the parts of one encrypted message as public fields: version, password flag, IV,
 * ciphertext, HMAC, two salts and options. Instances compare and hash by content, not identity.
 */
package com.lanritia.im.liveim.utils.encaes;

import java.util.Arrays;

abstract class AES256Ciphertext {

    public byte version;
    public boolean passwordBased;
    public byte[] iv;
    public byte[] ciphertext;
    public byte[] hmac;
    public byte[] hmacSalt;
    public byte[] encryptionSalt;
    public int options;

	/**
	 * Folds each field into a running value with multiplier 31. Arrays hash by content, and a null
	 * array adds 0. The flag adds 1231 for true or 1237 for false.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(ciphertext);
		result = prime * result + Arrays.hashCode(encryptionSalt);
		result = prime * result + Arrays.hashCode(hmac);
		result = prime * result + Arrays.hashCode(hmacSalt);
		result = prime * result + (passwordBased ? 1231 : 1237);
		result = prime * result + Arrays.hashCode(iv);
		result = prime * result + version;
		result = prime * result + options;
		return result;
	}

	/**
	 * The getClass check keeps a v2 and a v3 instance unequal even when every field matches.
	 * Arrays.equals treats two null arrays as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AES256Ciphertext other = (AES256Ciphertext) obj;
		if (!Arrays.equals(ciphertext, other.ciphertext))
			return false;
		if (!Arrays.equals(encryptionSalt, other.encryptionSalt))
			return false;
		if (!Arrays.equals(hmac, other.hmac))
			return false;
		if (!Arrays.equals(hmacSalt, other.hmacSalt))
			return false;
		if (passwordBased != other.passwordBased)
			return false;
		if (!Arrays.equals(iv, other.iv))
			return false;
		if (version != other.version)
			return false;
		if (options != other.options)
			return false;
		return true;
	}
}
