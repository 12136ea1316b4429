/*
 * Works out how an observer class receives lifecycle events and caches the answer per class. Type
 * 2 means adapter constructors are known: a generated "_LifecycleAdapter" class found by name, or
 * constructors gathered from observer superclasses and interfaces. Type 1 means the fallback. Map
 * a holds each class's type and map b holds the constructor lists for type-2 classes. a() builds
 * one adapter from a constructor and the observer.
 */
package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

public final class b0_2 {
    /**
     * Class to Integer type (1 or 2), checked first so each class is resolved once.
     */
    public static final HashMap a = new HashMap();
    /**
     * Class to list of adapter constructors; only filled for classes resolved to type 2.
     */
    public static final HashMap b = new HashMap();

    /**
     * The constructor must take the observer as its single argument; reflective checked exceptions
     * are rethrown unchecked.
     */
    public static i_2 a(Constructor<? extends i_2> constructor, Object obj) {
        try {
            return constructor.newInstance(new Object[]{obj});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public static String b(String str) {
        // Example: "Outer.Inner" becomes "Outer_Inner_LifecycleAdapter".
        return str.replace(".", "_") + "_LifecycleAdapter";
    }

    // Returns 2 when generated adapter constructors were found for the class, 1 otherwise; results are cached.
    public static int c(Class<?> cls) {
        boolean hasLifecycleMethods;
        HashMap callbackCache = a;
        Integer num = (Integer) callbackCache.get(cls);
        if (num != null) {
            return num.intValue();
        }
        String canonicalName = cls.getCanonicalName();
        int type = 1;
        boolean isObserver = false;
        if (canonicalName != null) {
            Constructor<?> constructor = null;
            try {
                Package pkg = cls.getPackage();
                String className = cls.getCanonicalName();
                String name = pkg != null ? pkg.getName() : "";
                if (!name.isEmpty()) {
                    // Drops the package and its dot. With package com.x and class
                    // com.x.Outer.Inner, the lookup is com.x.Outer_Inner_LifecycleAdapter.
                    className = className.substring(name.length() + 1);
                }
                String adapterName = b(className);
                if (!name.isEmpty()) {
                    adapterName = name + "." + adapterName;
                }
                // The adapter must declare a constructor taking exactly cls. A missing class means
                // fallback, but a missing constructor is an error.
                Constructor<?> declaredConstructor = Class.forName(adapterName).getDeclaredConstructor(new Class[]{cls});
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
                constructor = declaredConstructor;
            } catch (ClassNotFoundException e) {
                // No generated adapter exists for this class.
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            HashMap adapterConstructors = b;
            if (constructor != null) {
                adapterConstructors.put(cls, Collections.singletonList(constructor));
                type = 2;
            } else {
                b_2 infoCache = b_2.c;
                // Per-class cache of whether the class declares methods annotated with f0_2.
                HashMap hasLifecycleMethodsCache = infoCache.b;
                Boolean bool = (Boolean) hasLifecycleMethodsCache.get(cls);
                if (bool == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = cls.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        // Reflection fails for the whole class if any method signature names a
                        // type missing on this OS version.
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                    }
                    hasLifecycleMethods = false;
                    for (Method method : declaredMethods) {
                        if (method.getAnnotation(f0_2.class) != null) {
                            infoCache.a(cls, declaredMethods);
                            hasLifecycleMethods = true;
                            break;
                        }
                    }
                    if (!hasLifecycleMethods) {
                        hasLifecycleMethodsCache.put(cls, Boolean.FALSE);
                    }
                } else {
                    hasLifecycleMethods = bool.booleanValue();
                }
                // Classes with annotated methods keep type 1 and never gather adapter
                // constructors.
                if (!hasLifecycleMethods) {
                    Class<?> superclass = cls.getSuperclass();
                    ArrayList arrayList = null;
                    if (superclass != null && v_2.class.isAssignableFrom(superclass)) {
                        isObserver = true;
                    }
                    if (isObserver) {
                        // If any observer supertype resolves to 1, this class also becomes 1 and
                        // is cached at once.
                        if (c(superclass) == 1) {
                            callbackCache.put(cls, 1);
                            return 1;
                        }
                        // The superclass resolved to 2 just above, so its constructor list is
                        // present in b; it is copied before interface constructors are appended.
                        arrayList = new ArrayList((Collection) adapterConstructors.get(superclass));
                    }
                    for (Class<?> cls2 : cls.getInterfaces()) {
                        if (cls2 != null && v_2.class.isAssignableFrom(cls2)) {
                            if (c(cls2) == 1) {
                                callbackCache.put(cls, 1);
                                return 1;
                            }
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                            }
                            arrayList.addAll((Collection) adapterConstructors.get(cls2));
                        }
                    }
                    // With no observer supertypes, the list stays null and the class keeps type 1.
                    if (arrayList != null) {
                        adapterConstructors.put(cls, arrayList);
                        type = 2;
                    }
                }
            }
        }
        callbackCache.put(cls, Integer.valueOf(type));
        return type;
    }
}
