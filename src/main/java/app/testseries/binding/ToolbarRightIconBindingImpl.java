/*
 * Builds a ToolbarRightIconBinding from an inflated toolbar. mapBindings fills five slots (root,
 * divider, navigation icon, right icon, title), and the private constructor casts slots 1 to 4
 * into the base and keeps the root as a LinearLayout. With no variables or observable fields, only
 * one dirty bit is set by invalidateAll and cleared by executeBindings; TabsViewPagerBinding calls
 * these same methods on its included toolbar.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

/**
 * Binding of layout include_toolbar_right_icon: a root LinearLayout holding the four toolbar views.
 */
public class ToolbarRightIconBindingImpl extends ToolbarRightIconBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		// Slot 0 is always the root.
		viewsWithIds.put( R.id.toolbar_divider, 1 );
		// The slots must line up with the casts below: 1 divider, 2 navigation icon, 3 right icon,
		// 4 title.
		viewsWithIds.put( R.id.toolbar_navigation_iv, 2 );
		viewsWithIds.put( R.id.toolbar_right_iv, 3 );
		viewsWithIds.put( R.id.toolbar_title_tv, 4 );
	}

	// views
	private final android.widget.LinearLayout rootLayout;
	private long mDirtyFlags = -1L;

	public ToolbarRightIconBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 5 is the root plus the four ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
	}
	private ToolbarRightIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (View) bindings[1]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.TextView) bindings[4]
			);
		// A root that is not a LinearLayout makes this cast throw.
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Nonzero from the last invalidateAll until executeBindings runs, whether that run
			// comes from this binding's schedule or from a parent.
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
