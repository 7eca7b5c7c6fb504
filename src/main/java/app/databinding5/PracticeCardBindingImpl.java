/*
 * Wires a practice card layout to AbstractProgressCardBinding. A static table maps sixteen view
 * ids to array slots, mapBindings fills a 17-slot array from the inflated root, and the private
 * constructor hands those views to the parent in its parameter order. The card binds no variables,
 * so setVariable rejects every id and executeBindings only clears the dirty flags.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class PracticeCardBindingImpl extends AbstractProgressCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id gets the slot it will occupy in the bindings array. Slot 0 is left for the root
    // layout, so the numbering starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.number_oval_iv, 1);
    sViewsWithIds.put(R.id.locked_iv, 2);
    sViewsWithIds.put(R.id.timeline_iv, 3);
    sViewsWithIds.put(R.id.entity_count_tv, 4);
    sViewsWithIds.put(R.id.practice_item_cv, 5);
    sViewsWithIds.put(R.id.practice_logo_cv, 6);
    sViewsWithIds.put(R.id.practice_logo_cl, 7);
    sViewsWithIds.put(R.id.practice_logo_iv, 8);
    sViewsWithIds.put(R.id.entity_type_tv, 9);
    sViewsWithIds.put(R.id.practice_name_tv, 10);
    sViewsWithIds.put(R.id.practice_count_time_tv, 11);
    sViewsWithIds.put(R.id.start_activity_cl, 12);
    sViewsWithIds.put(R.id.practice_cta, 13);
    sViewsWithIds.put(R.id.start_entity_iv, 14);
    sViewsWithIds.put(R.id.auto_start_timer_cl, 15);
    sViewsWithIds.put(R.id.quiz_start_pb, 16);
  }
  // views
  private final ConstraintLayout rootLayout30;

  public PracticeCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 17 is the array size: the root in slot 0 plus the sixteen slots from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private PracticeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order; for example, slot
    // 15, the auto-start timer layout, goes first. Moving a slot to a parameter of another view
    // type would throw at its cast when the binding is built.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ProgressBar) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.ImageView) bindings[14]
        , (android.view.View) bindings[3]
        );
    this.rootLayout30 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout30.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses. It keeps hasPendingBindings true until the next
        // pass.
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
      // Clearing the flags is all a pass does here, because no view takes a bound value.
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
