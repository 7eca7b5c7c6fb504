/*
 * Holds final references to an allow button and a close image, set once by a subclass constructor
 * in index order 1 and 2.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the location permission sheet with allow and close actions.
 */
public abstract class PermissionDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button allowCta;

  @NonNull
  public final ImageView closeButton;

  /**
   * The button must come before the image; the shown subclass casts bindings[1] and bindings[2] in
   * that order.
   */
  protected PermissionDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button allowCta, ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowCta = allowCta;
    this.closeButton = closeButton;
  }
}
