/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package com.live.honey.live.proto;

public final class LiveProtoNamespace {

}
