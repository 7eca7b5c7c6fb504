/*
 * Binds a frame screen with a toolbar layout included at its root. Three slots are mapped, and the
 * included binding becomes this binding's child; executeBindings, hasPendingBindings and
 * invalidateAll each forward to it. Slot 0 is kept as the private root layout, while the fragment
 * frame and the toolbar binding go to the base class.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class ToolbarDefaultBinding extends FrameCardBaseBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS;

	static {
		INCLUDES = new ViewDataBinding.IncludedLayouts(3);
		// Index 0 means the include lives directly in the root, and its binding is stored in slot
		// 1.
		INCLUDES.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1}, new int[]{R.layout.toolbar_default});
		VIEWS = new SparseIntArray();
		VIEWS.put(R.id.fragment_container_fl, 2);
	}

	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1;

	public ToolbarDefaultBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		executeBindingsOn(toolbarLayout);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (toolbarLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		toolbarLayout.invalidateAll();
		requestRebind();
	}

	private ToolbarDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (FrameLayout) bindings[2]
				, (ToolbarActivityBinding) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// The child is registered before invalidateAll, which calls toolbarLayout.invalidateAll,
		// so the child's rebind request is routed through this binding.
		setContainedBinding(this.toolbarLayout);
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
