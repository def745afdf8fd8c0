/*
 * Declares an empty class with no fields or methods.
 */
package com.live.honey.gift.giftdata.giftcache;

public class ProductConfigs {
}
