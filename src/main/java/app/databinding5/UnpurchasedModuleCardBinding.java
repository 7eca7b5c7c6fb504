/*
 * Binds an unpurchased-module card with a reminder_iv image and a single bundle variable. The
 * public constructor maps eight view slots by id, and the private one passes them to the parent in
 * its parameter order, clears the root tag and calls invalidateAll. setBundle only assigns
 * mBundle, with no dirty bit or rebind, and executeBindings updates no views, so the bundle is
 * held for getBundle callers.
 */
package app.databinding5;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public class UnpurchasedModuleCardBinding extends NotesItemVariantBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // reminder_iv takes slot 6 and bottom_divider slot 7, one more slot than
        // UnpurchasedModuleBinding2 uses, giving eight slots with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_cl, 1);
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.practice_module_title_tv, 3);
        sViewsWithIds.put(R.id.practice_module_date_tv, 4);
        sViewsWithIds.put(R.id.type_text, 5);
        sViewsWithIds.put(R.id.reminder_iv, 6);
        sViewsWithIds.put(R.id.bottom_divider, 7);
    }

    // value type used as dirty flags in bind for this binding
    private long mDirtyFlags = -1L;

    public UnpurchasedModuleCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    /**
     * Stores the value only; no view is refreshed and hasPendingBindings is unaffected.
     */
    @Override
    public void setBundle(@Nullable UnpurchasedCourseModuleListBundle bundle) {
        this.mBundle = bundle;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private UnpurchasedModuleCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // reminder_iv from slot 6 is passed between the title (slot 3) and the type text (slot 5),
        // so this parent's parameter list differs from the plain row's.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Casting a value of another type throws ClassCastException; other ids return false so
        // callers can detect unsupported variables.
        if (BR.bundle == variableId) {
            setBundle((UnpurchasedCourseModuleListBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
