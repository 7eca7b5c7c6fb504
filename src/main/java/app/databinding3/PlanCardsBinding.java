/*
 * Holds four icons and four constraint layouts, numbered one to four, as final fields set once by
 * the subclass constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlanCardsBinding extends ViewDataBinding {
  /**
   * Arguments interleave icons and layouts (iconOne, iconTwo, layoutOne, iconThree, layoutTwo,
   * iconFour, layoutThree, layoutFour), so each must match its position, not its number.
   */
  protected PlanCardsBinding(Object component, View root, int flags,
                              ImageView iconOne, ImageView iconTwo, ConstraintLayout layoutOne,
                              ImageView iconThree, ConstraintLayout layoutTwo, ImageView iconFour,
                              ConstraintLayout layoutThree, ConstraintLayout layoutFour) {
    super(component, root, flags);
    this.iconOne = iconOne; this.iconTwo = iconTwo; this.layoutOne = layoutOne;
    this.iconThree = iconThree; this.layoutTwo = layoutTwo; this.iconFour = iconFour;
    this.layoutThree = layoutThree; this.layoutFour = layoutFour;
  }

  public final ImageView iconOne;
  public final ImageView iconTwo;
  public final ConstraintLayout layoutOne;
  public final ImageView iconThree;
  public final ConstraintLayout layoutTwo;
  public final ImageView iconFour;
  public final ConstraintLayout layoutThree;
  public final ConstraintLayout layoutFour;
}
