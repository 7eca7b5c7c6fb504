/*
 * Binds a hint panel with a header row, icon, close image, separator and ObservableWebView under a
 * ConstraintLayout root, exposing each as a typed reference. No data is bound. mapBindings fills
 * six slots, which the private constructor casts in the superclass's parameter order. The
 * dirtyFlags field, locked on the instance, is set by invalidateAll, cleared by executeBindings
 * and read by hasPendingBindings.
 */
package app.databinding3;

import android.view.View;

import com.dornerio.tbapp.R;

public class HintWebViewBinding extends HintWebViewBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 follow the order the ids are listed; the superclass receives them in its
        // own parameter order.
        sViewsWithIds.put(R.id.header_cl, 1);
        sViewsWithIds.put(R.id.hint_icon_iv, 2);
        sViewsWithIds.put(R.id.close_iv, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.hint_wv, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        /**
         * Starting at -1 means hasPendingBindings is true before the first binding pass.
         */
        private long dirtyFlags = -1;

    public HintWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 6 slots: the root at 0 and five mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
        private HintWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3], the close image, is the first argument because the superclass constructor
        // lists it first; the casts break if a view's type in the layout changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.dornerio.tbapp.base_question.ObservableWebView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every set request is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
