/* Stand-in for the camera filter library's filter list: the filter kinds CameraFilterAdapter shows. */
package com.zero.magicshow.core.filter.utils;

public enum MagicFilterType {
    NONE, WARM, COOL, SEPIA, GRAY
}
