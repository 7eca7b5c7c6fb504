/*
 * Holds the five views of the selected-exams bottom sheet as final, non-null fields: the title,
 * the down icon, the minimize text, the target list and the continue bar. A concrete subclass
 * looks the views up and passes them to the protected constructor, which hands the root and the
 * local field count on to ViewDataBinding.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the selected-exams bottom sheet with its list and continue bar.
 */
public abstract class BottomOnboardingBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView downIcon;

  @NonNull
  public final TextView minimizeText;

  @NonNull
  public final RecyclerView targetSelectList;

  @NonNull
  public final ConstraintLayout continueCl;

  protected BottomOnboardingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView downIcon, TextView minimizeText, RecyclerView targetSelectList, ConstraintLayout continueCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.downIcon = downIcon;
    this.minimizeText = minimizeText;
    this.targetSelectList = targetSelectList;
    this.continueCl = continueCl;
  }
}
