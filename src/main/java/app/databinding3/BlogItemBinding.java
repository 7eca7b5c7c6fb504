/*
 * Binds a blog item layout that has no data variables. The constructor maps 16 view slots from the
 * inflated root, hands 15 of them to the ProgressStateBinding constructor, and keeps slot 1 as a
 * nested binding for the included top shadow layout. One dirty flag, guarded by the instance lock,
 * records whether a rebind is pending. Every rebind, pending check and invalidation also passes
 * through to the nested binding, so the two stay in step.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.layouts.SingleViewOnlyBinding;

public class BlogItemBinding extends ProgressStateBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final SingleViewOnlyBinding mboundView01;
    private long mDirtyFlags;


    static {
        // There are sixteen slots: 0 is the root, 1 is the included layout, and 2 to 15 are the
        // views listed below by id.
        includes = new IncludedLayouts(16);
        // Declares that the view in slot 0 includes the include_card_top_shadow layout and that
        // its binding goes into slot 1, so mapBindings stores a SingleViewOnlyBinding there
        // instead of a plain view.
        includes.setIncludes(0, new String[ ] {"include_card_top_shadow"}, new int[ ] {1}, new int[ ] {com.dornerio.tbapp.ui.R.layout.include_card_top_shadow});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.dornerio.tbapp.R.id.margin_view, 2);
        viewsWithIds.put(com.dornerio.tbapp.R.id.blog_layout, 3);
        viewsWithIds.put(com.dornerio.tbapp.R.id.blog_title, 4);
        viewsWithIds.put(com.dornerio.tbapp.R.id.blog_content, 5);
        viewsWithIds.put(com.dornerio.tbapp.R.id.divider_horizontal, 6);
        viewsWithIds.put(com.dornerio.tbapp.R.id.blog_date, 7);
        viewsWithIds.put(com.dornerio.tbapp.R.id.blog_share_button, 8);
        viewsWithIds.put(com.dornerio.tbapp.R.id.blog_share_image, 9);
        viewsWithIds.put(com.dornerio.tbapp.R.id.shareTV, 10);
        viewsWithIds.put(com.dornerio.tbapp.R.id.share_progress, 11);
        viewsWithIds.put(com.dornerio.tbapp.R.id.blog_save_button, 12);
        viewsWithIds.put(com.dornerio.tbapp.R.id.blog_save_image, 13);
        viewsWithIds.put(com.dornerio.tbapp.R.id.saveTV, 14);
        viewsWithIds.put(com.dornerio.tbapp.R.id.progress, 15);
    }

    public BlogItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private BlogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in index order. Each
        // cast must match the view class in the layout, or construction fails with a
        // ClassCastException. Slot 1 is left out because it holds a binding, not a view.
        super(bindingComponent, root, 0
                , (TextView) bindings[ 5]
                , (TextView) bindings[ 7]
                , (RelativeLayout) bindings[ 3]
                , (LinearLayout) bindings[ 0]
                , (LinearLayout) bindings[ 12]
                , (ImageView) bindings[ 13]
                , (LinearLayout) bindings[ 8]
                , (ImageView) bindings[ 9]
                , (TextView) bindings[ 4]
                , (ImageView) bindings[ 6]
                , (View) bindings[ 2]
                , (ProgressBar) bindings[ 15]
                , (TextView) bindings[ 14]
                , (ProgressBar) bindings[ 11]
                , (TextView) bindings[ 10]
        );
        // Starts with every bit set; invalidateAll at the end of the constructor narrows it to 1.
        this.mDirtyFlags = -1L;
        this.emptyLayout.setTag(null);
        // Must be assigned before invalidateAll, which calls into this nested binding and would
        // otherwise dereference a null field.
        this.mboundView01 = (SingleViewOnlyBinding) bindings[ 1];
        // Registers this binding as the container, so rebinds of the nested layout are driven from
        // here.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the nested binding's pending work after this binding's own flag is cleared; this
        // class has nothing else to bind.
        executeBindingsOn(this.mboundView01);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; a pending nested binding counts as pending here even when this
        // binding's own flag is clear.
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidates the nested binding too, then schedules a single rebind for the pair.
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
