// Stand-in for PictureSelector's PictureWindowAnimationStyle: the enter/exit animations of the gallery.
package com.luck.picture.lib.style;

public class PictureWindowAnimationStyle {

    private int enterAnimation;
    private int exitAnimation;

    public void ofAllAnimation(int enterAnimation, int exitAnimation) {
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
    }
}
