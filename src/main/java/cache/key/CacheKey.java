/*
 * Immutable key whose equals and hashCode both use all five fields, so keys with equal names,
 * equal j values and the same width and height match in hash-based collections.
 */
package cache.key;

import s6.j;

/**
 * Immutable value holding a name, two {@link j} values and two int values, at least one of
 * which is zero.
 */
public final class CacheKey {
  public final String cacheName;
  public final j primary;
  public final j secondary;
  public final int width;
  public final int height;

  public CacheKey(String cacheName, j primary, j secondary, int width, int height) {
    b7.a_2.a(width == 0 || height == 0);
    this.cacheName = b7.a_2.d(cacheName);
    this.primary = b7.a_2.e(primary);
    this.secondary = b7.a_2.e(secondary);
    this.width = width;
    this.height = height;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CacheKey)) {
      return false;
    }
    CacheKey o = (CacheKey) obj;
    // The int fields are compared first, so keys whose sizes differ return false before any string
    // or j equality runs.
    return (width == o.width)
        && (height == o.height)
        && cacheName.equals(o.cacheName)
        && primary.equals(o.primary)
        && secondary.equals(o.secondary);
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Start at 17 and multiply by 31 before each field: width 0 and height 5 give 527, then 16342,
    // and int overflow wraps silently.
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + cacheName.hashCode();
    result = 31 * result + primary.hashCode();
    result = 31 * result + secondary.hashCode();
    return result;
  }
}
