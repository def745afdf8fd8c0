/*
 * Subclass of BasePreference that adds no members of its own.
 */
package com.live.honey.gift.giftdata.preference;

public class PrivatePreference extends BasePreference {
}
