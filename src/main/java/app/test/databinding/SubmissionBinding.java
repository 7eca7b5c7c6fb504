/*
 * Binds a submission layout with a title, subtitle and animation, and no data variables. The
 * public constructor maps the view tree into a four-slot array. The private one passes slots 2, 3
 * and 1 to SubmissionBaseBinding as subTitle, animation and title, and keeps slot 0 as the root
 * ConstraintLayout. A single dirty flag is then set by invalidateAll, cleared by executeBindings
 * and read by hasPendingBindings.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.test.R;

public class SubmissionBinding extends SubmissionBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        INCLUDES = null;
        VIEWS_BY_ID = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor: title is 1,
        // sub_title 2, submission_animation 3.
        VIEWS_BY_ID.put(R.id.title, 1);
        VIEWS_BY_ID.put(R.id.sub_title, 2);
        VIEWS_BY_ID.put(R.id.submission_animation, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public SubmissionBinding(@Nullable DataBindingComponent dataBindingComponent,
                             @NonNull View viewRoot) {
        this(
                dataBindingComponent,
                viewRoot,
                mapBindings(dataBindingComponent, viewRoot, 4, INCLUDES, VIEWS_BY_ID)
        );
    }

    private SubmissionBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] objects) {
        super(
                dataBindingComponent,
                view,
                0,
                (TextView) objects[2],
                (LottieAnimationView) objects[3],
                (TextView) objects[1]
        );

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);

        // Sets dirtyFlags to 0x1 and asks for a rebind, so hasPendingBindings stays true until the
        // first executeBindings.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    /**
     * Rejects every variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
