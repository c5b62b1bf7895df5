// Stand-in for the com.ifuel app module's scanner screen. There is no camera here: the screen
// ends at once with RESULT_CANCELED and no data, which callers read as a cancelled scan.
package com.ifuel.scan;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
