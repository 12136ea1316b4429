package reflect;

import a3.f_2;

import di.k_2;

import java.util.concurrent.ConcurrentHashMap;

import ji.b_2;

public final class ClassNameCache {
   public static final ConcurrentHashMap<b_2<?>, String> classNameCache = new ConcurrentHashMap<>();

   public static final String getClassName(b_2<?> kClass) {
      k_2.f(kClass, "<this>");
      ConcurrentHashMap<b_2<?>, String> cache = classNameCache;
      // Lookup and store are separate steps, so two threads can both miss, both compute the name
      // and both put it; the later put wins.
      String name = cache.get(kClass);
      if (name == null) {
         Class<?> javaClass = f_2.j(kClass);
         name = javaClass.getName();
         cache.put(kClass, name);
         return name;
      } else {
         return name;
      }
   }
}
