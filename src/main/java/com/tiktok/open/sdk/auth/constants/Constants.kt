/*
 * Declares an empty internal Constants object with no members.
 */
package com.tiktok.open.sdk.auth.constants

internal object Constants
