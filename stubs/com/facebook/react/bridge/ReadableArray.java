// Stand-in for the React Native bridge's ReadableArray.
package com.facebook.react.bridge;

public interface ReadableArray {
    int size();

    String getString(int index);
}
