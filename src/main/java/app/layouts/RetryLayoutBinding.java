/*
 * Holds a retry layout's root LinearLayout and its MaterialButton as public final fields, stored
 * as the subclass passes them, so callers can reach both without looking up ids.
 */
package app.layouts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RetryLayoutBinding extends ViewDataBinding {
  public final LinearLayout retryLayout;

  public final MaterialButton retryButton;

  protected RetryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout retryLayout, MaterialButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryLayout = retryLayout;
    this.retryButton = retryButton;
  }

}
