/*
 * Binds a bottom-sheet dialog layout rooted at a CoordinatorLayout. Eight id-tagged views are
 * located once and passed to the base class. There are no variables or expressions, so binding
 * work is limited to clearing a dirty flag. The public constructor runs mapBindings over the
 * inflated root. The private one casts each array slot to its view type, then marks the binding
 * dirty and requests a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.select.R;

public class CounsellorDialogBinding extends ButtonSheetBindingBase  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its array slot. Slots 1 to 8 are used and the root takes slot 0, so
    // mapBindings needs 9 slots; for example, download_curriculum_button lands in slot 8 and is
    // cast to Button.
    sViewsWithIds.put(R.id.req_call_success_dialog_cl, 1);
    sViewsWithIds.put(R.id.close_dialog, 2);
    sViewsWithIds.put(R.id.bottom_sheet_mcv, 3);
    sViewsWithIds.put(R.id.bottom_sheet_cl, 4);
    sViewsWithIds.put(R.id.counsellor_iv, 5);
    sViewsWithIds.put(R.id.heading_tv, 6);
    sViewsWithIds.put(R.id.sub_heading_tv, 7);
    sViewsWithIds.put(R.id.download_curriculum_button, 8);
  }

  private long mDirtyFlags = -1L;
  public CounsellorDialogBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
  }
  private CounsellorDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (ConstraintLayout) bindings[4]
        , (MaterialCardView) bindings[3]
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        , (Button) bindings[8]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (CoordinatorLayout) bindings[0]
        , (TextView) bindings[7]
        );
    // The root (slot 0) is held only through the inherited coordinatorLayout field, and clearing
    // its tag removes the marker the layout set on it for binding.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // rebind after bindings provided to views with listeners
    this.invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
