/*
 * Binds an eight-slot layout that has no variables and no observed fields. The constructor runs
 * mapBindings, casts every slot and passes all eight to OptionsBinding, then tags the root.
 * invalidateAll marks the binding dirty and asks for a rebind. executeBindings later resets the
 * flag to zero, and hasPendingBindings reports whether that reset is still due.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CategoryNextBinding extends OptionsBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIds;

	static {
		includes = null;
		viewIds = new SparseIntArray();
		// Each id maps to a slot in the array that mapBindings returns. Slot 0 is the root, so the
		// seven ids fill slots 1 to 7 and the array needs 8 entries.
		viewIds.put(com.dornerio.tbapp.test.R.id.include16, 1);
		viewIds.put(com.dornerio.tbapp.test.R.id.next_activity_name_cl, 2);
		viewIds.put(com.dornerio.tbapp.test.R.id.next_entity_tv, 3);
		viewIds.put(com.dornerio.tbapp.test.R.id.next_entity_iv, 4);
		viewIds.put(com.dornerio.tbapp.test.R.id.category_cl, 5);
		viewIds.put(com.dornerio.tbapp.test.R.id.category_name_tv, 6);
		viewIds.put(com.dornerio.tbapp.test.R.id.category_icon_iv, 7);
	}
	/**
	 * Any nonzero value means a rebind is due. The constructor's invalidateAll replaces this
	 * initial -1 with 0x1 before any caller can read it.
	 */
	private long dirtyFlags = -1L;

	public CategoryNextBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes,
				viewIds));
	}

	@Override
	protected void executeBindings() {
		// The same lock guards every read and write of the flag. There are no bound expressions,
		// so clearing the flag is all a rebind does.
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	private CategoryNextBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The root ConstraintLayout from slot 0 goes in sixth position. Each cast must match the
		// view type in the layout, or construction throws ClassCastException.
		super(bindingComponent, root, 0
				// views
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
				(androidx.appcompat.widget.AppCompatImageView) bindings[7],
				(android.widget.TextView) bindings[6], (android.view.View) bindings[1],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
				(android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[3]
		);
		// the root view is the inherited bottom layout
		this.bottomLayout.setTag(null);
		// Stores this binding on the root view under a keyed tag so it can be found from the view
		// later. invalidateAll then schedules the first pass.
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }
}
