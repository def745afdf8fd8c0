/*
 * Checked exception that only passes a message, and optionally a cause, to Exception.
 */
package com.welvavik.core.account.exception;

public class DelegateMissingException extends Exception {

    public DelegateMissingException(String message, Throwable cause) {
        super(message, cause);
    }

    public DelegateMissingException(String message) {
        super(message);
    }
}
