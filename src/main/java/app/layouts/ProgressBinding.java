/*
 * Keeps references to a progress bar, its label text and two layouts, each set once by the
 * constructor and never reassigned.
 */
package app.layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final TextView labelTv;

  public final ProgressBar progressBar;

  public final RelativeLayout rootLayout;

  /**
   * progressBar comes first and rootLayout second, unlike the field order, so subclasses must
   * follow this parameter order.
   */
  protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RelativeLayout rootLayout, TextView labelTv,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.labelTv = labelTv;
    this.contentLayout = contentLayout;
  }
}
