/*
 * Binds the bottom sticky strip layout by locating its five id views and handing them to
 * LiveClassBottomStickyBinding, which holds them as fields. mapBindings fills a six-slot array.
 * The private constructor reorders those slots into the base constructor's parameter order, keeps
 * the ConstraintLayout root and schedules a rebind. Nothing is bound from data, so executeBindings
 * only clears dirtyFlags.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

/**
 * Binding of layout_bottom_sticky: five id views in slots 1 to 5; slot 0 is the root.
 */
public class LayoutBottomStickyBinding extends LiveClassBottomStickyBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These slot numbers are the array indices read in the private constructor: 1 entity, 2
        // title, 3 section name, 4 close, 5 join.
        viewsWithIds.put(R.id.entity_iv, 1);
        viewsWithIds.put(R.id.title_tv, 2);
        viewsWithIds.put(R.id.section_name_tv, 3);
        viewsWithIds.put(R.id.close_iv, 4);
        viewsWithIds.put(R.id.join_btn, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public LayoutBottomStickyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private LayoutBottomStickyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is close, entity, join, section, title, so the slots go 4, 1, 5, 3, 2.
        // Swapping the two TextView slots still compiles but puts the title text in the section
        // view.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1],
            (View) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
