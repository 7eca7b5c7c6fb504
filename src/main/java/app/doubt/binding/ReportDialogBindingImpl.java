/*
 * Wraps the report dialog's layout and hands its two buttons, its reason group and its question
 * text to the base class. mapBindings fills a five-slot array by the id map, and the root comes
 * from slot 0. invalidateAll schedules a rebind whose only work is clearing the dirty flag, since
 * the layout binds no variables.
 */
package app.doubt.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_doubt.R;

/**
 * Binds layout report_doubt_dialog_fragment: the root in slot 0, then the views in the order of their fields; no variables.
 */
public class ReportDialogBindingImpl extends ReportDialogBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Both buttons share a type, so swapping slots 1 and 2 here would still compile but put the
    // cancel view into reportButton.
    viewIdMap.put(R.id.cancel_button, 1);
    viewIdMap.put(R.id.report_button, 2);
    viewIdMap.put(R.id.report_messages_group, 3);
    viewIdMap.put(R.id.report_text_view, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public ReportDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 covers slots 0 to 4 and must grow with any new slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  private ReportDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (RadioGroup) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells callers that this binding does not know the variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
