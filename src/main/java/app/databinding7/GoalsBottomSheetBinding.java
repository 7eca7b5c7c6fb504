/*
 * Binds the goals bottom-sheet layout, which declares no variables, to the typed fields of
 * AnnouncementBaseBinding. mapBindings fills a five-slot array with the LinearLayout root at slot
 * 0 and four id-mapped views at slots 1 to 4. The private constructor passes those four views to
 * the parent and keeps the root in its own field. After that the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_tb_super.R;

public class GoalsBottomSheetBinding extends AnnouncementBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.goals_bottom_sheet, 1);
    sViewsWithIds.put(R.id.header_bar, 2);
    sViewsWithIds.put(R.id.prompt_tv, 3);
    sViewsWithIds.put(R.id.announcement_tv, 4);
  }

  // views
  private final LinearLayout rootLayout;

  public GoalsBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private GoalsBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes, in this order, the announcement_tv view (slot 4), goals_bottom_sheet (slot 1),
    // header_bar (slot 2, taken as a plain View) and prompt_tv (slot 3).
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (View) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
