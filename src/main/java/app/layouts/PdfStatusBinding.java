/*
 * Holds the views of a PDF status layout: a Lottie animation, a status text, a logo image and a
 * ready message. A concrete subclass locates these views and passes them in, and the final fields
 * then keep them for the binding's lifetime.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PdfStatusBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView pdfReadyText;

  /**
   * The subclass passes the array slots 4, 2, 3 and 1 in this parameter order, so a change to the
   * parameters must also change the slot casts there.
   */
  protected PdfStatusBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final LottieAnimationView animationView,
      @NonNull final TextView statusText, @NonNull final ImageView logoImage,
      @NonNull final TextView pdfReadyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.statusText = statusText;
    this.logoImage = logoImage;
    this.pdfReadyText = pdfReadyText;
  }
}
