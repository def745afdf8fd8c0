/*
 * Casts an untyped object to Geocoder.GeocodeListener; a wrong type throws ClassCastException.
 */
package com.live.honey.module.main;

import android.location.Geocoder;

public final class GeocodeListenerHelper {
    public static Geocoder.GeocodeListener toGeocodeListener(Object listener) {
        return (Geocoder.GeocodeListener) listener;
    }
}
