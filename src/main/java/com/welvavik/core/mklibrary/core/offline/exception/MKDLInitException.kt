/*
 * Init failure exception carrying an optional message and cause.
 */
package com.welvavik.core.mklibrary.core.offline.exception

class MKDLInitException(message: String?, cause: Throwable?) :
    Exception(message, cause)
