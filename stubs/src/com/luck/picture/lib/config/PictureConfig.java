// Stands in for the picture selector's PictureConfig (com.luck.picture.lib): the constants this
// app uses. CHOOSE_REQUEST is the request code the app's pickers use (188).
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
