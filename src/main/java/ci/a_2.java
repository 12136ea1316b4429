package ci;

/** Kotlin's Function0 under the name the decompiled code implements. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
