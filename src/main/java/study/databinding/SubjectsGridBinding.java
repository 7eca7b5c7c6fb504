/*
 * Binds a subjects-grid layout: a ConstraintLayout root holding a view with id view, question text
 * and a grid RecyclerView, with no variables. The constructor maps four slots, passes slots 2, 3
 * and 1 to the superclass, keeps slot 0 as the root, clears its tag and invalidates. The other
 * methods just set, test or clear dirtyFlags.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.study_module.R;

public class SubjectsGridBinding extends AbstractQuestionBinding  {

  @Nullable
  private static final IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    VIEWS_WITH_IDS.put(R.id.view, 1);
    VIEWS_WITH_IDS.put(R.id.question_tv, 2);
    VIEWS_WITH_IDS.put(R.id.subjects_grid_rv, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout subjectsRoot;

  private long dirtyFlags = -1L;
  public SubjectsGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }
  private SubjectsGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is text, grid, then separator, which matches the superclass parameters rather than
    // the slot numbers.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.view.View) bindings[1]
        );
    this.subjectsRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.subjectsRoot.setTag(null);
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
      // With no variables to bind, this flag is the only thing executeBindings has to reset.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flag; no view work follows, so a rebind only resets this state.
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
