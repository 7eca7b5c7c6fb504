/*
 * Declares a binding that holds 28 views as public final fields: twelve TextViews, four
 * LinearLayouts, four ConstraintLayouts, three plain Views, two ImageViews, two MaterialButtons
 * and one ProgressBar. The single constructor forwards the binding component, root and local field
 * count to ViewDataBinding and stores each view argument in the field of the same name. No binding
 * logic lives here; a subclass supplies the views and the rebind behaviour.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DashboardBinding extends ViewDataBinding {
  // views
  public final ProgressBar progressBar;

  /**
   * Field names carry only a type and an ordinal, so a name says nothing about where its view sits
   * in the layout; the constructor position is the only link to it.
   */
  public final LinearLayout linearLayout;

  /**
   * Typed as plain View, like secondView and thirdView, so callers must cast before using anything
   * beyond the View API.
   */
  public final View view;

  public final MaterialButton materialButton;

  public final TextView textView;

  public final ConstraintLayout constraintLayout;

  public final View secondView;

  public final LinearLayout secondLinearLayout;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public final ConstraintLayout secondConstraintLayout;

  public final TextView fifthTextView;

  public final TextView sixthTextView;

  public final View thirdView;

  public final ImageView imageView;

  public final ConstraintLayout thirdConstraintLayout;

  public final ImageView secondImageView;

  public final TextView seventhTextView;

  public final MaterialButton secondMaterialButton;

  public final LinearLayout thirdLinearLayout;

  public final TextView eighthTextView;

  public final TextView ninthTextView;

  public final ConstraintLayout fourthConstraintLayout;

  public final TextView tenthTextView;

  public final TextView eleventhTextView;

  public final TextView twelfthTextView;

  public final LinearLayout fourthLinearLayout;

  /**
   * Parameters and fields share names and order. Because most types repeat, a subclass that passes
   * two TextViews or two LinearLayouts in swapped positions compiles fine and silently exposes
   * each view under the other's name.
   */
  protected DashboardBinding(Object bindingComponent, View root_, int localFieldCount
          , ProgressBar progressBar
          , LinearLayout linearLayout
          , View view
          , MaterialButton materialButton
          , TextView textView
          , ConstraintLayout constraintLayout
          , View secondView
          , LinearLayout secondLinearLayout
          , TextView secondTextView
          , TextView thirdTextView
          , TextView fourthTextView
          , ConstraintLayout secondConstraintLayout
          , TextView fifthTextView
          , TextView sixthTextView
          , View thirdView
          , ImageView imageView
          , ConstraintLayout thirdConstraintLayout
          , ImageView secondImageView
          , TextView seventhTextView
          , MaterialButton secondMaterialButton
          , LinearLayout thirdLinearLayout
          , TextView eighthTextView
          , TextView ninthTextView
          , ConstraintLayout fourthConstraintLayout
          , TextView tenthTextView
          , TextView eleventhTextView
          , TextView twelfthTextView
          , LinearLayout fourthLinearLayout
          ) {
    // Passes localFieldCount unchanged to ViewDataBinding, which uses it to size its tracking of
    // observed fields.
    super(bindingComponent, root_, localFieldCount);
    // Each assignment happens once and every field is final, so these view references cannot be
    // replaced after construction.
    this.progressBar = progressBar;
    this.linearLayout = linearLayout;
    this.view = view;
    this.materialButton = materialButton;
    this.textView = textView;
    this.constraintLayout = constraintLayout;
    this.secondView = secondView;
    this.secondLinearLayout = secondLinearLayout;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.secondConstraintLayout = secondConstraintLayout;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.thirdView = thirdView;
    this.imageView = imageView;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.secondImageView = secondImageView;
    this.seventhTextView = seventhTextView;
    this.secondMaterialButton = secondMaterialButton;
    this.thirdLinearLayout = thirdLinearLayout;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.fourthConstraintLayout = fourthConstraintLayout;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.twelfthTextView = twelfthTextView;
    this.fourthLinearLayout = fourthLinearLayout;
  }

}
