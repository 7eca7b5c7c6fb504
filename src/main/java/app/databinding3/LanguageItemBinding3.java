/*
 * Binds a ConstraintLayout-rooted item with three TextViews and an ImageView, which go to
 * IconTitlesBinding; this class keeps the root. mapBindings fills five slots, and the private
 * constructor casts them in the base class's order. invalidateAll then schedules the first pass.
 * There are no variables or observed fields, so that pass only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LanguageItemBinding3 extends IconTitlesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids take slots 1 to 4. With the root in slot 0, that gives the count of 5 passed
        // to mapBindings.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.title_tv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.demo_tag_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.lang_icon_iv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.lang_text_tv, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout title;

    /**
     * Replaced by 0x1 through invalidateAll before the constructor returns.
     */
    private long dirtyFlags = -1L;
    public LanguageItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LanguageItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is slots 2, 3, 4 and then 1, so the title view is the last argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.title = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then ties this binding to the view.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings use the same lock, so a flag write is never lost
        // between them.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only 0x1 can be pending and no view depends on it, so zeroing it is the entire pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
