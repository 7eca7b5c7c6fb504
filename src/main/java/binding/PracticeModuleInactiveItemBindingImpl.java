/*
 * Finds the row's root and seven id-tagged views once, passes them to the superclass fields, and
 * then tracks only whether a binding pass is pending. The public constructor maps the views, and
 * the private one stores them, tags the root with this binding and marks it dirty. The setModule
 * and setModuleListener setters store a value and schedule a pass. executeBindings only clears the
 * dirty state and writes nothing to any view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.course.listener.ModuleClickListener;
import app.databinding5.PracticeModuleSummaryBinding;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

/**
 * Binding of layout purchased_course_item_practice_module_inactive: the views of PracticeModuleSummaryBinding in its order; the variables are kept for the code that reads them.
 */
public class PracticeModuleInactiveItemBindingImpl extends PracticeModuleSummaryBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
     * root, so the ids take slots 1 to 7 and the array size passed below is 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_divider, 1);
        sViewsWithIds.put(R.id.image_view7, 2);
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.date_tv, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.type_tv, 6);
        sViewsWithIds.put(R.id.overlay_view, 7);
    }

    /**
     * All bits are set at construction, so a pass counts as pending even before invalidateAll
     * narrows the value to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public PracticeModuleInactiveItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes null for included layouts because this layout declares none, and hands the filled
        // array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PracticeModuleInactiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched. Each cast must match
        // the view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding in the root's tag so it can be looked up from the view later. The
        // root's layout tag was cleared just before this line.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModuleListener(ModuleClickListener moduleListener) {
        this.mModuleListener = moduleListener;
        // Only stores the listener and schedules a pass. No dirty bit is set and executeBindings
        // never reads the value.
        requestRebind();
    }

    @Override
    public void setModule(SelvoLiaModuleBundle module) {
        this.mModule = module;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough, because 0x1 is the only flag this class
            // uses.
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
        // Returns false for every id, so a value sent through the generic path is reported as
        // unknown. Only the typed setters above store anything.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
