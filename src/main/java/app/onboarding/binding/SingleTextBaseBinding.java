/*
 * Holds the one subcategory title view for subclasses such as SubcategoryTitleBinding, which pass
 * it in from slot 1 of their mapped bindings; the field is fixed once constructed.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of a single subcategory title.
 */
public abstract class SingleTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView onboardingSubcategoryTitleTv;

  protected SingleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView onboardingSubcategoryTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingSubcategoryTitleTv = onboardingSubcategoryTitleTv;
  }
}
