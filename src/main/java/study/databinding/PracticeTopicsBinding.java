/*
 * Binds a practice-topics layout: a ConstraintLayout root with the view whose id is
 * includeNetworkStates, a RecyclerView and a MaterialButton, all located by id, and no variables.
 * The constructor maps four slots, gives slots 1 to 3 to the superclass, keeps slot 0 as the root,
 * clears its tag and invalidates. The remaining methods just set, test or clear dirtyFlags.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.study_module.R;

public class PracticeTopicsBinding extends TopicsNavigationBinding  {

  @Nullable
  private static final IncludedLayouts INCLUDES = null;
  /**
   * There are no include entries, so includeNetworkStates is mapped only as a plain View by id,
   * not as a nested binding.
   */
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    VIEWS_WITH_IDS.put(R.id.includeNetworkStates, 1);
    VIEWS_WITH_IDS.put(R.id.practice_rv, 2);
    VIEWS_WITH_IDS.put(R.id.topicsNavigationBtn, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout practiceTopicsRoot;

  /**
   * The value -1 marks all bits dirty until invalidateAll in the constructor sets it to 1.
   */
  private long dirtyFlags = -1L;
  public PracticeTopicsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }
  private PracticeTopicsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order matches the superclass parameters: view, list, then button.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        );
    this.practiceTopicsRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.practiceTopicsRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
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
