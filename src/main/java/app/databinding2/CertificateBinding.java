/*
 * Binds a layout with no variables whose root ConstraintLayout holds an ImageView and a
 * RecyclerView. mapBindings fills a 3-slot array, and the private constructor casts the slots into
 * the superclass and tags the root. The only binding state is a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.select.R;

public class CertificateBinding extends RecyclerImageBinding {


  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Sets the slot mapBindings uses for each view: the image view goes in slot 1 and the list in
   * slot 2.
   */
  private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
  static {
    SPARSE_VIEW_IDS.put(R.id.course_certificate_iv, 1);
    SPARSE_VIEW_IDS.put(R.id.certificate_item_rv, 2);
  }
  private final ConstraintLayout rootLayout;
  /**
   * Starts at -1, which is already nonzero, so work shows as pending until executeBindings first
   * runs.
   */
  private long dirtyFlags = -1;
  public CertificateBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_VIEW_IDS));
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

  private CertificateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the list before the image, so slot 2 is passed ahead of slot 1.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
