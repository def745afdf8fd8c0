/*
 * Declares LogUpload, a class with no members or behaviour.
 */
package com.live.honey.logger

class LogUpload {
}
