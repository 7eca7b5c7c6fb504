/*
 * Base binding for an error layout with a container, an image, a line view, a title, a subtitle, a
 * retry text view, an action button and a secondary action text. PaymentErrorBindingImpl2 resolves
 * these views and passes them to the constructor. The constructor stores each view in a public
 * final field after setting up ViewDataBinding.
 */
package payment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentErrorBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerCl;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final View line;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final TextView errorSubtitleTv;

  @NonNull
  public final TextView errorTitleTv;

  /**
   * Declared as a TextView, unlike actionBtn, which is a Button.
   */
  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final TextView secondaryActionTv;

  protected PaymentErrorBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerCl, ImageView errorIv, View line, Button actionBtn,
      TextView errorSubtitleTv, TextView errorTitleTv, TextView retryBtn,
      TextView secondaryActionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCl = containerCl;
    this.errorIv = errorIv;
    this.line = line;
    this.actionBtn = actionBtn;
    this.errorSubtitleTv = errorSubtitleTv;
    this.errorTitleTv = errorTitleTv;
    this.retryBtn = retryBtn;
    this.secondaryActionTv = secondaryActionTv;
  }
}
