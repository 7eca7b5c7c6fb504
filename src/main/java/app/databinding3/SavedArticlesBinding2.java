/*
 * Binds a ConstraintLayout holding a SwipeRefreshLayout around a RecyclerView and an info row of
 * an image and text. mapBindings fills six slots. The five child views go to
 * SwipeRefreshListBinding4, and slot 0 stays as rootLayout. Since no variables exist, the rebind
 * cycle only sets and clears mDirtyFlags.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class SavedArticlesBinding2 extends SwipeRefreshListBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are array slots; slot 0 holds the root.
        sViewsWithIds.put(R.id.pull_to_refresh_container, 1);
        sViewsWithIds.put(R.id.savedArticlesRV, 2);
        sViewsWithIds.put(R.id.savedCardInfoLL, 3);
        sViewsWithIds.put(R.id.blog_card_image, 4);
        sViewsWithIds.put(R.id.blog_card_text, 5);
    }
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SavedArticlesBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 covers slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SavedArticlesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the superclass's order: slot 4 (blog_card_image) first, then slot 5, then
        // slots 1 to 3. Each must have the cast type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before this binding is stored on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests the first rebind.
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
                // Any non-zero value is reported as pending.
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
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
