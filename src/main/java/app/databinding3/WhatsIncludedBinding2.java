/*
 * Binds a small title-and-subtitle block under a ConstraintLayout root, handing the two TextViews
 * to TitleSubtitleBinding2. There are no includes, variables or observed fields, so the dirty flag
 * is just a one-bit marker. Invalidation sets it and schedules a rebind, and a binding pass only
 * clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class WhatsIncludedBinding2 extends TitleSubtitleBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title takes slot 1 and the subtitle slot 2, and with the root at 0 that gives the 3
    // slots passed to mapBindings.
    sViewsWithIds.put(R.id.whats_included_title_tv, 1);
    sViewsWithIds.put(R.id.whats_included_subtitle_tv, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public WhatsIncludedBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WhatsIncludedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (subtitle) is passed before slot 1 (title) to match the superclass parameter order.
    // Both are TextViews, so a swap here would still compile.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The initializer has already set the flag to all ones, and this call narrows it to 0x1 and
    // schedules the first pass.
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
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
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
        // No variable id is handled, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }
}
