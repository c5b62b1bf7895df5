// Stand-in for Fresco 1.x's Supplier.
package com.facebook.common.internal;

public interface Supplier<T> {
    T get();
}
