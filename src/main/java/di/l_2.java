/*
 * Lets Java classes extend Kotlin's Lambda, passing the arity through.
 */
package di;

/** Kotlin's Lambda base class under the name the decompiled code extends. */
public abstract class l_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public l_2(int arity) {
        super(arity);
    }
}
