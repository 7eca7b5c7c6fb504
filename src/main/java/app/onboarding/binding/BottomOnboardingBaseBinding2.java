/*
 * Holds typed, final references to the eight views of a bottom onboarding layout, so callers can
 * use them without looking them up. A concrete subclass finds the views and passes them once
 * through the constructor, and the fields never change after that.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomOnboardingBaseBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout containerFl;

  @NonNull
  public final ConstraintLayout continueLayout;

  @NonNull
  public final TextView continueTv;

  @NonNull
  public final TextView ctaTv;

  @NonNull
  public final View lowerDivider;

  @NonNull
  public final TextView selectedExamCountTv;

  @NonNull
  public final ImageView upIv;

  /**
   * Views arrive in this parameter order, not in the field order above, so a subclass must put
   * each view in the slot that matches its name. _localFieldCount is the number of observable
   * fields the parent ViewDataBinding tracks.
   */
  protected BottomOnboardingBaseBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomLayout, FrameLayout containerFl,
      ConstraintLayout continueLayout, TextView continueTv, TextView ctaTv, View lowerDivider,
      TextView selectedExamCountTv, ImageView upIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.containerFl = containerFl;
    this.continueLayout = continueLayout;
    this.continueTv = continueTv;
    this.ctaTv = ctaTv;
    this.lowerDivider = lowerDivider;
    this.selectedExamCountTv = selectedExamCountTv;
    this.upIv = upIv;
  }
}
