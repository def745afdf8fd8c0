/*
 * Empty abstract base type with no members or behaviour.
 */
package com.live.honey.logger;

public abstract class LogSendRunner {
}
