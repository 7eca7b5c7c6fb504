/*
 * Eight final public view references are set once by the protected constructor: three
 * ConstraintLayout fields, two ImageViews, a header TextView, a NestedScrollableHost and a
 * PeltedorView. A subclass finds each view and passes it in.
 */
package app.databinding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentavio.peltedor.PeltedorView;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

/**
 * Holds the views of the Peltedor home layout. rootLayout is the layout root and root1 is a
 * separate child.
 */
public abstract class PeltedorHomeBinding extends ViewDataBinding {
  public final ImageView getStartedLauncher;

  public final TextView headerTitleTv;

  public final NestedScrollableHost host;

  public final ConstraintLayout rootLayout;

  /**
   * Filled from the view with the root_1 id.
   */
  public final ConstraintLayout root1;

  public final PeltedorView peltedorView;

  public final ConstraintLayout superPeltedorLayout;

  public final ImageView upDown;

  /**
   * The parameter order matches the field order; PeltedorHomeBindingImpl passes slot 0 as
   * rootLayout and slot 1 as root1, so the two ConstraintLayouts must not be swapped.
   */
  protected PeltedorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView getStartedLauncher, TextView headerTitleTv, NestedScrollableHost host,
      ConstraintLayout rootLayout, ConstraintLayout root1, PeltedorView peltedorView,
      ConstraintLayout superPeltedorLayout, ImageView upDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getStartedLauncher = getStartedLauncher;
    this.headerTitleTv = headerTitleTv;
    this.host = host;
    this.rootLayout = rootLayout;
    this.root1 = root1;
    this.peltedorView = peltedorView;
    this.superPeltedorLayout = superPeltedorLayout;
    this.upDown = upDown;
  }
}
