/*
 * Binds a layout with no variables by filling the fields of FragmentSavedNotesListBinding from a
 * 4-slot array built by mapBindings. The root ConstraintLayout is slot 0 and is kept only by the
 * base class, so this class has no root field of its own. The only binding state is a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class TestbookPassBinding extends FragmentSavedNotesListBinding {


  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
  static {
    SPARSE_VIEW_IDS.put(R.id.testbook_pass_iv, 1);
    SPARSE_VIEW_IDS.put(R.id.testbook_pass_heading_tv, 2);
    SPARSE_VIEW_IDS.put(R.id.testbook_pass_description_tv, 3);
  }
  /**
   * Starts at -1, which is nonzero, so work counts as pending until executeBindings first runs.
   */
  private long dirtyFlags = -1;
  public TestbookPassBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_VIEW_IDS));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private TestbookPassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With the base parameter order, rootLayout gets slot 0, titleView slot 3, subtitleView slot 2
    // and imageView slot 1.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        );
    // Clears the tag on the inherited rootLayout, which was set by the base constructor just
    // above.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
