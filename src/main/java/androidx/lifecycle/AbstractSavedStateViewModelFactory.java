/*
 * Builds ViewModels that each receive a SavedStateHandle, using one of two paths. a(cls) uses the
 * registry and lifecycle taken from the owner at construction. b(cls, extras) reads the key from
 * the creation extras; when no registry was captured, it instead reuses or builds a handle kept in
 * a per-store-owner ViewModel. Both paths end in the abstract e(), which subclasses implement to
 * construct the real ViewModel around the handle. d() attaches a SavedStateHandleController to the
 * lifecycle and registry before calling e(), then tags the ViewModel with it so that c() can find
 * that controller again later.
 */
package androidx.lifecycle;

import android.os.Bundle;

import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class AbstractSavedStateViewModelFactory extends v0_2.b_2 implements v0_2.a_2 {
    /**
     * Default values, merged with any restored state each time a SavedStateHandle is built.
     */
    public final Bundle c;
    /**
     * Checked in a(); without a lifecycle that method cannot build a ViewModel and throws.
     */
    public final Lifecycle b;
    /**
     * When non-null, b() skips the extras-based lookup and goes through d(), as a() does.
     */
    public final n3.b_2 a;

    public AbstractSavedStateViewModelFactory(n3.d_2 owner, Bundle bundle) {
        this.a = owner.r();
        this.b = owner.b();
        this.c = bundle;
    }

    @Override
    public final <T extends ViewModel> T a(Class<T> cls) {
        // getCanonicalName returns null for local and anonymous classes, so those are rejected
        // below.
        String canonicalName = cls.getCanonicalName();
        if (canonicalName != null) {
            Lifecycle lifecycle = this.b;
            if (lifecycle != null) {
                return (T) d(cls, canonicalName);
            }
            throw new UnsupportedOperationException("AbstractSavedStateViewModelFactory constructed with empty constructor supports only calls to create(modelClass: Class<T>, extras: CreationExtras).");
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final ViewModel b(Class cls, g1.c_2 extras) {
        ke.b_2 viewModelKey = ke.b_2.d;
        LinkedHashMap extrasMap = extras.a;
        // Every path of b() needs this key; without it, the method throws at the bottom.
        String str = (String) extrasMap.get(viewModelKey);
        if (str != null) {
            n3.b_2 registry = this.a;
            if (registry != null) {
                // The key from the extras names the registry entry, so this behaves like a() with
                // a caller-supplied key.
                return d(cls, str);
            }
            n3.d_2 registryOwner = (n3.d_2) extrasMap.get(p0_2.a);
            if (registryOwner != null) {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) extrasMap.get(p0_2.b);
                if (storeOwner != null) {
                    // The default-args bundle is optional and may be null here; only the two
                    // owners are required.
                    Bundle bundle = (Bundle) extrasMap.get(p0_2.c);
                    String str2 = (String) extrasMap.get(viewModelKey);
                    if (str2 != null) {
                        n3.b_2.b_3 savedStateProvider = registryOwner.r().b();
                        // Saved-state handles must have been enabled on this registry owner; any
                        // other provider type leads to the IllegalStateException below.
                        SavedStateHandlesProvider provider = savedStateProvider instanceof SavedStateHandlesProvider ? (SavedStateHandlesProvider) savedStateProvider : null;
                        if (provider != null) {
                            r0_2 handlesViewModel = p0_2.a(storeOwner);
                            // Handles are cached per store owner and key, so a second request for
                            // the same key gets the same handle instead of a fresh one.
                            SavedStateHandle handle = (SavedStateHandle) handlesViewModel.d.get(str2);
                            if (handle == null) {
                                Class[] classes = SavedStateHandle.f;
                                // Restored state is read from the registry only once, under the
                                // fixed internal key; provider.b records that this has happened.
                                if (!provider.b) {
                                    provider.c = provider.a.a("androidx.lifecycle.internal.SavedStateHandlesProvider");
                                    provider.b = true;
                                    provider.d.getValue();
                                }
                                Bundle bundle2 = provider.c;
                                Bundle bundle3 = null;
                                if (bundle2 != null) {
                                    bundle3 = bundle2.getBundle(str2);
                                }
                                Bundle bundle4 = provider.c;
                                if (bundle4 != null) {
                                    // This key's slice is removed after it is read, so a later
                                    // handle for the same key starts from the defaults only.
                                    bundle4.remove(str2);
                                }
                                Bundle bundle5 = provider.c;
                                if (bundle5 != null && bundle5.isEmpty()) {
                                    // Once every key's slice has been handed out, the whole
                                    // restored bundle is dropped.
                                    provider.c = null;
                                }
                                handle = SavedStateHandle.a_2.a(bundle3, bundle);
                                handlesViewModel.d.put(str2, handle);
                            }
                            // str and str2 come from the same extras entry, so the handle is
                            // cached and used under one key.
                            return e(str, cls, handle);
                        }
                        throw new IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
                    }
                    throw new IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`");
                }
                throw new IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            }
            throw new IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
        }
        throw new IllegalStateException("VIEW_MODEL_KEY must always be provided by ViewModelProvider");
    }

    @Override
    public final void c(ViewModel viewModel) {
        Object obj;
        n3.b_2 registry = this.a;
        if (registry != null) {
            Lifecycle lifecycle = this.b;
            // The tag map may be null when the ViewModel was never tagged; it is read under its
            // own lock.
            HashMap hashMap = viewModel.a;
            if (hashMap == null) {
                obj = null;
            } else {
                synchronized (hashMap) {
                    obj = viewModel.a.get("androidx.lifecycle.savedstate.vm.tag");
                }
            }
            SavedStateHandleController savedStateHandleController = (SavedStateHandleController) obj;
            if (savedStateHandleController != null) {
                // A controller is attached only once; ViewModels without a controller, or with one
                // already attached, are left untouched.
                if (!savedStateHandleController.d) {
                    if (!savedStateHandleController.d) {
                        savedStateHandleController.d = true;
                        lifecycle.a(savedStateHandleController);
                        // Registers the handle's state provider under the controller's key, so the
                        // handle's state is saved with the registry.
                        registry.c(savedStateHandleController.c, savedStateHandleController.e.e);
                        k_2.a(lifecycle, registry);
                        return;
                    }
                    throw new IllegalStateException("Already attached to lifecycleOwner");
                }
            }
        }
    }

    public abstract <T extends ViewModel> T e(String str, Class<T> cls, SavedStateHandle handle);

    public final ViewModel d(Class cls, String str) {
        n3.b_2 registry = this.a;
        // Looks up any state stored in the registry under this key and merges it with this.c into
        // the new handle.
        Bundle restoredState = registry.a(str);
        Class[] classes = SavedStateHandle.f;
        SavedStateHandle handle = SavedStateHandle.a_2.a(restoredState, this.c);
        SavedStateHandleController savedStateHandleController = new SavedStateHandleController(str, handle);
        if (!savedStateHandleController.d) {
            savedStateHandleController.d = true;
            Lifecycle lifecycle = this.b;
            lifecycle.a(savedStateHandleController);
            // Registration happens before e() builds the ViewModel, so the handle's state is saved
            // even if that constructor only stores it.
            registry.c(str, handle.e);
            k_2.a(lifecycle, registry);
            ViewModel viewModel = e(str, cls, handle);
            // The tag used here is the one c() looks up, which lets c() reattach this controller
            // later.
            viewModel.c(savedStateHandleController, "androidx.lifecycle.savedstate.vm.tag");
            return viewModel;
        }
        throw new IllegalStateException("Already attached to lifecycleOwner");
    }
}
