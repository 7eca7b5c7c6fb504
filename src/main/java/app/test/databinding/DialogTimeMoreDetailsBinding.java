/*
 * Holds the time-details dialog layout's fifteen views as public final fields and offers static
 * inflate helpers that create the layout and its binding in one call. inflate(inflater) forwards
 * to the deprecated overload with the default DataBindingComponent. That overload inflates
 * R.layout.dialog_time_more_details with no parent and returns the binding that ViewDataBinding
 * creates for it. Callers then reach each view through the fields.
 */
package app.test.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public abstract class DialogTimeMoreDetailsBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.RelativeLayout headerLayout;
  @NonNull
  public final android.widget.TextView headerText;
  @NonNull
  public final android.widget.RelativeLayout modalView;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.ImageView closeButton;
  @NonNull
  public final android.view.View shadowView;
  @NonNull
  public final android.widget.ImageView iconView;
  @NonNull
  public final android.widget.LinearLayout footerView;
  @NonNull
  public final android.widget.TextView footerText;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  @NonNull
  public final android.widget.TextView subtitleText;
  @NonNull
  public final android.widget.ImageView rightIconView;
  @NonNull
  public final android.widget.TextView valueText;
  @NonNull
  public final android.widget.RelativeLayout rootLayout;
  @NonNull
  public final android.widget.TextView detailText;

  /**
   * Takes each resolved view in a fixed order. Six are TextViews, three are ImageViews and three
   * are RelativeLayouts, so swapping two arguments of the same type would compile and silently
   * bind the wrong view to a field.
   */
  protected DialogTimeMoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout headerLayout, android.widget.TextView headerText,
      android.widget.RelativeLayout modalView, android.widget.TextView titleText,
      android.widget.ImageView closeButton, android.view.View shadowView,
      android.widget.ImageView iconView, android.widget.LinearLayout footerView,
      android.widget.TextView footerText,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      android.widget.TextView subtitleText, android.widget.ImageView rightIconView,
      android.widget.TextView valueText, android.widget.RelativeLayout rootLayout,
      android.widget.TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.modalView = modalView;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.shadowView = shadowView;
    this.iconView = iconView;
    this.footerView = footerView;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.rightIconView = rightIconView;
    this.valueText = valueText;
    this.rootLayout = rootLayout;
    this.detailText = detailText;
  }

  @NonNull
  public static DialogTimeMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds when this is called; it is null if
    // none was ever set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogTimeMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the root view gets no parent layout params and is not
    // attached, so the dialog that shows it must add it. The result type depends on the layout
    // resource resolving to this binding class.
    return ViewDataBinding.<DialogTimeMoreDetailsBinding>inflateInternal(inflater, R.layout.dialog_time_more_details, null, false, component);
  }
}
