/*
 * Binds a strip layout to the view fields of CourseCardBinding. The public constructor maps the
 * tree into thirteen slots, and the private one casts each slot to its widget type and passes it
 * on. The super arguments follow CourseCardBinding's constructor, not slot order, so slot 10 goes
 * first and slot 1 fifth. Nothing is bound from data, so a bind pass only resets the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class BatchFullStripBinding extends CourseCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots 2 to 12 are found by id. Slots 0 and 1, the root and the footer, are not listed
        // here. mapBindings fills them from tagged views instead, which is why both have their
        // tags cleared in the private constructor.
        viewsWithIds.put(R.id.list_divider, 2);
        viewsWithIds.put(R.id.course_batch_full_strip_cl, 3);
        viewsWithIds.put(R.id.batch_full_tv, 4);
        viewsWithIds.put(R.id.batch_full_icon_iv, 5);
        viewsWithIds.put(R.id.request_new_batch_tv, 6);
        viewsWithIds.put(R.id.request_progress, 7);
        viewsWithIds.put(R.id.green_tick_iv, 8);
        viewsWithIds.put(R.id.request_sent_msg_tv, 9);
        viewsWithIds.put(R.id.batch_full_description_tv, 10);
        viewsWithIds.put(R.id.days_left_to_enroll_tv, 11);
        viewsWithIds.put(R.id.get_course_pass_btn, 12);
    }
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public BatchFullStripBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 13 must be one more than the highest slot used, 12. With a smaller count, the
        // cast of bindings[12] below would index past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, BatchFullStripBinding.includes, BatchFullStripBinding.viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags= 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags= 1;
        }
        this.requestRebind();
    }

    private BatchFullStripBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((TextView)bindings[10]), ((ImageView)bindings[5]), ((TextView)bindings[4]), ((ConstraintLayout)bindings[3]), ((ConstraintLayout)bindings[1]), ((TextView)bindings[11]), ((Button)bindings[12]), ((ImageView)bindings[8]), ((View)bindings[2]), ((TextView)bindings[6]), ((ProgressBar)bindings[7]), ((TextView)bindings[9]));
        // Clears the tag that mapping read from the footer, as the next lines do for the root.
        this.footer.setTag(null);
        this.rootLayout= ((ConstraintLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the single dirty flag to 1 and requests a rebind, so a later frame runs
        // executeBindings and clears it.
        this.invalidateAll();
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
