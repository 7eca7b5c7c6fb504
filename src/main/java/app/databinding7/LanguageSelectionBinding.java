/*
 * Binds the language-selection bottom sheet, a layout without variables, to ImageRecyclerBinding's
 * fields. mapBindings fills a six-slot array with the LinearLayout root at slot 0 and five
 * id-mapped views at slots 1 to 5. The private constructor passes those five views to the parent,
 * keeps the root in its own field and marks everything dirty; executeBindings then only clears the
 * dirty flag.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base_tb_super.R;

public class LanguageSelectionBinding extends ImageRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.language_selection_bottomsheet, 1);
    sViewsWithIds.put(R.id.prompt_tv, 2);
    sViewsWithIds.put(R.id.close_iv, 3);
    sViewsWithIds.put(R.id.view, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  // views
  private final LinearLayout rootLayout;

  public LanguageSelectionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LanguageSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // imageView gets close_iv (slot 3), container gets language_selection_bottomsheet (slot 1),
    // titleTv gets prompt_tv (slot 2), recyclerView gets recycler_view (slot 5) and separator gets
    // the plain View whose id is view (slot 4).
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[5]
        , (View) bindings[4]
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

  /**
   * True from construction until the first executeBindings, because the constructor's
   * invalidateAll leaves the flag at 1.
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
