/*
 * Abstract data-binding holder for an image preview screen: a back image, a submit button, an
 * image counter text, a ViewPager2 for the images, and a nested binding, solutionLayout, for an
 * included layout.
 */
package app.doubt.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ImagePreviewBinding extends ViewDataBinding {
  public final AppCompatImageView backImageView;

  public final Button submitButton;

  /**
   * This is a child binding rather than a view, so its own views and pending state are reached
   * through it.
   */
  public final EmiHowItWorksBinding solutionLayout;

  public final TextView imagesCounterText;

  public final ViewPager2 imagePreviewPager;

  protected ImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImageView, Button submitButton, EmiHowItWorksBinding solutionLayout,
      TextView imagesCounterText, ViewPager2 imagePreviewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.submitButton = submitButton;
    this.solutionLayout = solutionLayout;
    this.imagesCounterText = imagesCounterText;
    this.imagePreviewPager = imagePreviewPager;
  }
}
