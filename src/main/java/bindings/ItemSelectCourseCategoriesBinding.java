/*
 * Takes the container, logo image and two text views of the item_select_course_categories layout
 * and passes them to CourseCategoryBaseBinding. Construction runs mapBindings once, then resets
 * the root tag and queues a first rebind. Each rebind only clears the dirty bit.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding2.CourseCategoryBaseBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_select_course_categories: the views of CourseCategoryBaseBinding in its order, no variables.
 */
public class ItemSelectCourseCategoriesBinding extends CourseCategoryBaseBinding {
    /**
     * Slots 1 to 4 match the cast order below (ConstraintLayout, ImageView, then the two
     * TextViews), and the root in slot 0 makes 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.course_logo_iv, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemSelectCourseCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemSelectCourseCategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // The root tag is set after the layout tag is cleared, so later lookups from the root view
        // return this binding.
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
            // True from the -1L initial value or a later invalidateAll, and false once
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
