/*
 * Abstract binding for a pointer item that exposes an icon, a ConstraintLayout and a title.
 * Subclasses implement setItem to accept a CourseDetailPointerItem. getItem returns mItem, which
 * stays null until a subclass assigns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem;

public abstract class PointerItemBinding extends ViewDataBinding {
  protected com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem mItem;
  public com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem getItem() { return mItem; }
  public final ImageView iconView;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;


  protected PointerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ConstraintLayout rootLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  /**
   * Implementations decide how the item reaches the views; this class only declares the contract.
   */
  public abstract void setItem(CourseDetailPointerItem item);
}
