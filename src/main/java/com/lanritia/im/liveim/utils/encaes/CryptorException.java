/*
 * Checked exception whose four constructors pass a message, a cause, both or neither straight to
 * Exception.
 */
package com.lanritia.im.liveim.utils.encaes;

public class CryptorException extends Exception {

	private static final long serialVersionUID = 1L;

	public CryptorException() {
	}

	public CryptorException(String detailMessage) {
		super(detailMessage);
	}

	public CryptorException(Throwable throwable) {
		super(throwable);
	}

	public CryptorException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
