package com.lanritia.im.liveim.utils.encaes;

/**
 * Indicates that the HMAC signature was invalid.
 */
public class InvalidHMACException extends Exception {
	/**
	 * Checked exception; every constructor requires a message.
	 */
	private static final long serialVersionUID = 1L;

	public InvalidHMACException(String message) {
		super(message);
	}
}
