/*
 * Builds the unpurchased quiz row binding. A static table gives seven view ids slots 1 to 7, and
 * mapBindings fills an 8-slot array with the root in slot 0. The constructor passes all eight
 * views to the parent, root first. setBundle only stores the bundle; executeBindings reads nothing
 * and just clears the dirty flags.
 */
package app.databinding5;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class UnpurchasedQuizBindingImpl extends UnpurchasedQuizBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_cl, 1);
    sViewsWithIds.put(R.id.imageView7, 2);
    sViewsWithIds.put(R.id.quiz_title_tv, 3);
    sViewsWithIds.put(R.id.quiz_date_tv, 4);
    sViewsWithIds.put(R.id.type_text, 5);
    sViewsWithIds.put(R.id.reminder_iv, 6);
    sViewsWithIds.put(R.id.bottom_divider, 7);
  }

  public UnpurchasedQuizBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private UnpurchasedQuizBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, goes to the parent's rootLayout field, so this class keeps no separate
    // root reference. The other slots follow parameter order; for example, slot 7, the divider,
    // comes second.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // rootLayout is read from the parent's field, which the super call above has just assigned.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit set. It keeps hasPendingBindings true until the next pass.
        mDirtyFlags = 0x4L;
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
  public void setBundle(com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle Bundle) {
    this.mBundle = Bundle;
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
        // Only the bundle id is recognised; other ids return false.
        if (BR.bundle == variableId) {
            setBundle((com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
