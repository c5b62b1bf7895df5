// Stand-in for the React Native bridge's Promise: how a module answers a JavaScript call.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String message);
}
