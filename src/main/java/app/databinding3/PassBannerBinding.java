/*
 * Binds a ConstraintLayout banner with two images and a description text, and no included layouts.
 * mapBindings fills four slots, with the root in 0 and the id-mapped views in 1 to 3. The private
 * constructor passes slots 2, 1 and 3 to the base class, keeps the root, and requests a first
 * pass. No variables or observed fields exist, so bindings only clear the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PassBannerBinding extends ImagePairBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dornerio.tbapp.R.id.iv_testbook_pass, 1);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.imageView24, 2);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.tv_testbook_pass_description, 3);
  }
  // pending-change flags; all set until the first binding
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // region private constructor
  private PassBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Argument order is set by the base constructor's parameters, so slot 2 goes before slot 1
    // here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root was found through its binding tag during mapping, so the tag is cleared before
    // setRootTag marks the root with this binding.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }
  // endregion

  // region public constructor
  public PassBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  // endregion

  // region executeBindings
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  // endregion

  // region hasPendingBindings
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  // endregion

  // region invalidateAll
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the -1 from the field initialiser, so after construction the flag stays 1 until
      // the next executeBindings sets it to 0.
      dirtyFlags = 1;
    }
    requestRebind();
  }
  // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
