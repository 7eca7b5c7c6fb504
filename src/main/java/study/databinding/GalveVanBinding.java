/*
 * Binds a screen whose ConstraintLayout root holds a ShimmerFrameLayout with an included
 * placeholder layout, plus a RecyclerView and a view found by id. The constructor maps five slots,
 * passes them to the superclass with one local field, makes the placeholder binding contained,
 * clears the tags on the root and shimmer views and invalidates. Invalidation, pending checks and
 * execution each also act on the included placeholder binding.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.study_module.R;

public class GalveVanBinding extends AbstractGalveVanBinding  {

  @Nullable
  private static final IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDES = new IncludedLayouts(5);
    // The include sits inside the view at slot 1, the shimmer layout, and its binding is stored in
    // slot 3.
    INCLUDES.setIncludes(1,
            new String[] {"shimmer_study_tab_fragment"},
            new int[] {3},
            new int[] {R.layout.shimmer_study_tab_fragment});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.include8, 2);
    VIEWS_WITH_IDS.put(R.id.galveVanRv, 4);
  }

  private long dirtyFlags = -1L;
  public GalveVanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
  }
  private GalveVanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root layout and slot 1 the shimmer layout; these two are the views whose tags
    // are cleared below.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[2]
        , (study.databinding.ShimmerGalveVanFragmentBinding) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        );
    setContainedBinding(this.shimmerTabFragment);
    this.rootLayout.setTag(null);
    this.shimmerLayout.setTag(null);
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
    if (shimmerTabFragment.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    shimmerTabFragment.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // Runs the placeholder's pending bindings right after clearing this binding's flags, so both
    // are brought up to date in one pass.
    ViewDataBinding.executeBindingsOn(shimmerTabFragment);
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
