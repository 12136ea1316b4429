package app.network;

/**
 * Two stateless singleton markers, EmptyMarker and DefaultMarker, which can only be told apart by
 * type or identity.
 */
public interface Marker {

    final class EmptyMarker implements Marker {
        public static final EmptyMarker INSTANCE = new EmptyMarker();
    }

    final class DefaultMarker implements Marker {

        public static final DefaultMarker INSTANCE = new DefaultMarker();
    }
}
