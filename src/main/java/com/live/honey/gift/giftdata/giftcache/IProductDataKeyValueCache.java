/*
 * Declares an empty interface with no methods for the gift cache package.
 */
package com.live.honey.gift.giftdata.giftcache;

public interface IProductDataKeyValueCache {
}
