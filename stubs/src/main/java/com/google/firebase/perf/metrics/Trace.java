// Stand-in for Firebase Performance's Trace: keeps its metrics in memory; records and sends nothing.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    /** Nothing is measured here. */
    public void start() {
    }

    /** Nothing is sent here. */
    public void stop() {
    }

    public synchronized void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    @Override
    public synchronized String toString() {
        return "Trace(" + name + ", " + metrics + ")";
    }
}
