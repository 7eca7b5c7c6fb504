/*
 * Base binding holding four views of an animation layout: a container and a root ConstraintLayout,
 * a title TextView and a LottieAnimationView. Subclasses find them and pass them in the order
 * container, title, animation, root.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLayoutBinding extends ViewDataBinding {
  

  // views/data
  public final TextView titleView;
  public final LottieAnimationView animationView;
  public final ConstraintLayout container;
  public final ConstraintLayout rootLayout;
  protected LottieLayoutBinding(final Object bindingComponent, View root, int localFieldCount
 , ConstraintLayout container, TextView titleView, LottieAnimationView animationView, ConstraintLayout rootLayout
) {
    super(bindingComponent, root, localFieldCount);

 this.container = container;
 this.titleView = titleView;
 this.animationView = animationView;
 this.rootLayout = rootLayout;
  

  }
}
