/*
 * Connects the quiz card layout to QuizCardBinding. A static table gives sixteen view ids slots 1
 * to 16, and mapBindings fills a 17-slot array from the inflated root, with the root in slot 0.
 * The private constructor hands the views to the parent in its parameter order. No variables are
 * bound, so setVariable refuses every id and a binding pass only clears the dirty flags.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class QuizCardBindingImpl extends QuizCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The numbers are slots in the bindings array, not view ids. They must stay unique and below
    // the array size of 17 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.number_oval_iv, 1);
    sViewsWithIds.put(R.id.locked_iv, 2);
    sViewsWithIds.put(R.id.timeline_iv, 3);
    sViewsWithIds.put(R.id.entity_count_tv, 4);
    sViewsWithIds.put(R.id.quiz_item_cv, 5);
    sViewsWithIds.put(R.id.practice_logo_cv, 6);
    sViewsWithIds.put(R.id.quiz_logo_cl, 7);
    sViewsWithIds.put(R.id.quiz_logo_iv, 8);
    sViewsWithIds.put(R.id.entity_type_tv, 9);
    sViewsWithIds.put(R.id.quiz_name_tv, 10);
    sViewsWithIds.put(R.id.quiz_count_time_tv, 11);
    sViewsWithIds.put(R.id.start_activity_cl, 12);
    sViewsWithIds.put(R.id.quiz_cta, 13);
    sViewsWithIds.put(R.id.start_entity_iv, 14);
    sViewsWithIds.put(R.id.auto_start_timer_cl, 15);
    sViewsWithIds.put(R.id.quiz_start_pb, 16);
  }
  // views
  private final ConstraintLayout rootLayout41;

  public QuizCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private QuizCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent parameter order decides the argument order: slot 15, the auto-start timer layout,
    // becomes autoStartTimerLayout, and slot 6 becomes practiceLogoCard. A slot holding a view
    // type different from its cast would throw when the binding is built.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ProgressBar) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.ImageView) bindings[14]
        , (android.view.View) bindings[3]
        );
    this.rootLayout41 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout41.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit; setting it marks the whole card for a pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing the flags is the whole pass, because no view takes a bound value. Afterwards
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
