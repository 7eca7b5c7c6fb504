/*
 * Concrete binding for a row layout with a ConstraintLayout root, one included pop-up layout and
 * four views found by id. The public constructor has mapBindings build a six-slot array, and the
 * private constructor casts the slots into QuestionItemBinding's fields. The one included binding,
 * removePopup, is driven from here: invalidateAll marks it, hasPendingBindings asks it, and
 * executeBindings runs it after clearing this binding's flag.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornerio.tbapp.saved_module.R;

public class RemoveQuestionBinding extends QuestionItemBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new IncludedLayouts(6);
        // The include sits under the root in slot 0 and is placed in slot 1.
        sIncludes.setIncludes(
                0,
                new String[] {"remove_question_pop_up_layout"},
                new int[] {1},
                new int[] {R.layout.remove_question_pop_up_layout});
        // The four ids fill slots 2 to 5. Slot 4, options, is cast to ImageView and becomes
        // actionIcon, and slot 5, source, becomes sourceText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemIv, 2);
        sViewsWithIds.put(R.id.question_data, 3);
        sViewsWithIds.put(R.id.options, 4);
        sViewsWithIds.put(R.id.source, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public RemoveQuestionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 matches the highest slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RemoveQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single include. The pop-up binding from slot 1 is passed
        // as the third view argument.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (RemoveQuestionCardBaseBinding) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the pop-up binding to this one as its container, before invalidateAll reaches into
        // it.
        setContainedBinding(this.removePopup);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before the child runs, so an invalidation during that run is kept rather than
            // lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(removePopup);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Asked outside the lock; pending work in the pop-up makes the whole row pending.
            if (removePopup.hasPendingBindings()) {
                return true;
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 2 is 1 << 1 for the single local field. After the constructor's call, the
            // binding stays pending until the first executeBindings.
            mDirtyFlags = 2;
        }
        // The child is marked before the rebind is requested, so the coming pass finds it dirty as
        // well.
        removePopup.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never mark the row dirty.
        return false;
    }
}
