package app.text;

/**
 * A separator put between the parts of a composed name or key; getValue is the text inserted.
 */
public interface Delimiter {
    String getValue();
}
