/*
 * Throws IllegalArgumentException carrying the given message when the reference is null, and
 * otherwise returns without effect.
 */
package it.obvono.coverflow.components.util;

public final class Preconditions {
    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
