/*
 * Binds an exam-questions layout whose ConstraintLayout at slot 1 contains an included divider
 * layout, bound as a SingleViewBinding. The constructor maps seven slots, hands them to the
 * superclass with one local field, registers the included binding as contained, clears view tags
 * and invalidates. Each lifecycle method handles its own dirtyFlags and then forwards to the
 * included binding, so a rebind here also rebinds the divider.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class ExamQuestionsBinding extends AbstractExamQuestionsBinding  {

  @Nullable
  private static final IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDES = new IncludedLayouts(7);
    // Slot 1 is the parent view that holds the include; the included binding is stored at slot 2,
    // which is cast to SingleViewBinding below.
    INCLUDES.setIncludes(1,
            new String[] {"divider_horizontal"},
            new int[] {2},
            new int[] {R.layout.divider_horizontal});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(com.dornerio.study_module.R.id.exam_category_iv, 3);
    VIEWS_WITH_IDS.put(com.dornerio.study_module.R.id.exam_category_tv, 4);
    VIEWS_WITH_IDS.put(com.dornerio.study_module.R.id.questions_count_tv, 5);
    VIEWS_WITH_IDS.put(com.dornerio.study_module.R.id.go_ahead_iv, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long dirtyFlags = -1L;
  public ExamQuestionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
  }
  private ExamQuestionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (app.layouts.SingleViewBinding) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Makes this binding the container of the included one; this runs before invalidateAll, which
    // calls into singleView.
    setContainedBinding(this.singleView);
    this.questionsLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Pending work in the included divider counts as pending here, even when this binding's own
    // flags are zero.
    if (singleView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Writes 2 (bit 1) rather than the 1 used by the bindings here with no local field; any
      // nonzero value still reads as pending.
      dirtyFlags = 2L;
    }
    singleView.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(singleView);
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
