/*
 * Concrete binding for the feedback form layout. Views are found once through viewIdMap and passed
 * to the parent in its parameter order, and the root constraint layout is kept here. With no
 * variables or observed fields, executeBindings only clears the dirty flag.
 */
package app.doubt.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_doubt.R;

public class FeedbackFormBindingImpl extends FeedbackFormBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  /**
   * Ids map to slots 1 to 9 in the bindings array; slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.feedback_text, 1);
    viewIdMap.put(R.id.line_separate, 2);
    viewIdMap.put(R.id.feedback_rg, 3);
    viewIdMap.put(R.id.incom_explan, 4);
    viewIdMap.put(R.id.incom_sol, 5);
    viewIdMap.put(R.id.other_r, 6);
    viewIdMap.put(R.id.other_r_text, 7);
    viewIdMap.put(R.id.loading, 8);
    viewIdMap.put(R.id.send_feedback, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long dirtyFlags = -1;

  public FeedbackFormBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 10 slots cover the root plus the nine mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Returns true from creation until the first executeBindings, because dirtyFlags starts at -1
   * and invalidateAll sets it to 1.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
  private FeedbackFormBindingImpl(@Nullable DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes the slot assigned in viewIdMap, for example bindings[3] for the radio group
    // and bindings[9] for the send button. Any change to the map must be matched here.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (TextView) bindings[1]
        , (RadioButton) bindings[4]
        , (RadioButton) bindings[5]
        , (View) bindings[2]
        , (ProgressBar) bindings[8]
        , (RadioButton) bindings[6]
        , (EditText) bindings[7]
        , (FrameLayout) bindings[9]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root view's tag after mapping; setRootTag then links the root back to this
    // binding.
    this.rootLayout.setTag(null);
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
