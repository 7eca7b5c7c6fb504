/*
 * Binds a timer item layout and passes its views to the HeadingSubtextBindingBase constructor.
 * mapBindings fills a four-slot array with the root ConstraintLayout in slot 0 and timer_iv,
 * course_text_tv and date_tv in slots 1 to 3, and the constructor passes slots 2, 3 and 1 in the
 * superclass's parameter order. The root stays in a private field used only to clear its tag. With
 * no includes, variables or observed fields, the dirty mask is the whole state.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TimerItemBinding extends HeadingSubtextBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.timer_iv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.course_text_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.date_tv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TimerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TimerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two TextViews lead, so swapping slots 2 and 3 would compile yet hand the course text and
        // date views to the wrong parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Set after super, because fields of this class can't be assigned before the superclass
        // constructor returns.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyBits = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Only clears the mask; nothing is written to the views.
        synchronized(this) {
            dirtyBits = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Non-zero, so the binding reads as pending until executeBindings zeroes the mask.
            dirtyBits = 0x1L;
        }
        requestRebind();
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
