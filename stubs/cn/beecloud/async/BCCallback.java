// Stand-in for the BeeCloud payment SDK's BCCallback.
package cn.beecloud.async;

public interface BCCallback {
    void done(BCResult result);
}
