/*
 * Concrete binding that fills an eight-slot array with mapBindings. It keeps slots 0 and 1 as a
 * private CardView root and ConstraintLayout, and passes slots 2 to 7 to the base class. It
 * accepts no variables and observes no fields, so its rebind cycle only sets and clears one dirty
 * flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class SectionGroupBinding extends SectionGroupBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    // The ids fill slots 2 to 7. Slots 0 and 1 have no entry; they are the two views whose tags
    // the constructor clears.
    viewIds.put(R.id.talneVikTag, 2);
    viewIds.put(R.id.test_series_section_group_count_title_tv, 3);
    viewIds.put(R.id.test_series_section_group_title_tv, 4);
    viewIds.put(R.id.test_series_section_group_free_test_tv, 5);
    viewIds.put(R.id.leftArrow, 6);
    viewIds.put(R.id.divider4, 7);
  }
  @NonNull
  private final CardView cardRoot;
  @NonNull
  private final ConstraintLayout rootLayout;

  public SectionGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
  }
  private SectionGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base parameter order, not the slot order: slot 7 (divider4) first, then
    // 6 (leftArrow), then 2 (talneVikTag) for proTag, 3 for countTitle, 5 for freeTestText and 4
    // for titleText.
    super(bindingComponent, root, 0
        , (View) bindings[7]
        , (AppCompatImageView) bindings[6]
        , (View) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    // The casts require slot 0 to be a CardView and slot 1 a ConstraintLayout; a different type
    // throws ClassCastException.
    this.cardRoot = (CardView) bindings[0];
    this.cardRoot.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    // setRootTag records this binding on the root view before invalidateAll sets the first dirty
    // flag and requests a bind.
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

    /**
     * Every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
