// Stand-in for the yanzhenjie zbar camera library's ScanCallback: receives a decoded code.
package com.yanzhenjie.zbar.camera;

public interface ScanCallback {
    void onScanResult(String result);
}
