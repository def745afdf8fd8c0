package com.lanritia.im.liveim.impb.author;

/**
 * Holds no fields or methods; only the type itself can be referenced.
 */
public class AuthConfigs {
}
