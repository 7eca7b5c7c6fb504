/*
 * Binds the announcements host layout, which has no variables, to NestedScrollRecyclerBinding's
 * fields. mapBindings fills a four-slot array with the ConstraintLayout root at slot 0 and the ids
 * host, announcements_rv and circle_indicator_ll at slots 1 to 3. The private constructor hands
 * the three mapped views to the parent and keeps the root here; afterwards invalidateAll and
 * executeBindings only set and clear a dirty flag.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base_tb_super.R;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public class HostAnnouncementsBinding extends NestedScrollRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.host, 1);
    sViewsWithIds.put(R.id.announcements_rv, 2);
    sViewsWithIds.put(R.id.circle_indicator_ll, 3);
  }

  // views
  private final ConstraintLayout rootLayout;

  public HostAnnouncementsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HostAnnouncementsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // recyclerView gets announcements_rv (slot 2), container gets the circle_indicator_ll
    // LinearLayout (slot 3) and nestedScrollHost gets host (slot 1), which must be a
    // NestedScrollableHost or the cast throws.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (LinearLayout) bindings[3]
        , (NestedScrollableHost) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
