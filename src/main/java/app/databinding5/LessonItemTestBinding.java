/*
 * Exposes the card and four text views of a test row in a lesson list as final fields, with no
 * variables to bind. The public constructor has mapBindings fill a six-slot array, with the root
 * in slot 0 and the views found by id in slots 1 to 5. The private constructor copies each slot
 * into its field with a fixed cast. invalidateAll sets the dirty bit and requests a rebind;
 * executeBindings only clears the bit.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout lesson_item_test: the views with ids, no variables.
 */
public class LessonItemTestBinding extends ViewDataBinding {
    /**
     * Slot numbers here must match the indices read in the private constructor and stay below the
     * array size 6, so a change to one needs the others to follow.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test_item_cv, 1);
        sViewsWithIds.put(R.id.test_name_tv, 2);
        sViewsWithIds.put(R.id.test_count_tv, 3);
        sViewsWithIds.put(R.id.entity_count_tv, 4);
        sViewsWithIds.put(R.id.cta_tv, 5);
    }

    public final MaterialCardView testItemCard;
    public final TextView testNameText;
    public final TextView countTimeText;
    public final TextView entityCountText;
    public final TextView ctaText;
    private long mDirtyFlags = -1L;

    public LessonItemTestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LessonItemTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.testItemCard = (MaterialCardView) bindings[1];
        this.testNameText = (TextView) bindings[2];
        // Slot 3 holds the view with id test_count_tv, stored under the name countTimeText.
        this.countTimeText = (TextView) bindings[3];
        this.entityCountText = (TextView) bindings[4];
        this.ctaText = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
