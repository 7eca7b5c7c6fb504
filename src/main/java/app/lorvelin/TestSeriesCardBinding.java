/*
 * Binds a test series card into TestSeriesCardBindingBase using twelve slots. Slots 0 and 1 are
 * the root layout and the name layout, found through binding tags, and slots 2 to 11 are found by
 * id. The constructor reorders the mapped views into the parent's parameter order and clears tags
 * only on the two tag-found layouts. With no variables, includes or observed fields, binding
 * passes change no views, and the dirty flag only moves between 1 and 0.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

public class TestSeriesCardBinding extends TestSeriesCardBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViews;

  static {
    sIncludes = null;
    sViews = new SparseIntArray();
    // The ids cover slots 2 to 11. Slots 0 and 1 have no entry, so mapBindings fills them from
    // tags.
    sViews.put(R.id.cross_iv, 2);
    sViews.put(R.id.card_cv, 3);
    sViews.put(R.id.ts_logo_iv, 4);
    sViews.put(R.id.ts_name_tv, 5);
    sViews.put(R.id.test_series_total_test_count_tv, 6);
    sViews.put(R.id.divider, 7);
    sViews.put(R.id.test_series_section_stats_ll, 8);
    sViews.put(R.id.divider2, 9);
    sViews.put(R.id.included_in_coaching, 10);
    sViews.put(R.id.join_coaching_btn, 11);
  }

  private long mDirtyFlags = -1L;

  public TestSeriesCardBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViews));
  }

  private TestSeriesCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, the card in slot 3 is the first argument and the cross icon in slot 2 the
    // second. Each cast must match the view type in the layout, or construction fails with
    // ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.Button) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.nameLayout.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
