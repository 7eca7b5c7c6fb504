/*
 * Builds a styleable card binding. A four-slot view array, with slot 0 cast to the card and ids
 * for the inner layout, banner image and explore button, is handed to the parent. The only
 * variable is a view model, which can be set through setVariable or setViewModel. executeBindings
 * only clears the flag that invalidateAll sets.
 */
package app.databinding5;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.masterclassmodule.StyleableViewModel;

public class StyleableCardBindingImpl extends StyleableViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the inner layout, 2 the banner image and 3 the button. Slot 0 is not listed
        // and is cast to the card.
        sViewsWithIds.put(R.id.course_cl, 1);
        sViewsWithIds.put(R.id.iv_banner, 2);
        sViewsWithIds.put(R.id.explore_btn, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll assigns 2.
     */
    private long mDirtyFlags = -1;

    public StyleableCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StyleableCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (MaterialCardView) bindings[0]
                , (MaterialButton) bindings[3]
                , (ImageView) bindings[2]
        );
        // Clears the card's tag and stores this binding in the root's tag before the first rebind
        // is requested.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Replaces the flags with 2, so hasPendingBindings reports true until the next
            // executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StyleableViewModel
                                     viewModel) {
        // Only keeps the reference in the inherited field. Unlike the module setters elsewhere, it
        // sets no dirty bit and requests no rebind.
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the view model id; any other id returns false. An object of the
        // wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((StyleableViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
