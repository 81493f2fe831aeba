package app.ui.res;

import com.beltetix.hila.R;

/**
 * Attribute arrays of the app's custom views (declared in values_core.xml), read by index.
 */
public class Styleable {
    public static final int[] PagePoint = R.styleable.PagePoint;
    public static final int[] progress_attr = R.styleable.progress_attr;
    public static final int[] DragViewGroup = R.styleable.DragViewGroup;
    public static final int[] BeautyProgressStyle = R.styleable.BeautyProgressStyle;
    public static final int[] RoundProgressBar = R.styleable.RoundProgressBar;
    public static final int[] CircleMusicView = R.styleable.CircleMusicView;
    public static final int[] MusicalNoteLayout = R.styleable.MusicalNoteLayout;
}
