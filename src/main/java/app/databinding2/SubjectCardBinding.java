/*
 * Binds a layout with no variables whose root is a MaterialCardView holding two TextViews and an
 * arrow ImageView. mapBindings fills 4 slots, the private constructor passes slots 3, 2 and 1 to
 * the superclass, and slot 0 is the card root. The only binding state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.select.R;

public class SubjectCardBinding extends ImageTextBinding {


  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * The title goes in slot 1, the subtitle in slot 2 and the arrow in slot 3, all below the array
   * size of 4.
   */
  private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
  static {
    SPARSE_VIEW_IDS.put(R.id.subject_title_tv, 1);
    SPARSE_VIEW_IDS.put(R.id.subject_subtitle_tv, 2);
    SPARSE_VIEW_IDS.put(R.id.arrow_iv, 3);
  }
  private final MaterialCardView cardView;
  /**
   * Starts at -1, which is nonzero, so work counts as pending until executeBindings first runs.
   */
  private long dirtyFlags = -1;
  public SubjectCardBinding(DataBindingComponent bindingComponent, View root) {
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

  private SubjectCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in reverse order, 3, 2, 1, to match the superclass parameters.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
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
