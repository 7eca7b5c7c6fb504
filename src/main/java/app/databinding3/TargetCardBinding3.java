/*
 * Binds a target card whose root is a MaterialCardView. mapBindings collects ten slots: the card
 * at 0 and nine views found by id at 1–9, among them two material buttons, two image views, a
 * student-images view and three text views. The constructor passes them to the superclass in the
 * superclass's parameter order, not slot order, and clears one tag. Every other method only keeps
 * the dirty flag, since no variable or field is bound.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.customviews.StudentsImgsCircleView;

public class TargetCardBinding3 extends StudentsCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes                   = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds                         = new SparseIntArray();
    private long mDirtyFlags              = -1;

    static {
        sViewsWithIds.put(R.id.constraintlayout, 1);
        sViewsWithIds.put(R.id.more_iv, 2);
        sViewsWithIds.put(R.id.target_iv, 3);
        sViewsWithIds.put(R.id.target_name_tv, 4);
        sViewsWithIds.put(R.id.students_iv, 5);
        sViewsWithIds.put(R.id.target_enroll_info_tv, 6);
        sViewsWithIds.put(R.id.students_preparing_tv, 7);
        sViewsWithIds.put(R.id.explore_btn, 8);
        sViewsWithIds.put(R.id.add_btn, 9);
    }
    public TargetCardBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: one for the root plus the nine ids put above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TargetCardBinding3(DataBindingComponent bindingComponent, View $root, Object[] $bindings) {
        // Arguments follow the superclass's parameters, so add_btn from slot 9 comes first.
        // Swapping two slots of the same type would still compile but bind the wrong view.
        super(bindingComponent, $root, 0
                , (MaterialButton) $bindings[9]
                , (ConstraintLayout) $bindings[1]
                , (MaterialButton) $bindings[8]
                , (ImageView) $bindings[2]
                , (StudentsImgsCircleView) $bindings[5]
                , (TextView) $bindings[7]
                , (TextView) $bindings[6]
                , (ImageView) $bindings[3]
                , (TextView) $bindings[4]
                , (MaterialCardView) $bindings[0]
        );
        // Clears the tag the layout set on materialCardView4.
        this.materialCardView4.setTag(null);
        setRootTag($root);
        invalidateAll();
    }

    /**
     * Rebinds all the variables and all the views
     */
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
            // With nothing bound, the pass this schedules only clears the flag.
            mDirtyFlags = 1;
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
