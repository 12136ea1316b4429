/*
 * Holds one startup moment measured on three clocks (wall-clock epoch, elapsed realtime and
 * uptime) as an immutable value that supplies Firebase's StartupTime getters, with value equality,
 * hashing and a readable string.
 */
package app.startup;

public final class StartupTime extends com.google.firebase.StartupTime {

    public final long elapsedRealtime;
    public final long epochMillis;
    public final long uptimeMillis;

    /**
     * The parameters run epoch, elapsed realtime, uptime, which differs from the field order;
     * swapping two of these longs still compiles, so callers must keep the order.
     */
    public StartupTime(
            long epochMillis, long elapsedRealtime, long uptimeMillis) {

        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final long getEpochMillis() {

        return epochMillis;
    }

    @Override
    public final long getElapsedRealtime() {

        return elapsedRealtime;
    }

    @Override
    public final long getUptimeMillis() {

        return uptimeMillis;
    }

    public final boolean equals(Object o) {

        if (o == this) {

            return true;
        }

        // Any Firebase StartupTime with the same three getter values counts as equal, not only this
        // subclass.
        if (o instanceof com.google.firebase.StartupTime) {

            com.google.firebase.StartupTime timeSnapshot = (com.google.firebase.StartupTime) o;

            return epochMillis == timeSnapshot.getEpochMillis()
                   &&
                   elapsedRealtime == timeSnapshot.getElapsedRealtime()
                   &&
                   uptimeMillis == timeSnapshot.getUptimeMillis();
        }

        return false;
    }

    public final int hashCode() {

        // Each long is folded to an int by XOR of its high and low 32 bits, and the three results
        // are mixed in turn with the multiplier 1000003, so every field affects the hash.
        return ((((int) (epochMillis ^ (epochMillis >>> 32))) ^ 1000003) * 1000003
                ^ (int) (elapsedRealtime ^ (elapsedRealtime >>> 32))) * 1000003
                ^ (int) (uptimeMillis >>> 32 ^ uptimeMillis);
    }

    public final String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("StartupTime{epochMillis=");
        sb.append(epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(elapsedRealtime);
        sb.append(", uptimeMillis=");
        return sb.append(uptimeMillis).append("}").toString();
    }
}
