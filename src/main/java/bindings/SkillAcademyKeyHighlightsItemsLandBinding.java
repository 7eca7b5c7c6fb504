/*
 * Binds a row with the same three views, slots and flag logic as
 * SkillAcademyKeyHighlightsItemsBinding, passing icon, container and title to the base class. The
 * one dirty bit, guarded by the instance lock, is set at construction and by invalidateAll and
 * cleared by executeBindings. setItem stores an item and requests a rebind.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding2.PointerItemBinding;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem;

/**
 * Binding of layout skill_academy_key_highlights_items: the views of PointerItemBinding in its order; the variables are kept for the code that reads them.
 */
public class SkillAcademyKeyHighlightsItemsLandBinding extends PointerItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Icon, container and title take slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }

    private long mDirtyFlags = -1L;

    public SkillAcademyKeyHighlightsItemsLandBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SkillAcademyKeyHighlightsItemsLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(CourseDetailPointerItem item) {
        // The item goes to the base's mItem field; executeBindings does not read it.
        this.mItem = item;
        requestRebind();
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
        // No variable id is accepted, so setItem is the only way to pass in the item.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
