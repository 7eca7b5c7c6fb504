/*
 * Binds a group panel rooted in a LinearLayout with a title, close icon, divider and RecyclerView,
 * and no variables. The constructor maps five slots, passes slots 1 to 4 to the superclass in its
 * parameter order, keeps slot 0 as the root, clears its tag and invalidates. The other methods
 * only set, test or clear dirtyFlags.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.study_module.R;

public class GroupBinding extends AbstractGroupBinding  {

  @Nullable
  private static final IncludedLayouts INCLUDES = null;

  /**
   * Keys are view ids and values are slots in the array mapBindings returns; the constructor's
   * casts must use the same slot numbers.
   */
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    VIEWS_WITH_IDS.put(R.id.titleTv, 1);
    VIEWS_WITH_IDS.put(R.id.closeIv, 2);
    VIEWS_WITH_IDS.put(R.id.divider, 3);
    VIEWS_WITH_IDS.put(R.id.groupRv, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout groupRoot;

  private long dirtyFlags = -1L;
  public GroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
  }
  private GroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero local fields; onFieldChange below returns false for every call.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.groupRoot = (android.widget.LinearLayout) bindings[0];
    this.groupRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // Sets a single bit, so hasPendingBindings reports true until executeBindings clears it.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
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
