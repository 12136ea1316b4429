/*
 * Empty final class with no fields, methods or behavior.
 */
package app.ui.util;

public final class Placeholder {}
