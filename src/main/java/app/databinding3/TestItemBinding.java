/*
 * Binds a test list item under a ConstraintLayout root: an icon, a title, a total count, a second
 * image and a progress bar. It has no variables. mapBindings fills six slots from viewIdMap. The
 * private constructor passes slots 1 to 5 to ProgressImageBinding in that class's parameter order
 * and keeps slot 0 as the root, and the dirty flag only marks a pending full rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class TestItemBinding extends ProgressImageBinding  {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.test_icon_iv, 1);
    viewIdMap.put(R.id.test_title_tv, 2);
    viewIdMap.put(R.id.test_total_count_tv, 3);
    viewIdMap.put(R.id.imageView2, 4);
    viewIdMap.put(R.id.test_progress_pb, 5);
  }

  /**
   * Overwritten to 0x1 by the constructor's invalidateAll and cleared by executeBindings.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout root;

  public TestItemBinding(@NonNull DataBindingComponent _bindingComponent,
      @NonNull View root) {
    // 6 slots: the root at 0 plus five mapped ids.
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 6, includes, viewIdMap));
  }
  private TestItemBinding(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 goes first and slot 1 second; both are AppCompatImageViews, so a swap here would
    // compile but bind the wrong view.
    super(_bindingComponent, root, 0
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (ProgressBar) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.root = (ConstraintLayout) bindings[0];
    // Clears the root's tag and then links the root view to this binding.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so this just marks the binding clean.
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
        // 0x1 is the only bit used; requestRebind schedules the pass.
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
