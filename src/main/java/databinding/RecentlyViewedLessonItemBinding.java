/*
 * Wraps a recently viewed lesson row of a text and two icons, one at the start and one at the end.
 * The constructor resolves them by id and hands them to the base class as text, start icon, end
 * icon. Rebinds only clear the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding7.IconTextItemBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout layout_super_recently_viewed_lesson_item: the views of IconTextItemBinding in its order, no variables.
 */
public class RecentlyViewedLessonItemBinding extends IconTextItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The text holds slot 1 and the icons slots 2 and 3, in the base constructor's argument
        // order.
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.icon_start, 2);
        sViewsWithIds.put(R.id.icon_end, 3);
    }

    private long mDirtyFlags = -1L;

    public RecentlyViewedLessonItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecentlyViewedLessonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Swapping icon_start and icon_end in the id map would hand each icon to the other's
        // field, with no cast error since both are ImageViews.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3]);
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
