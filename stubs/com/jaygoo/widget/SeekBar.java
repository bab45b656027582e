/* Stand-in for one thumb of the RangeSeekBar library (not served here): holds its label text. */
package com.jaygoo.widget;

public class SeekBar {
    private String indicatorText;

    public void setIndicatorText(String text) {
        indicatorText = text;
    }

    public String getIndicatorText() {
        return indicatorText;
    }
}
