/*
 * Abstract holder for a welcome title layout, with its container, the welcome text, the TextView
 * courseNameIv and an image as public final fields, each set once by a subclass constructor.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WelcomeTitleBinding extends ViewDataBinding {
  public final TextView courseNameIv;

  public final ImageView testbookSelectIv;

  public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;

  public final TextView welcomeTv;

  /**
   * Arguments are stored in the order given; a subclass passes them in alphabetical field order,
   * not in slot order.
   */
  protected WelcomeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseNameIv, ImageView testbookSelectIv,
      androidx.constraintlayout.widget.ConstraintLayout titleLayout, TextView welcomeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseNameIv = courseNameIv;
    this.testbookSelectIv = testbookSelectIv;
    this.titleLayout = titleLayout;
    this.welcomeTv = welcomeTv;
  }
}
