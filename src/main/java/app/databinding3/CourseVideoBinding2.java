/*
 * Binds a page whose toolbar area holds an included layout. The constructor maps six slots, passes
 * them to the base class, registers the included binding as a child and then invalidates both.
 * executeBindings, hasPendingBindings and invalidateAll each forward to that child. The page
 * therefore reports pending work while either side is dirty, and it runs the child's bindings
 * whenever its own run.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

import app.layouts.ToolbarTitleBaseBinding;

public class CourseVideoBinding2 extends ToolbarPageBaseBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS;

	static {
		INCLUDES = new ViewDataBinding.IncludedLayouts(6);
		// The include sits inside the view in slot 1 and its binding is stored in slot 2. The
		// IncludedLayouts size matches the six slots passed to mapBindings.
		INCLUDES.setIncludes(1, new String[]{"toolbar_mutiple_textviews"}, new int[]{2}, new int[]{R.layout.toolbar_mutiple_textviews});
		VIEWS = new SparseIntArray();
		VIEWS.put(R.id.toolbar_actionbar, 3);
		VIEWS.put(R.id.toolbar_navigation_iv, 4);
		VIEWS.put(R.id.course_video_activity_fl, 5);
	}

	private long dirtyFlags = -1;

	public CourseVideoBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		executeBindingsOn(titleLayout);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (titleLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		// The child is invalidated before the parent requests its rebind, so the child's bindings
		// also run again during the next executeBindings.
		titleLayout.invalidateAll();
		requestRebind();
	}

	private CourseVideoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (FrameLayout) bindings[5]
				, (ConstraintLayout) bindings[0]
				, (Toolbar) bindings[3]
				, (ConstraintLayout) bindings[1]
				, (ImageView) bindings[4]
				, (ToolbarTitleBaseBinding) bindings[2]
		);
		this.rootLayout.setTag(null);
		this.toolbar.setTag(null);
		// Has to run after super(), which assigns titleLayout.
		setContainedBinding(this.titleLayout);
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
