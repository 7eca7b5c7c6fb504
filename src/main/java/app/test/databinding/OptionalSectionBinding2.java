/*
 * Binds a layout with a ConstraintLayout root and four views with ids to CardBaseBinding, with no
 * variables and no observed fields. The public constructor maps the view tree into slots through
 * sViewsWithIds, and the private one casts those slots into the base class. The dirty flag only
 * tracks whether the empty bind pass is still owed.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class OptionalSectionBinding2 extends CardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at first, so a bind counts as pending until executeBindings resets the
     * flag.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, so the ids fill slots 1 to 4 and mapBindings is asked for 5.
        sViewsWithIds.put(R.id.optionalSection_checkBox, 1);
        sViewsWithIds.put(R.id.taq_count_cv, 2);
        sViewsWithIds.put(R.id.taq_count_tv, 3);
        sViewsWithIds.put(R.id.section_title_tv, 4);
    }

    public OptionalSectionBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent
            , @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private OptionalSectionBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slots go in the base constructor's parameter order, 1, 4, 2, 3, with 0 observed fields;
        // section_title_tv, in slot 4, is the second view argument.
        super(bindingComponent
                , root
                , 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one bind pass scheduled once construction is done.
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
