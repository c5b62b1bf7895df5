// Stand-in for Fresco 1.x's MemoryTrimmable.
package com.facebook.common.memory;

public interface MemoryTrimmable {
    void trim(MemoryTrimType trimType);
}
