/*
 * Connects the eight id views of course_practice_question_fragment to public fields that this
 * class declares itself, with no base binding in between. The static table gives each id a slot.
 * The constructor casts slots 1 to 8 into the fields, then tags the root and marks the binding
 * dirty. The remaining overrides only manage the dirty flag, because there are no variables and no
 * observed fields.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

/**
 * Binding of layout course_practice_question_fragment: the views with ids, no variables.
 */
public class CytaNoQuestionBinding extends ViewDataBinding {
    /**
     * Slots 1 to 8, in the same order as the fields below; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_practice_question_rl, 1);
        sViewsWithIds.put(R.id.course_practice_question_wv, 2);
        sViewsWithIds.put(R.id.gotItBtn1, 3);
        sViewsWithIds.put(R.id.icon_holder_1, 4);
        sViewsWithIds.put(R.id.icon_holder_2, 5);
        sViewsWithIds.put(R.id.pyp_cl, 6);
        sViewsWithIds.put(R.id.pyp_info_tooltip_ll, 7);
        sViewsWithIds.put(R.id.question_label_index, 8);
    }
    /**
     * Each field is final and set once in the constructor from its slot, so it refers to the same
     * view for the life of the binding.
     */
    public final android.widget.RelativeLayout coursePracticeQuestionRl;
    /**
     * Typed as the app's own web view class, so the cast in the constructor needs the layout to
     * use that class.
     */
    public final com.dornerio.tbapp.base_question.ObservableWebView coursePracticeQuestionWv;
    public final androidx.cardview.widget.CardView gotItBtn1;
    public final android.widget.ImageView iconHolder1;
    public final android.widget.ImageView iconHolder2;
    /**
     * Held as a plain View, so code that needs layout-specific methods must cast it.
     */
    public final android.view.View pypCl;
    public final android.widget.LinearLayout pypInfoTooltipLl;
    public final android.widget.TextView questionLabelIndex;
    private long mDirtyFlags = -1L;

    public CytaNoQuestionBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    /**
     * Each field reads the slot that the table gave its id; if the table and these indexes
     * disagree, the wrong view is assigned or a ClassCastException is thrown.
     */
    private CytaNoQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.coursePracticeQuestionRl = (android.widget.RelativeLayout) bindings[1];
        this.coursePracticeQuestionWv = (com.dornerio.tbapp.base_question.ObservableWebView) bindings[2];
        this.gotItBtn1 = (androidx.cardview.widget.CardView) bindings[3];
        this.iconHolder1 = (android.widget.ImageView) bindings[4];
        this.iconHolder2 = (android.widget.ImageView) bindings[5];
        this.pypCl = (android.view.View) bindings[6];
        this.pypInfoTooltipLl = (android.widget.LinearLayout) bindings[7];
        this.questionLabelIndex = (android.widget.TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so a rebind never sees an unset field.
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
            // True from invalidateAll until the next pass clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }
}
