package ci;

/** Kotlin's Function1 under the name the decompiled code implements. */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
