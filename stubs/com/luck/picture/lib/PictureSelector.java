// Stand-in for PictureSelector's entry point. There is no gallery here: nothing is ever chosen,
// so a result holds no pictures.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mimeType);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // This stub always gives an empty list, unlike PictureSelector, which reads the chosen
        // pictures from data.
        return new ArrayList<>();
    }
}
