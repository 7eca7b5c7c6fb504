/*
 * Binds a four-slot layout that holds one included layout. mapBindings fills in the root, two
 * id-matched views and the include's binding; the private constructor stores them, makes the
 * nested binding a child and calls invalidateAll. Pending state is mDirtyFlags plus the child's
 * own, and invalidateAll and executeBindings reach the child too, so invalidating or rebinding
 * this binding also covers the include.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class NoSearchFoundBinding extends NoSearchFoundBaseBinding {
	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1L;
	private final ConstraintLayout mRootLayout;

	public NoSearchFoundBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
		// Because the flags are cleared before the child is rebound, an invalidation made during
		// that call is kept for the next pass.
		ViewDataBinding.executeBindingsOn(searchTermInclude);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (searchTermInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// With one local field the own bit is 1L << 1 = 2.
			mDirtyFlags = 2;
		}
		searchTermInclude.invalidateAll();
		requestRebind();
	}

	private NoSearchFoundBinding(DataBindingComponent bindingComponent, View root,
	                             Object[] bindings) {
		super(bindingComponent, root, 1,
				(ImageView) bindings[3],
				(View) bindings[1],
				(SearchTermBaseBinding) bindings[2]);
		// Records this binding as the nested binding's container.
		setContainedBinding(searchTermInclude);
		this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	static {
		sIncludes = new IncludedLayouts(4);
		String[] sIncludes_0 = new String[]{"doubt_no_search_found_include"};
		int[] sIncludes_1 = new int[]{2};
		int[] sIncludes_2 = new int[]{
				R.layout.doubt_no_search_found_include
		};
		// The include sits under slot 0, the root, and its binding goes into slot 2, which the
		// constructor casts to SearchTermBaseBinding.
		sIncludes.setIncludes(0, sIncludes_0, sIncludes_1, sIncludes_2);
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.include13, 1);
		sViewsWithIds.put(R.id.imageView26, 3);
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
