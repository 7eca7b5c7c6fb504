/*
 * Binds a course info layout with no data variables. mapBindings fills a nine-slot array, and the
 * constructor casts each slot to its view type and passes it to ConstraintCardBinding3, including
 * the root at slot 0 and a Barrier at slot 5. No root field is kept here; the constructor clears
 * the tag on the inherited bottomLayout view instead. executeBindings only resets the dirty flags,
 * so a rebind never changes what the views show.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class CourseInfoBinding extends ConstraintCardBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs map to slots 1 to 8 of the bindings array, and slot 0 holds the root, which is why
     * mapBindings is asked for 9 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_iv, 1);
        sViewsWithIds.put(R.id.course_info_cl, 2);
        sViewsWithIds.put(R.id.free_demo_tv, 3);
        sViewsWithIds.put(R.id.live_classes_tv, 4);
        sViewsWithIds.put(R.id.barrier_horizontal, 5);
        sViewsWithIds.put(R.id.course_name_tv, 6);
        sViewsWithIds.put(R.id.course_duration_tv, 7);
        sViewsWithIds.put(R.id.border, 8);
    }

    private long dirtyFlags = -1;

    public CourseInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CourseInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[5]
            , (View) bindings[8]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clearing the tag drops the marker mapBindings used to locate this view; setRootTag then
        // records this binding on the root.
        this.bottomLayout.setTag(null);


        setRootTag(root);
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
        synchronized(this) {
            this.dirtyFlags = 0;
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
