/*
 * Holds typed references to the views of one layout: a title and a subtitle text, a leading image,
 * and three image-and-label slots (the first slot uses leadingIv as its image). A subclass locates
 * the views and passes them to the constructor. The constructor hands the component, root and
 * local field count to ViewDataBinding, then keeps each view in a public final field.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final ImageView leadingIv;

  @NonNull
  public final TextView firstLabelTv;

  @NonNull
  public final ImageView secondIv;

  @NonNull
  public final TextView secondLabelTv;

  @NonNull
  public final ImageView thirdIv;

  @NonNull
  public final TextView thirdLabelTv;

  protected CheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, TextView subtitleTv, ImageView leadingIv, TextView firstLabelTv,
      ImageView secondIv, TextView secondLabelTv, ImageView thirdIv, TextView thirdLabelTv) {
    // The base class is set up before any field is assigned, so the base never sees a half-built
    // view set.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.leadingIv = leadingIv;
    this.firstLabelTv = firstLabelTv;
    this.secondIv = secondIv;
    this.secondLabelTv = secondLabelTv;
    this.thirdIv = thirdIv;
    this.thirdLabelTv = thirdLabelTv;
  }
}
