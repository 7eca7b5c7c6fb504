/*
 * Abstract data-binding base that holds a ConstraintLayout root, two TextViews and an ImageView.
 * Each is passed in by a subclass constructor and exposed as a public final field. A subclass
 * chooses which mapped slot goes into each parameter, so the field names follow the parameter
 * order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSavedNotesListBinding extends ViewDataBinding {
  protected FragmentSavedNotesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView titleView, TextView subtitleView,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
  }

  public final ConstraintLayout rootLayout;
  public final TextView titleView;
  public final TextView subtitleView;
  public final ImageView imageView;
}
