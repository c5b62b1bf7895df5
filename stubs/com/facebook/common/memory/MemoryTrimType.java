// Stand-in for Fresco 1.x's MemoryTrimType.
package com.facebook.common.memory;

public enum MemoryTrimType {
    OnCloseToDalvikHeapLimit
}
