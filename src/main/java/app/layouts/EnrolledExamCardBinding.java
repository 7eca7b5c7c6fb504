/*
 * Binds a card layout whose root is a MaterialCardView. mapBindings fills a six-slot array; the
 * private constructor passes slots 1 to 5 to the base class and keeps the root privately. With no
 * variables or observed fields, a rebind changes no views and only resets mDirtyFlags.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.ui.R;

public class EnrolledExamCardBinding extends CourseCardBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 5; slot 0 stays for the root card.
    sViewsWithIds.put(R.id.main_holder_FL, 1);
    sViewsWithIds.put(R.id.cardBg, 2);
    sViewsWithIds.put(R.id.enrolled_exam_iv, 3);
    sViewsWithIds.put(R.id.enrolled_exam_tv, 4);
    sViewsWithIds.put(R.id.pdfCount, 5);
  }

  private long mDirtyFlags = -1L;

  private final MaterialCardView cardView;

  public EnrolledExamCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private EnrolledExamCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the base constructor: for example, bindings[1], the
    // main_holder_FL frame, becomes frameLayout, and bindings[2], cardBg, becomes
    // constraintLayout.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[5]
        );
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
