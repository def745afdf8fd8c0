/*
 * Declares an empty final class with no fields or methods.
 */
package com.live.honey.module.message.emoji;

public final class EmojiPlaceholder {
}
