/*
 * Concrete FAQ row binding with no bindable variables. It locates the arrow, question and answer
 * views by id and hands them, with the RelativeLayout root, to the parent constructor. After
 * setup, invalidateAll schedules one rebind; executeBindings sets nothing and only resets
 * mDirtyFlags to 0.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class FaqItemBinding extends AbstractFaqItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 3 come from these ids and slot 0 is the root, which matches the array size of 4
    // requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_up_down_arrow, 1);
    sViewsWithIds.put(R.id.faqQuestionTV, 2);
    sViewsWithIds.put(R.id.faqAnswerTV, 3);
  }

  private long mDirtyFlags = -1L;

  public FaqItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FaqItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The order must follow the parent's parameters: root (slot 0), answer (slot 3), question
    // (slot 2), arrow (slot 1).
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
    );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    /**
     * Returns false for every id because this binding accepts no variables, so setVariable can
     * never change this row.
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
