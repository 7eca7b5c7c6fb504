/*
 * Binds a ConstraintLayout search screen: a results list, a loading view, a results container, and
 * an image and text for the result state. mapBindings fills a 7-slot array, and the six child
 * slots go to RecyclerOverlayBinding2. Both the root and the inherited container have their tags
 * cleared before the first rebind. No data is bound, so rebinding only clears mDirtyFlags.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class SearchResultsBinding extends RecyclerOverlayBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 has no id entry here, so mapBindings fills it from a tag on the view rather than
        // by id.
        sViewsWithIds.put(R.id.loadingItems, 2);
        sViewsWithIds.put(R.id.searchResults, 3);
        sViewsWithIds.put(R.id.blogSearchRV, 4);
        sViewsWithIds.put(R.id.searchResultsIV, 5);
        sViewsWithIds.put(R.id.searchResultsTV, 6);
    }
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchResultsBinding(DataBindingComponent bindingComponent, View root) {
        // 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the superclass's order: slot 4 (blogSearchRV) first, then slot 2, then slot 1
        // as a ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // container is an inherited field; its tag is cleared the same way as the root's.
        this.container.setTag(null);
        setRootTag(root);
        // Runs last, after both tags are cleared and the root tag is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so false for all of them.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
