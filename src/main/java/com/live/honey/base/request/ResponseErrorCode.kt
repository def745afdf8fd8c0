/*
 * Makes ErrorCode a plain Int, so codes compare and pass as integers.
 */
package com.live.honey.base.request

typealias ErrorCode = Int
