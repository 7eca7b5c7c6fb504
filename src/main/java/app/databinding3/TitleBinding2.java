/*
 * Binds a layout with one title under a ConstraintLayout root, and has no variables. mapBindings
 * fills two slots, the root at 0 and the title TextView at 1. The private constructor passes the
 * TextView to SingleTextBinding and keeps the root, while the dirty flag only records a pending
 * full rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class TitleBinding2 extends SingleTextBinding  {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title_tv, 1);
  }

  /**
   * Replaced by 0x1 in the constructor's invalidateAll and cleared by executeBindings.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout root;

  public TitleBinding2(@NonNull DataBindingComponent _bindingComponent, @NonNull View root) {
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 2, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions, so the pass only clears the flag.
      this.dirtyFlags = 0;
    }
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
        // 0x1 is the only bit; requestRebind schedules the pass instead of running it now.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private TitleBinding2(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    super(_bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.root = (ConstraintLayout) bindings[0];
    // Clears the root's tag and then links the root view to this binding.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
