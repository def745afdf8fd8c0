/*
 * Declares an empty class with no fields or methods.
 */
package com.welvavik.core.api.http;

public class EncryptionManagerC {
}
