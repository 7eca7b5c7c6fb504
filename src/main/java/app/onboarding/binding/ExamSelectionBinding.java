/*
 * Builds a binding for an exam selection card from an inflated view tree. mapBindings fills an
 * eleven-slot array, and the private constructor casts slots into the ExamCardBinding fields and
 * keeps the outer ConstraintLayout privately. It then clears both layouts' tags, records this
 * binding on the root and requests a rebind. No variables or observables exist, so executeBindings
 * only clears the dirty flag.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.onboarding.R;

public class ExamSelectionBinding extends ExamCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
    // Slots 0 and 1 have no entry here, so mapBindings fills them from the views' binding tags
    // instead of by id. Slot 0 becomes containerLayout and slot 1 the private rootLayout.
    sViewsWithIds.put(R.id.horizontal_divider, 2);
    sViewsWithIds.put(R.id.card_view, 3);
    sViewsWithIds.put(R.id.close_iv, 4);
    sViewsWithIds.put(R.id.lottie_View, 5);
    sViewsWithIds.put(R.id.heading, 6);
    sViewsWithIds.put(R.id.sub_heading, 7);
    sViewsWithIds.put(R.id.exams_selected_tv, 8);
    sViewsWithIds.put(R.id.continue_tv, 9);
    sViewsWithIds.put(R.id.finish_onboarding_iv, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings is true until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public ExamSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 11 covers slots 0 through 10, the last being finish_onboarding_iv.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @SuppressWarnings("unchecked")
  private ExamSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Several field names differ from their ids: continue_tv becomes ctaTv, exams_selected_tv
    // becomes footerTv, finish_onboarding_iv becomes thumbnailIv, heading becomes titleTv and
    // sub_heading becomes subtitleTv.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Both layouts were found through their binding tags, so both tags are cleared before
    // setRootTag stores this binding on root.
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound.
    return false;
  }
}
