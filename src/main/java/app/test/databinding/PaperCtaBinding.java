/*
 * Binds a layout whose root is a MaterialCardView, with no data variables of its own. mapBindings
 * fills a 14-slot array: slot 0 is the root card, kept privately here, and slots 1 to 13 come from
 * the ids in the static block and go to ProfileRowBinding's constructor. The class otherwise
 * tracks one dirty flag, which invalidateAll sets, executeBindings clears and hasPendingBindings
 * reads.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.test.R;

public class PaperCtaBinding extends ProfileRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        INCLUDES = null;
        VIEWS_BY_ID = new SparseIntArray();
        // Each id gets a fixed slot from 1 to 13, and these are the indexes the private
        // constructor reads, so a changed number here needs the matching cast below changed too.
        VIEWS_BY_ID.put(R.id.paper_cta, 1);
        VIEWS_BY_ID.put(R.id.btn_cta, 2);
        VIEWS_BY_ID.put(R.id.arrow_cta, 3);
        VIEWS_BY_ID.put(R.id.ques_title, 4);
        VIEWS_BY_ID.put(R.id.ques_duration, 5);
        VIEWS_BY_ID.put(R.id.frameLayout2, 6);
        VIEWS_BY_ID.put(R.id.syllabus_text, 7);
        VIEWS_BY_ID.put(R.id.language, 8);
        VIEWS_BY_ID.put(R.id.syllabus_info_tooltip_ll, 9);
        VIEWS_BY_ID.put(R.id.syllabus_info_tooltip_tv, 10);
        VIEWS_BY_ID.put(R.id.language_info_tooltip_ll, 11);
        VIEWS_BY_ID.put(R.id.language_info_tooltip_tv, 12);
        VIEWS_BY_ID.put(R.id.pdf, 13);
    }

    @NonNull
    private final MaterialCardView cardView;
    /**
     * Begins at -1 with every bit set, and becomes 0x1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public PaperCtaBinding(@Nullable DataBindingComponent dataBindingComponent,
                           @NonNull View viewRoot) {
        this(
                dataBindingComponent,
                viewRoot,
                mapBindings(dataBindingComponent, viewRoot, 14, INCLUDES, VIEWS_BY_ID)
        );
    }

    private PaperCtaBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] objects) {
        // All thirteen id slots are passed exactly once, in the superclass parameter order rather
        // than slot order. For example, objects[3] (arrow_cta) goes first as an ImageView and
        // objects[1] (paper_cta) goes seventh as a ConstraintLayout.
        super(
                dataBindingComponent,
                view,
                0,
                (ImageView) objects[3],
                (TextView) objects[2],
                (ConstraintLayout) objects[6],
                (TextView) objects[8],
                (LinearLayout) objects[11],
                (TextView) objects[12],
                (ConstraintLayout) objects[1],
                (TextView) objects[13],
                (TextView) objects[5],
                (TextView) objects[4],
                (LinearLayout) objects[9],
                (TextView) objects[10],
                (TextView) objects[7]
        );

        this.cardView = (MaterialCardView) objects[0];
        this.cardView.setTag(null);
        this.setRootTag(view);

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
