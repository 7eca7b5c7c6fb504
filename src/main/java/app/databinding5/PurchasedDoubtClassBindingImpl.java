/*
 * Fills the doubt-class row binding from its layout. A static table maps eleven view ids to slots
 * 1 to 11, mapBindings fills a 12-slot array, and the constructor passes those views to the parent
 * in its parameter order. The bundle and presenter setters only store their values;
 * executeBindings reads neither and just clears the dirty flags.
 */
package app.databinding5;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class PurchasedDoubtClassBindingImpl extends PurchasedDoubtClassBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are positions in the bindings array. Slot 0 holds the root layout, which has no
    // entry in this table.
    sViewsWithIds.put(R.id.item_cl, 1);
    sViewsWithIds.put(R.id.imageView7, 2);
    sViewsWithIds.put(R.id.doubt_class_title_tv, 3);
    sViewsWithIds.put(R.id.module_tag, 4);
    sViewsWithIds.put(R.id.live_tag, 5);
    sViewsWithIds.put(R.id.download_state_view, 6);
    sViewsWithIds.put(R.id.doubt_class_date_tv, 7);
    sViewsWithIds.put(R.id.barrier1, 8);
    sViewsWithIds.put(R.id.reschedule_tv, 9);
    sViewsWithIds.put(R.id.seen_iv, 10);
    sViewsWithIds.put(R.id.bottom_divider, 11);
  }
  // views
  private final ConstraintLayout rootLayout;

  public PurchasedDoubtClassBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private PurchasedDoubtClassBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the parent's parameter order: slot 8, the barrier, comes first and slot
    // 11, the divider, second. A slot whose view type differs from its cast would throw here.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[8]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setPresenter(java.lang.Object Presenter) {
    // Stores the presenter only; it sets no dirty bit and requests no rebind.
    this.mPresenter = Presenter;
  }

  @Override
  public void setBundle(com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle Bundle) {
    this.mBundle = Bundle;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x8 is set. That is enough to make hasPendingBindings true until the next pass
        // clears it.
        mDirtyFlags = 0x8L;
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
        // Only the bundle id is accepted. Any other id, including the presenter's, returns false,
        // so the caller knows this binding did not take the value.
        if (BR.bundle == variableId) {
            setBundle((com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
