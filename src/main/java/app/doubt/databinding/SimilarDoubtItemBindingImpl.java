/*
 * Binds a similar-doubt row: the root at slot 0, the icon at 1 and the text at 2. mapBindings
 * finds them once and the constructor casts them into the base fields. The binding accepts no
 * variables and watches no fields, so its only state is mDirtyFlags. invalidateAll sets that flag
 * to 1 and requests a rebind, and executeBindings clears it.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class SimilarDoubtItemBindingImpl extends BaseSimilarDoubtItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.similarDoubtIv, 1);
    sViewsWithIds.put(R.id.similar_doubt_tv, 2);
  }

  private long mDirtyFlags = -1L;

  public SimilarDoubtItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 is the slot count: the root plus the two ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings use.
   */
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
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private SimilarDoubtItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],(ImageView) bindings[1],(TextView) bindings[2]);

    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the fresh binding as pending so its first execution clears the flag.
    invalidateAll();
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
