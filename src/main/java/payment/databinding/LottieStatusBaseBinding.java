/*
 * Base binding that holds a back-arrow ImageView, a LottieAnimationView and a status TextView as
 * final fields. A subclass fills each of them once from its mapped views.
 */
package payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieStatusBaseBinding extends ViewDataBinding {
  public final ImageView backArrowIv;

  public final LottieAnimationView courseTickAv;

  public final TextView paymentSuccessful;

  /**
   * Arguments are stored in parameter order, so the subclass must pass its views in exactly that
   * order.
   */
  protected LottieStatusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowIv, LottieAnimationView courseTickAv, TextView paymentSuccessful) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowIv = backArrowIv;
    this.courseTickAv = courseTickAv;
    this.paymentSuccessful = paymentSuccessful;
  }
}
