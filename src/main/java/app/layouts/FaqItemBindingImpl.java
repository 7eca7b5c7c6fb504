/*
 * Binds a FAQ row layout. The public constructor has the data binding library collect the root and
 * four id-tagged views into an array, and the private constructor casts them for FaqItemBinding.
 * No variables or expressions exist, so the binding only records and clears a dirty flag around
 * each rebind request.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class FaqItemBindingImpl extends FaqItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four ids take slots 1 to 4, with slot 0 for the root, which is why mapBindings is asked
        // for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passes_faq_item_divider, 1);
        sViewsWithIds.put(R.id.faqs_heading_tv, 2);
        sViewsWithIds.put(R.id.faq_content_tv, 3);
        sViewsWithIds.put(R.id.faq_down_button_iv, 4);
    }

    /**
     * Initialised with every bit set, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FaqItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to data, so the pass only resets the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so the answer reflects the latest
            // invalidateAll or executeBindings call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Schedules a binding pass through the library once the flag is set.
        requestRebind();
    }


    private FaqItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
                               @NonNull Object[] bindings) {
        // Slots 3, 4, 0, 2 and 1 go to the content, arrow, root, heading and divider in the
        // parent's parameter order. The slot numbers must match the id table.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        // The root arrives through the inherited rootLayout field, so its tag is cleared there
        // before setRootTag registers this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never requests a rebind.
        return false;
    }
}
