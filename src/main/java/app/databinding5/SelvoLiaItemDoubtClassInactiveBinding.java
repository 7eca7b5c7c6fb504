/*
 * Builds the inactive doubt-class row binding from an inflated view tree: mapBindings fills a
 * ten-slot array by view id, and the private constructor hands slots 1 to 9 to the base class in
 * the order its constructor declares. The presenter and bundle setters only keep the value, and
 * executeBindings touches no view, so setting either one never changes the screen by itself.
 * setVariable routes only the bundle variable id to setBundle.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.course.listener.ModuleClickListener;
import app.valtara.BR;
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

/**
 * Binding of layout purchased_course_item_doubt_class_inactive. Like the active row's binding, its
 * setters only store the values; the row holder binds the views itself.
 */
public class SelvoLiaItemDoubtClassInactiveBinding extends DoubtClassInactiveBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order the views are listed here, not the order the base constructor
        // wants, so the private constructor reorders them.
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.item_cl, 1);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.imageView7, 2);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.doubt_class_title_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.module_tag, 4);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.live_tag, 5);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.doubt_class_date_tv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.reschedule_tv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.module_list_reschedule_tv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.bottom_divider, 9);
    }
    private long mDirtyFlags = -1L;

    public SelvoLiaItemDoubtClassInactiveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SelvoLiaItemDoubtClassInactiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is bottom divider, item layout, thumbnail, title, date, upcoming, tag,
        // reschedule, pill; for example slot 6 (doubt_class_date_tv) becomes dateText and slot 4
        // (module_tag) becomes upcomingText.
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPresenter(ModuleClickListener presenter) {
        // Stores only; no rebind is requested, so views change only if other code reads the
        // presenter and updates them.
        this.mPresenter = presenter;
    }

    @Override
    public void setBundle(SelvoLiaModuleBundle bundle) {
        this.mBundle = bundle;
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
        // For the bundle id the variable is cast to SelvoLiaModuleBundle, so a value of another
        // type throws ClassCastException; every other id returns false.
        if (BR.bundle == variableId) {
            setBundle((SelvoLiaModuleBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
