/* Stand-in for the pickmedialib request (not served here): media kind, how many, request code. */
package com.quexin.pickmedialib.model;

import java.io.Serializable;

public class MediaPickerParameter implements Serializable {
    public static final int IMAGE = 1, VIDEO = 2, AUDIO = 3;
    public int type = IMAGE;
    public int max = 1;
    public int requestCode;

    public MediaPickerParameter image() {
        type = IMAGE;
        return this;
    }

    public MediaPickerParameter video() {
        type = VIDEO;
        return this;
    }

    public MediaPickerParameter audio() {
        type = AUDIO;
        return this;
    }

    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
