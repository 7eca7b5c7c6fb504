/*
 * Concrete binding for the answer layout. It finds its views once through viewIdMap and passes
 * them to the abstract parent. It tracks only a dirty flag, because no variables or observable
 * fields are bound.
 */
package app.doubt.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_doubt.R;

public class AnswerDoubtBindingImpl extends AnswerDoubtBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  /**
   * Maps layout view ids to slots in the bindings array. Slot 0 is the root, so the camera view
   * goes to slot 1 and the answer text to slot 2.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.camera_iv, 1);
    viewIdMap.put(R.id.answer_doubt_et, 2);
  }

  // dirty flag
  private long dirtyFlags = -1;

  public AnswerDoubtBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 3 sizes the bindings array for the root plus the two mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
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
  /**
   * The casts must use the same slots as viewIdMap. The closing invalidateAll marks the binding
   * dirty and requests the first rebind.
   */
  private AnswerDoubtBindingImpl(@Nullable DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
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
