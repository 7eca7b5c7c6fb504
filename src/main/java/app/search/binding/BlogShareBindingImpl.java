/*
 * Binds the blog share card. The constructor walks the inflated view tree once and casts each view
 * it finds into the typed fields of BlogShareBaseBinding. It also attaches the included top-shadow
 * layout as a child binding. The layout declares no variables, so the only state is a dirty flag:
 * invalidateAll sets it, executeBindings clears it and flushes the child, and hasPendingBindings
 * reports either this flag or the child's.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class BlogShareBindingImpl extends BlogShareBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    // binding indices of the included card shadow and of the views that have ids
    static {
        // Fifteen slots: 0 is the root, 1 is the included shadow's binding, and 2 to 14 are the
        // id'd views below. The same count goes to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(0, new String[]{"include_card_top_shadow"},
                new int[]{1}, new int[]{R.layout.include_card_top_shadow});
        viewIds = new SparseIntArray();
        viewIds.put(com.dornerio.tbapp.search.R.id.blog_layout, 2);
        viewIds.put(com.dornerio.tbapp.search.R.id.blog_title, 3);
        viewIds.put(com.dornerio.tbapp.search.R.id.blog_content, 4);
        viewIds.put(com.dornerio.tbapp.search.R.id.divider_horizontal, 5);
        viewIds.put(com.dornerio.tbapp.search.R.id.blog_date, 6);
        viewIds.put(com.dornerio.tbapp.search.R.id.blog_share_button, 7);
        viewIds.put(com.dornerio.tbapp.search.R.id.blog_share_image, 8);
        viewIds.put(com.dornerio.tbapp.search.R.id.shareTV, 9);
        viewIds.put(com.dornerio.tbapp.search.R.id.share_progress, 10);
        viewIds.put(com.dornerio.tbapp.search.R.id.blog_save_button, 11);
        viewIds.put(com.dornerio.tbapp.search.R.id.blog_save_image, 12);
        viewIds.put(com.dornerio.tbapp.search.R.id.saveTV, 13);
        viewIds.put(com.dornerio.tbapp.search.R.id.progress, 14);
    }
    /**
     * Starts at -1 (all bits set), so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    private final app.layouts.SingleViewOnlyBinding cardTopShadow;

    public BlogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Chaining to the private constructor lets the super call consume the mapped array; a
        // constructor cannot hold a local before super().
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    private BlogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.blogContainer.setTag(null);
        this.cardTopShadow = (app.layouts.SingleViewOnlyBinding) bindings[1];
        // Makes the shadow binding a child, so its rebind requests go through this binding.
        setContainedBinding(this.cardTopShadow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        // There are no own expressions, so this pass only flushes the shadow binding.
        ViewDataBinding.executeBindingsOn(this.cardTopShadow);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child keeps this binding pending as well.
        if (this.cardTopShadow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.cardTopShadow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variableId is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
