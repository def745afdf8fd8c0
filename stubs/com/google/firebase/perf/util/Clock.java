// Stand-in for Firebase Performance's clock (com.google.firebase.perf.util.Clock); firebase-perf is not served by any
// registry. Gives the current time as a Timer.
package com.google.firebase.perf.util;

public class Clock {

    public Timer getTime() {
        return new Timer();
    }
}
