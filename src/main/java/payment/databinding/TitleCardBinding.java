/*
 * Base binding for a card layout with a container, an image, a triangle image, a title and a
 * subtitle. TitleCardBindingImpl finds these views and passes them in. The constructor sets up
 * ViewDataBinding and stores each view in a public final field.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final ImageView triangleIv;

  @NonNull
  public final TextView titleTv;

  protected TitleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerCl, ImageView ivImg, TextView subtitleTv, ImageView triangleIv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCl = containerCl;
    this.ivImg = ivImg;
    this.subtitleTv = subtitleTv;
    this.triangleIv = triangleIv;
    this.titleTv = titleTv;
  }
}
