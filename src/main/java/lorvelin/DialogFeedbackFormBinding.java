/*
 * Connects an inflated feedback-form view tree to QuestionsBaseBinding. The public constructor
 * collects the root and seven id-tagged views into an eight-slot array, and the private
 * constructor casts each slot to the view type the base class expects. With no observed fields,
 * the dirty flag only records whether a rebind is pending: invalidateAll raises it and calls
 * requestRebind, and executeBindings lowers it without touching any view.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.lorvelin.QuestionsBaseBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.R;

/**
 * Binding of layout dialog_feedback_form: the views of QuestionsBaseBinding in its order, no variables.
 */
public class DialogFeedbackFormBinding extends QuestionsBaseBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
     * these slots run from 1 to 7 and the array length passed below is 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cross_image, 1);
        sViewsWithIds.put(R.id.lottie_view, 2);
        sViewsWithIds.put(R.id.question_count_text, 3);
        sViewsWithIds.put(R.id.question_text, 4);
        sViewsWithIds.put(R.id.finished_layout, 5);
        sViewsWithIds.put(R.id.questions_list, 6);
        sViewsWithIds.put(R.id.user_name_text, 7);
    }

    /**
     * Starts with every bit set. The constructor's call to invalidateAll narrows it to bit 0, the
     * only bit this class ever sets.
     */
    private long mDirtyFlags = -1L;

    public DialogFeedbackFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogFeedbackFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on slot order, so slot 2 must hold a LottieAnimationView and slot 5 a
        // ConstraintLayout. A slot left null by a missing id passes through as null.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (LottieAnimationView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[5],
                (RecyclerView) bindings[6],
                (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Raises the flag and schedules the first pass, so hasPendingBindings returns true until
        // that pass runs.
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
