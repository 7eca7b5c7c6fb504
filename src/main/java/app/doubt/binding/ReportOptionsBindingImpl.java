/*
 * Concrete binding for the report menu layout. Ids are mapped once into an array of eleven slots,
 * the views go to the parent constructor, and the root layout is kept here. There are no variables
 * or observable fields, so binding work is limited to the dirty flag.
 */
package app.doubt.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_doubt.R;

public class ReportOptionsBindingImpl extends ReportOptionsBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  /**
   * Slots 1 to 10 are the indexes the constructor casts use; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.report_layout, 1);
    viewIdMap.put(R.id.imageView2, 2);
    viewIdMap.put(R.id.textView4, 3);
    viewIdMap.put(R.id.block_user_layout, 4);
    viewIdMap.put(R.id.block_user_iv, 5);
    viewIdMap.put(R.id.block_user_tv, 6);
    viewIdMap.put(R.id.delete_layout, 7);
    viewIdMap.put(R.id.delete_iv, 8);
    viewIdMap.put(R.id.delete_tv, 9);
    viewIdMap.put(R.id.report_group, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long dirtyFlags = -1;

  public ReportOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Pending from construction until executeBindings clears the flag to 0.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * Sets the flag to 1 before requestRebind, so hasPendingBindings reports true until the
   * scheduled pass runs.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
  private ReportOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, the title text comes from bindings[3] (textView4) and the group from
    // bindings[10]. These indexes must stay in step with viewIdMap.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[6]
        , (ImageView) bindings[8]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[9]
        , (ImageView) bindings[2]
        , (Group) bindings[10]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
