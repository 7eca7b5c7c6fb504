/*
 * Holds typed references to a toolbar and its back button and title text, set once by the
 * protected constructor.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final TextView titleTv;

  /**
   * In the matching binding class this is the layout's root view.
   */
  public final Toolbar toolbar;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView titleTv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }
}
