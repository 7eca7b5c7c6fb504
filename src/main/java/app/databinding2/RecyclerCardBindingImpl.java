/*
 * Binds a MaterialCardView root holding one RecyclerView found by the recycler id, and declares no
 * variables and observes no fields. The public constructor maps a two-slot array. The private one
 * passes the RecyclerView to the RecyclerCardParentBinding constructor, keeps the root card, tags
 * it and marks the binding dirty. executeBindings only clears that mark.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.select.R;

public class RecyclerCardBindingImpl extends RecyclerCardParentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 1);
  }
  private final MaterialCardView cardRoot;

  public RecyclerCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 2 slots: the card root at 0 and the recycler at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private RecyclerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // The root is cast to MaterialCardView, so a layout whose root is another type would fail this
    // cast at construction.
    this.cardRoot = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.cardRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  /**
   * All bits start set, and the constructor's invalidateAll then sets the value to 1. Any nonzero
   * value means pending.
   */
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
