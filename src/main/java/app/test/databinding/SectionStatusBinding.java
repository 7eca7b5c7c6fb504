/*
 * Binds a nine-slot layout with no variables. Eight id-mapped views go to SectionProgressBinding,
 * and the root ConstraintLayout is kept here. The constructor runs mapBindings, casts each slot,
 * clears the root's tag, registers the binding on the root and calls invalidateAll. After that, a
 * rebind only resets the dirty flag.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SectionStatusBinding extends SectionProgressBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIds;

	static {
		includes = null;
		viewIds = new SparseIntArray();
		// Slot numbers follow this list, not the constructor's parameter order, so the casts below
		// reorder them.
		viewIds.put(com.dornerio.tbapp.test.R.id.section_name_tv, 1);
		viewIds.put(com.dornerio.tbapp.test.R.id.section_progress_pb, 2);
		viewIds.put(com.dornerio.tbapp.test.R.id.marked_question_iv, 3);
		viewIds.put(com.dornerio.tbapp.test.R.id.marked_question_tv, 4);
		viewIds.put(com.dornerio.tbapp.test.R.id.attempted_question_iv, 5);
		viewIds.put(com.dornerio.tbapp.test.R.id.attempted_question_tv, 6);
		viewIds.put(com.dornerio.tbapp.test.R.id.unattempted_question_iv, 7);
		viewIds.put(com.dornerio.tbapp.test.R.id.unattempted_question_tv, 8);
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	private long dirtyFlags = -1L;

	public SectionStatusBinding(DataBindingComponent bindingComponent,
			View root) {
		// The count of 9 is the root at slot 0 plus the eight ids mapped above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes,
				viewIds));
	}

	@Override
	protected void executeBindings() {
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

	private SectionStatusBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Mapping: attemptedIcon takes slot 5, attemptedText slot 6, markedIcon slot 3, markedText
		// slot 4, sectionName slot 1 and sectionProgress slot 2. The unattempted pair takes slots
		// 7 and 8.
		super(bindingComponent, root, 0
				// views
				, (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[6],
				(android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4],
				(android.widget.TextView) bindings[1], (android.widget.ProgressBar) bindings[2],
				(android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[8]
		);
		// views
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Sets the flag to 0x1 and requests the first rebind, so hasPendingBindings returns true
		// until that pass clears it.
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
