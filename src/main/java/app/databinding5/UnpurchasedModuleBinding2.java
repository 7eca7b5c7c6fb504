/*
 * Binds an unpurchased-module row that accepts one variable, the bundle, through setVariable or
 * setBundle. setBundle only stores the value in mBundle; it sets no dirty bit and requests no
 * rebind. executeBindings writes nothing to the views, so the bundle is only available to callers
 * through getBundle. Views are resolved by id into seven slots and passed to the parent's fields.
 */
package app.databinding5;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public class UnpurchasedModuleBinding2 extends AbstractUnpurchasedModuleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 6 come from these ids; slot 0 is the root, which becomes the parent's rootLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_cl, 1);
    sViewsWithIds.put(R.id.imageView7, 2);
    sViewsWithIds.put(R.id.practice_module_title_tv, 3);
    sViewsWithIds.put(R.id.practice_module_date_tv, 4);
    sViewsWithIds.put(R.id.type_text, 5);
    sViewsWithIds.put(R.id.bottom_divider, 6);
  }

  private long mDirtyFlags = -1L;

  public UnpurchasedModuleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private UnpurchasedModuleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
    );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setBundle(@Nullable UnpurchasedCourseModuleListBundle bundle) {
    this.mBundle = bundle;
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
      // Sets bit 0x4 and schedules a rebind. Since executeBindings only zeroes the flags, the bit
      // just makes hasPendingBindings true until that pass.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of another type makes the cast throw ClassCastException; any other id returns
        // false.
        if (BR.bundle == variableId) {
            setBundle((UnpurchasedCourseModuleListBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
