/*
 * Binds a layout whose root holds an included toolbar layout and a frame container. Unlike the
 * plain row bindings, it owns a child binding. It registers the toolbar binding as contained,
 * invalidates it alongside itself, asks it for pending work, and runs it from executeBindings. As
 * a result, parent and child move through invalidate, check and execute together.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

import app.layouts.ToolbarImageBinding;

public class ContainerBindingImpl extends BaseContainerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots in all. The one include under slot 0, the root, is placed at slot 1 and uses a
    // toolbar layout taken from another module's resources.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[]{"toolbar_default_base"},
        new int[]{1},
        new int[]{com.dornerio.tbapp.ui.R.layout.toolbar_default_base});
    sViewsWithIds = new SparseIntArray();
    // The frame container lands at slot 2, after the include.
    sViewsWithIds.put(R.id.container, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings right after clearing this object's flag, so one
    // execution on the parent also refreshes the child.
    executeBindingsOn(toolbarInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The parent reports pending work when either its own flag or the toolbar's state is set. It
    // is false only when both are clean.
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks pending work, and executeBindings resets it to 0.
        mDirtyFlags = 2;
    }
    // Invalidates the toolbar first, then schedules one rebind for the parent, which reaches the
    // child through executeBindings.
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  private ContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the frame and slot 1 the toolbar binding, which mapBindings built from the include
    // table.
    super(bindingComponent, root, 1, (FrameLayout) bindings[2],(ToolbarImageBinding) bindings[1]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the toolbar binding to this one as its container before invalidateAll reaches it.
    setContainedBinding(toolbarInclude);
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
