// Stand-in for the React Native bridge's ReadableMap.
package com.facebook.react.bridge;

public interface ReadableMap {
    String getString(String name);

    double getDouble(String name);
}
