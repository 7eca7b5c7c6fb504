/*
 * Keeps references to a Lottie animation view, two ConstraintLayouts, and the title, icon and
 * message of an empty state, all set once after ViewDataBinding is initialised.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieEmptyStateBinding extends ViewDataBinding {

  /**
   * LottieAnimationView comes from the Lottie library; the caller must pass that class, not a
   * plain ImageView.
   */
  public final LottieAnimationView animation;
  /**
   * Both layouts share the ConstraintLayout type, so swapping the emptyLayout and contentLayout
   * arguments compiles without error.
   */
  public final ConstraintLayout emptyLayout;
  public final ConstraintLayout contentLayout;
  public final TextView emptyTitleText;
  public final ImageView emptyIcon;
  public final TextView emptyMessageText;
  protected LottieEmptyStateBinding(Object bindingComponent, View root, int localFieldCount,
      LottieAnimationView animation, ConstraintLayout emptyLayout,
      ConstraintLayout contentLayout, TextView emptyTitleText, ImageView emptyIcon,
      TextView emptyMessageText) {
    super(bindingComponent, root, localFieldCount);

    this.animation = animation;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.emptyTitleText = emptyTitleText;
    this.emptyIcon = emptyIcon;
    this.emptyMessageText = emptyMessageText;
  }

     }
