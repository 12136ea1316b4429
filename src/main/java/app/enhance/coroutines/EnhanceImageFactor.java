/*
 * Dialog result that carries an integer enhancement factor. Equality, hashing and the text form
 * depend only on that factor, so two results with the same factor compare equal and hash alike.
 */
package app.enhance.coroutines;

import app.remove.state.DialogResult;

public final class EnhanceImageFactor implements DialogResult {

    public final int factor;

    public EnhanceImageFactor(int factor) {
        this.factor = factor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnhanceImageFactor)) {
            return false;
        }
        return this.factor == ((EnhanceImageFactor) obj).factor;
    }

    public final int hashCode() {
        return Integer.hashCode(this.factor);
    }

    public final String toString() {
        return new StringBuilder("EnhanceImage(factor=").append(this.factor).append(')').toString();
    }
}
