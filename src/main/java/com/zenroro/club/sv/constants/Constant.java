package com.zenroro.club.sv.constants;

import com.zenroro.club.sv.util.app.AppContext;

/** Where the face verification clip is recorded. */
public class Constant {
    public static final String RECORD_TEMP_FOLDER = AppContext.getContext().getCacheDir() + "/record_temp";
    public static final String RECORD_VIDEO_PATH = RECORD_TEMP_FOLDER + "/appface_record.mp4";
}
