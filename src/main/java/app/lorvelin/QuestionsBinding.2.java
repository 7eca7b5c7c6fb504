package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.tb_super.R;

/**
 * Binds the questions screen: header texts, a list, and a finished state with an animation.
 */
public class QuestionsBinding extends QuestionsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    /**
     * Starts at -1 so the binding reads as pending until k() clears it.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slots 1 to 7 must match the casts in the private constructor; the constructor does not
        // take them in slot order.
        sparseIntArray.put(R.id.question_tv, 1);
        sparseIntArray.put(R.id.cross_iv, 2);
        sparseIntArray.put(R.id.question_count_tv, 3);
        sparseIntArray.put(R.id.questions_rv, 4);
        sparseIntArray.put(R.id.questions_finished_cl, 5);
        sparseIntArray.put(R.id.lottie_view, 6);
        sparseIntArray.put(R.id.user_name_tv, 7);
    }

    public QuestionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The count 8 is the highest slot 7 plus one, for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void k() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean s() {
        synchronized (this) {
            // Returns true while any flag bit is set.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void v() {
        synchronized (this) {
            // Marks the binding pending before C() runs.
            this.dirtyFlags = 1L;
        }
        C();
    }

    private QuestionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // The order is 2, 6, 3, 1, 5, 4, 7, following the base signature rather than slot numbers.
        super(bindingComponent, view, 0, (ImageView) boundViews[2], (LottieAnimationView) boundViews[6], (TextView) boundViews[3], (TextView) boundViews[1], (ConstraintLayout) boundViews[5], (RecyclerView) boundViews[4], (TextView) boundViews[7]);
        this.rootLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout.setTag(null);
        // The root is tagged only after its own tag is cleared.
        setRootTag(view);
        v();
    }
}
