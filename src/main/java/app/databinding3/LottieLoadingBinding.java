/*
 * Abstract holder for a layout with a Lottie animation, a RecyclerView, a ConstraintLayout and a
 * Button; the constructor forwards the binding component, root and field count to ViewDataBinding
 * and stores each view in a public final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLoadingBinding extends ViewDataBinding {
  public final Button actionButton;

  public final LottieAnimationView lottieView;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  /**
   * The button comes last in the parameter list although its field is declared first.
   */
  protected LottieLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView, RecyclerView recyclerView, ConstraintLayout rootLayout,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }
}
