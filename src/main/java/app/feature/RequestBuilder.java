/*
 * Binds an x3_2 instance to a string key, so a later a() call hands that key and its argument to
 * the instance's e() and returns the same instance.
 */
package app.feature;

import com.google.android.gms.internal.measurement.x3_2;

public final class RequestBuilder implements com.google.android.gms.internal.measurement.c0_2 {
  public Object builder;
  public Object key;

  public RequestBuilder() {
  }

  public RequestBuilder(x3_2 request, String key) {
    this.builder = request;
    this.key = key;
  }

  @Override
  public final x3_2 a(com.google.android.gms.internal.measurement.o_2 headers) {
    ((x3_2) builder).e((String) key, headers);
    return (x3_2) builder;
  }

  /**
   * Once cleared, or if built with the no-arg constructor, a() must not be called, since builder
   * is then null.
   */
  public final void clear() {
    this.builder = null;
    this.key = null;
  }
}
