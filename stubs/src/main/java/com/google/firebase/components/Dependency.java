// Stand-in for firebase-components' com.google.firebase.components.Dependency (Firebase is not
// served here): a component's dependency on another interface. Only the members the app calls.
package com.google.firebase.components;

public final class Dependency {
    private final Class<?> anInterface;
    private final boolean required;

    private Dependency(Class<?> anInterface, boolean required) {
        if (anInterface == null) {
            throw new NullPointerException("Null dependency anInterface.");
        }
        this.anInterface = anInterface;
        this.required = required;
    }

    public static Dependency required(Class<?> anInterface) {
        return new Dependency(anInterface, true);
    }

    public Class<?> getInterface() {
        return anInterface;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Dependency)) {
            return false;
        }
        Dependency other = (Dependency) o;
        return anInterface == other.anInterface && required == other.required;
    }

    @Override
    public int hashCode() {
        return anInterface.hashCode() * 1000003 ^ (required ? 1 : 0);
    }
}
