package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.beltetix.hila.R;

/**
 * Holds the views of activity_crash_info_layout. Every field is non-null once bind() returns,
 * because bind() throws instead of leaving a view unset.
 */
public final class CrashInfoBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView infoCause;

  @NonNull
  public final TextView infoClassName;

  @NonNull
  public final TextView infoLineName;

  @NonNull
  public final TextView infoMethodName;

  @NonNull
  public final TextView infoStackTrace;

  @NonNull
  public final TextView infoThread;

  @NonNull
  public final TextView infoType;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvLineNumber;

  @NonNull
  public final TextView tvLineStackTrace;

  @NonNull
  public final TextView tvMethodName;

  @NonNull
  public final TextView tvThread;

  @NonNull
  public final TextView tvType;

  private CrashInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextView infoCause,
      @NonNull TextView infoClassName, @NonNull TextView infoLineName,
      @NonNull TextView infoMethodName, @NonNull TextView infoStackTrace,
      @NonNull TextView infoThread, @NonNull TextView infoType, @NonNull TextView tvClassName,
      @NonNull TextView tvLineNumber, @NonNull TextView tvLineStackTrace,
      @NonNull TextView tvMethodName, @NonNull TextView tvThread, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.infoCause = infoCause;
    this.infoClassName = infoClassName;
    this.infoLineName = infoLineName;
    this.infoMethodName = infoMethodName;
    this.infoStackTrace = infoStackTrace;
    this.infoThread = infoThread;
    this.infoType = infoType;
    this.tvClassName = tvClassName;
    this.tvLineNumber = tvLineNumber;
    this.tvLineStackTrace = tvLineStackTrace;
    this.tvMethodName = tvMethodName;
    this.tvThread = tvThread;
    this.tvType = tvType;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent. The caller adds getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so layout params still come from parent. When attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_crash_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashInfoBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the first view that was
    // missing. Lookups run in field order, and the first miss stops the rest.
    int id;
    missingId: {
      id = R.id.info_cause_;
      TextView infoCause = rootView.findViewById(id);
      if (infoCause == null) {
        break missingId;
      }

      id = R.id.info_class_name;
      TextView infoClassName = rootView.findViewById(id);
      if (infoClassName == null) {
        break missingId;
      }

      id = R.id.info_line_name;
      TextView infoLineName = rootView.findViewById(id);
      if (infoLineName == null) {
        break missingId;
      }

      id = R.id.info_method_name;
      TextView infoMethodName = rootView.findViewById(id);
      if (infoMethodName == null) {
        break missingId;
      }

      id = R.id.info_stackTrace;
      TextView infoStackTrace = rootView.findViewById(id);
      if (infoStackTrace == null) {
        break missingId;
      }

      id = R.id.info_thread;
      TextView infoThread = rootView.findViewById(id);
      if (infoThread == null) {
        break missingId;
      }

      id = R.id.info_type;
      TextView infoType = rootView.findViewById(id);
      if (infoType == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_line_number;
      TextView tvLineNumber = rootView.findViewById(id);
      if (tvLineNumber == null) {
        break missingId;
      }

      id = R.id.tv_line_stackTrace;
      TextView tvLineStackTrace = rootView.findViewById(id);
      if (tvLineStackTrace == null) {
        break missingId;
      }

      id = R.id.tv_method_name;
      TextView tvMethodName = rootView.findViewById(id);
      if (tvMethodName == null) {
        break missingId;
      }

      id = R.id.tv_thread;
      TextView tvThread = rootView.findViewById(id);
      if (tvThread == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView. Binding any other view type throws
      // ClassCastException.
      return new CrashInfoBinding((NestedScrollView) rootView, infoCause, infoClassName,
          infoLineName, infoMethodName, infoStackTrace, infoThread, infoType, tvClassName,
          tvLineNumber, tvLineStackTrace, tvMethodName, tvThread, tvType);
    }
    // Reports the missing view by its full resource name, not by its raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
