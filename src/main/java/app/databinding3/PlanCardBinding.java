/*
 * Keeps final references to a price text, an image, a ConstraintLayout container, a title, a
 * divider and an icon, each assigned once after ViewDataBinding is set up.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlanCardBinding extends ViewDataBinding {

  public final TextView priceText;
  public final ImageView planImage;
  public final ConstraintLayout planContainer;
  public final TextView planTitleText;
  public final View planDivider;
  /**
   * Typed as AppCompatImageView, unlike planImage, so only that subclass can be passed here.
   */
  public final AppCompatImageView planIcon;
  protected PlanCardBinding(Object bindingComponent, View root, int localFieldCount,
      TextView priceText, ImageView planImage, ConstraintLayout planContainer,
      TextView planTitleText, View planDivider, AppCompatImageView planIcon) {
    super(bindingComponent, root, localFieldCount);

    this.priceText = priceText;
    this.planImage = planImage;
    this.planContainer = planContainer;
    this.planTitleText = planTitleText;
    this.planDivider = planDivider;
    this.planIcon = planIcon;
  }

     }
