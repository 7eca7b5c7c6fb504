/*
 * Concrete binding whose root is a MaterialCardView. mapBindings fills a four-slot array; slot 0
 * becomes the private card root and slots 1 to 3 go to the base class as container, image and
 * button. No variables are accepted, so invalidateAll and executeBindings just set and clear one
 * dirty flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_test_series_module.R;

public class ImproveScoreCardBinding extends ImproveScoreCardBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    // The container id maps to slot 1, the image to 2 and the button to 3. The root in slot 0 has
    // no entry here.
    viewIds.put(R.id.item_improve_your_score_with_cl, 1);
    viewIds.put(R.id.course_iv, 2);
    viewIds.put(R.id.view_course_btn, 3);
  }
  @NonNull
  private final MaterialCardView cardRoot;

  public ImproveScoreCardBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
  }
  private ImproveScoreCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is passed first because the base constructor expects the image before the container,
    // which sits in slot 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[3]
        );
    // The cast requires the layout root to be a MaterialCardView; any other root type throws
    // ClassCastException here.
    this.cardRoot = (MaterialCardView) bindings[0];
    this.cardRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with 0x1, so a new binding reports pending work until
        // its first executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false means a field change never schedules a rebind; with a local field count of
     * 0, none are observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
