/*
 * Wraps the crash-info layout's seven text views, each looked up once when the binding is made.
 * There is no bind method and no presence check, so inflate is the only way to build one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beltetix.hila.R;

/**
 * Holds the views of activity_crash_info_layout.
 */
public final class CrashInfoBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView infoThread;

  @NonNull
  public final TextView infoType;

  @NonNull
  public final TextView infoClassName;

  @NonNull
  public final TextView infoMethodName;

  @NonNull
  public final TextView infoLineName;

  @NonNull
  public final TextView infoCause;

  @NonNull
  public final TextView infoStackTrace;

  /**
   * Each field is found by ID in the constructor. No check follows, so each field holds whatever
   * findViewById returned.
   */
  private CrashInfoBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.infoThread = rootView.findViewById(R.id.info_thread);
    this.infoType = rootView.findViewById(R.id.info_type);
    this.infoClassName = rootView.findViewById(R.id.info_class_name);
    this.infoMethodName = rootView.findViewById(R.id.info_method_name);
    this.infoLineName = rootView.findViewById(R.id.info_line_name);
    this.infoCause = rootView.findViewById(R.id.info_cause_);
    this.infoStackTrace = rootView.findViewById(R.id.info_stackTrace);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the view is detached and its root layout attributes have no
    // parent to apply to.
    return new CrashInfoBinding(inflater.inflate(R.layout.activity_crash_info_layout, null, false));
  }
}
