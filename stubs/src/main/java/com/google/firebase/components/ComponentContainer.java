// Stand-in for firebase-components' com.google.firebase.components.ComponentContainer (Firebase
// is not served here): where a factory looks up the components it depends on.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> anInterface);
}
