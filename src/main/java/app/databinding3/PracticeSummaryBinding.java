/*
 * Binds a practice summary screen inside a NestedScrollView, with a progress-bar layout included
 * inside its ConstraintLayout container. mapBindings fills eleven slots: the ids from viewIdMap go
 * to slots 3 to 10 and the included ProgressBinding to slot 2. The private constructor hands these
 * to ButtonCardBinding. The binding has no variables of its own, so passes, pending checks and
 * invalidation mainly forward to the nested progress binding.
 */
package app.databinding3;

import app.layouts.ProgressBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.ui.R;


public class PracticeSummaryBinding extends ButtonCardBinding  {
  /**
   * Describes the one include: the view in slot 1 hosts the progress_bar layout, and its binding
   * goes to slot 2.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;

  /**
   * The constructor's invalidateAll sets this to 0x2, and executeBindings clears it.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final NestedScrollView scrollView;

  static {
    // 11 is the total slot count and matches the size passed to mapBindings.
    includes = new ViewDataBinding.IncludedLayouts(11);
    // The included layout comes from a different R class than the view ids below, which use the
    // fully qualified app R.
    includes.setIncludes(1, new String[] {"progress_bar"}, new int[] {2}, new int[] {R.layout.progress_bar});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.dornerio.tbapp.R.id.practice_item_cv, 3);
    viewIdMap.put(com.dornerio.tbapp.R.id.count_tv, 4);
    viewIdMap.put(com.dornerio.tbapp.R.id.student_tv, 5);
    viewIdMap.put(com.dornerio.tbapp.R.id.uncompleted_modules_rv, 6);
    viewIdMap.put(com.dornerio.tbapp.R.id.transparent_view, 7);
    viewIdMap.put(com.dornerio.tbapp.R.id.continue_learning_btn, 8);
    viewIdMap.put(com.dornerio.tbapp.R.id.mark_complete_tv, 9);
    viewIdMap.put(com.dornerio.tbapp.R.id.will_complete_later_tv, 10);
  }

  public PracticeSummaryBinding(@NonNull DataBindingComponent _bindingComponent,
      @NonNull View root) {
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 11, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs the nested binding's pending work in the same pass, so the include updates with its
    // host.
    ViewDataBinding.executeBindingsOn(this.progress);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending work for this one.
    if (progress.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // Invalidates the include too, so a full rebind reaches both layouts.
    progress.invalidateAll();
    requestRebind();
  }

  private PracticeSummaryBinding(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    // 1 is the local field count passed on to ViewDataBinding; the views follow the superclass
    // parameter order, not the slot order.
    super(_bindingComponent, root, 1
        , (MaterialButton) bindings[8]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[9]
        , (MaterialCardView) bindings[3]
        , (ProgressBinding) bindings[2]
        , (TextView) bindings[5]
        , (View) bindings[7]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[10]
        );
    // Clears the tag on the superclass's container view; the scroll view in slot 0 is then kept as
    // the root.
    this.container.setTag(null);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    // Marks the include as contained, so its rebind requests go through this binding.
    setContainedBinding(progress);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
