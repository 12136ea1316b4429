/*
 * Caches the Java class name of each Kotlin class in a shared concurrent map, so repeated lookups
 * skip the conversion to a Java Class.
 */
package reflect;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;
import di.k_2;

public final class ClassNameCache {
   public static final ConcurrentHashMap<KClass<?>, String> classNameCache = new ConcurrentHashMap<>();

   public static final String getClassName(KClass<?> kClass) {
      k_2.f(kClass, "<this>");
      ConcurrentHashMap<KClass<?>, String> cache = classNameCache;
      String name = cache.get(kClass);
      // get and put are separate steps, so two threads may both compute a name, but both store the
      // same string and callers get the same result.
      if (name == null) {
         Class<?> javaClass = JvmClassMappingKt.getJavaClass(kClass);
         name = javaClass.getName();
         cache.put(kClass, name);
         return name;
      } else {
         return name;
      }
   }
}
