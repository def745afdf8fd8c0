/*
 * Package-private checked exception carrying only a message passed to Exception.
 */
package com.lanritia.im.liveim.utils.encaes;

class InvalidDataException extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidDataException(String message) {
		super(message);
	}
}
