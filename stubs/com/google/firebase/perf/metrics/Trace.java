// Stand-in for Firebase Performance's custom trace (com.google.firebase.perf.metrics.Trace); firebase-perf is not
// served by any registry. Nothing is sent: a trace keeps its metrics and attributes in memory and, when stopped, writes
// its name, duration, metrics and attributes to the log (tag "FirebasePerformance").
package com.google.firebase.perf.metrics;

import android.util.Log;

import com.google.firebase.perf.util.Timer;

import java.util.HashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private final Map<String, String> attributes = new HashMap<>();
    private Timer startTime;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public String getName() {
        return name;
    }

    public synchronized void start() {
        if (startTime == null) {
            startTime = new Timer();
        }
    }

    public synchronized void stop() {
        if (startTime == null) {
            return;
        }
        long micros = startTime.getDurationMicros(new Timer());
        startTime = null;
        Log.d("FirebasePerformance", "trace " + name + ": " + micros + " us, metrics " + metrics + ", attributes " + attributes);
    }

    public synchronized void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public synchronized void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    @Override
    public String toString() {
        return "Trace{" + name + "}";
    }
}
