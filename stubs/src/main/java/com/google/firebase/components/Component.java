// Stand-in for firebase-components' com.google.firebase.components.Component (Firebase is not
// served here): a component's interface, its dependencies and the factory that builds it.
// Only the members the app calls.
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component<T> {
    private final Class<? super T> anInterface;
    private final Set<Dependency> dependencies;
    private final ComponentFactory<T> factory;
    private final boolean intoSet;

    private Component(Class<? super T> anInterface, Set<Dependency> dependencies,
            ComponentFactory<T> factory, boolean intoSet) {
        this.anInterface = anInterface;
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.factory = factory;
        this.intoSet = intoSet;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<>(anInterface, false);
    }

    public static <T> Builder<T> intoSetBuilder(Class<T> anInterface) {
        return new Builder<>(anInterface, true);
    }

    public static final class Builder<T> {
        private final Class<? super T> anInterface;
        private final Set<Dependency> dependencies = new HashSet<>();
        private final boolean intoSet;
        private ComponentFactory<T> factory;

        private Builder(Class<T> anInterface, boolean intoSet) {
            if (anInterface == null) {
                throw new NullPointerException("Null interface");
            }
            this.anInterface = anInterface;
            this.intoSet = intoSet;
        }

        public Builder<T> add(Dependency dependency) {
            if (dependency == null) {
                throw new NullPointerException("Null dependency");
            }
            if (dependency.getInterface() == anInterface) {
                throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
            }
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> value) {
            if (value == null) {
                throw new NullPointerException("Null factory");
            }
            this.factory = value;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(anInterface, new HashSet<>(dependencies), factory, intoSet);
        }
    }
}
