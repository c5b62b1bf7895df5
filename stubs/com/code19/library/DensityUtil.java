// Stand-in for the AndroidCommon library's DensityUtil (com.code19.library): a small working
// replacement that converts dp to pixels with the display density.
package com.code19.library;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
