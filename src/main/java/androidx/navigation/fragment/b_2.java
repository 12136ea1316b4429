/*
 * Static Java entry points to Kotlin's collection helpers and AndroidX's view-model scope; each is
 * a one-line pass-through with no state of its own.
 */
package androidx.navigation.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

/** Kotlin's listOf and lastIndex and AndroidX's viewModelScope under the names the decompiled code calls them by. */
public final class b_2 {
    private b_2() {
    }

    public static <T> List<T> k(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Returns size minus one, so an empty list gives -1.
     */
    public static int g(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static CoroutineScope h(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
