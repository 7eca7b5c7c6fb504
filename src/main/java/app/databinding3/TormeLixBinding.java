/*
 * Binds a notes section made of a locked-item view, a RecyclerView and an included empty-notes
 * layout, all handed to ListFooterBinding. The included layout's binding is registered as
 * contained and is forwarded every invalidate, pending-check and execute call, so this binding
 * counts as idle only when that child is idle too.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class TormeLixBinding extends ListFooterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The table is sized to the 4 slots: root 0, the locked view at 1, the include at 2 and the
    // list at 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The empty-notes layout is included directly under the root and fills slot 2, which the
    // constructor casts to TitleIconBinding.
    sIncludes.setIncludes(0, new String[] {"video_page_no_notes_state"}, new int[] {2}, new int[] {R.layout.video_page_no_notes_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_page_notes_locked_item, 1);
    sViewsWithIds.put(R.id.notes_rv, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public TormeLixBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TormeLixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field reserves bit 0, which is why invalidateAll uses 0x2.
    super(bindingComponent, root, 1
        , (TitleIconBinding) bindings[2]
        , (RecyclerView) bindings[3]
        , (View) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Contained registration makes the child's rebind requests go through this binding's
    // scheduling.
    setContainedBinding(this.headerBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the child here lets a single requested rebind refresh both levels.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A dirty child alone is enough to report pending work, even when this binding's own flag is
    // clear.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The child is run after this binding's flag is cleared, because this layout binds no views of
    // its own.
    ViewDataBinding.executeBindingsOn(this.headerBinding);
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
