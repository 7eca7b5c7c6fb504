/*
 * Binds a clickable notes row. A ConstraintLayout root holds an included divider layout, an inner
 * container, two ImageViews and three TextViews, and all of these go to CourseModuleBinding. The
 * only dynamic behavior is a click listener on the container. It is attached in the pass that
 * follows invalidateAll, and clicks come back through onItemClick to the inherited course listener
 * with the inherited moduleBundle. The divider's binding, header, is contained, so invalidation,
 * pending checks and bind passes are all forwarded to it.
 */
package app.databinding3;

import app.listener.IndexedClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

import app.layouts.SingleViewBinding;

public class NotesItemBinding extends CourseModuleBinding implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: root 0, container 1, the include at 2 and ids 3 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The divider layout is included under slot 0, and its binding is placed in slot 2.
        sIncludes.setIncludes(0, new String[] {"divider_horizontal"}, new int[] {2}, new int[] {com.dornerio.tbapp.ui.R.layout.divider_horizontal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.notes_iv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.notes_title_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.notes_date_tv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.seen_iv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.type_text, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    private long dirtyFlags = -1L;
    public NotesItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotesItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the include's binding rather than a view, so it is cast to
        // SingleViewBinding.
        super(bindingComponent, root, 1
            , (SingleViewBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Registers header as a child, so its rebind requests are routed through this binding and
        // it runs inside this binding's pass.
        setContainedBinding(header);
        // The container, slot 1, has no entry in the id map; mapBindings found it by its layout
        // tag, which this clears.
        this.container.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit this class sets or tests, and it makes the next pass attach
                // the listener.
                dirtyFlags = 0x8L;
        }
        // The header is invalidated as well, so a full refresh also covers the included layout.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings runs the
        // header's pass.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. An invalidateAll that arrives mid-pass
        // then sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // flag set by invalidateAll: attach the click listener
        if ((dirtyFlags & 0x8L) != 0) {

            // setOnClickListener replaces any earlier listener, so repeated invalidations still
            // leave just this one attached.
            this.container.setOnClickListener(clickListener);
        }
        // The header is bound last, inside the same pass.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Both values are read at click time from inherited fields, so the latest module and
        // listener are used. The position argument is ignored.
        SelvoLiaModuleBundle moduleBundle = this.moduleBundle;
        boolean courseJavaLangObjectNull = false;
        app.course.listener.ModuleClickListener course = this.course;

        // If no listener is set, the click does nothing. A null moduleBundle is still passed
        // through to the listener.
        courseJavaLangObjectNull = (course) != (null);
        if (courseJavaLangObjectNull) {


            course.onModuleClicked(moduleBundle);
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
