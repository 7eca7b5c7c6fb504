/*
 * Stores the container layout and banner image handed over by a subclass after ViewDataBinding is
 * constructed. The fields are final, so they hold the same view objects for the binding's
 * lifetime.
 */
package app.lorvelin;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SaleBannerBindingBase extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView saleBanner;

  protected SaleBannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView saleBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.saleBanner = saleBanner;
  }
}
