/*
 * Binds a score card layout whose header holds six included divider layouts, and drives those six
 * nested bindings along with its own state. mapBindings fills a 47-slot array from tags, the
 * include table and the id table. The private constructor passes 45 of the slots into
 * QuizResultBinding and keeps slots 0 and 1 as private layouts. Invalidating, checking or
 * executing this binding also covers the six included bindings held in itemOne to itemSix. No data
 * variables are accepted.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

import com.dornerio.tbapp.ui.R;

public class ScoreCardBinding2 extends QuizResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        // Sized to the 47 slots of the whole binding; it records which slots are filled by
        // included layouts rather than by id lookup.
        INCLUDES = new ViewDataBinding.IncludedLayouts(47);
        int[] iArr = new int[6];
        String[] strArr = {"divider_horizontal", "divider_horizontal", "divider_horizontal", "divider_horizontal", "divider_horizontal", "divider_horizontal"};
        // Slots 4 to 9 receive the six divider bindings, each paired with the tag name in strArr
        // and the layout resource in iArr at the same position.
        int[] indexes = {4, 5, 6, 7, 8, 9};
        iArr[0] = R.layout.divider_horizontal;
        iArr[1] = R.layout.divider_horizontal;
        iArr[2] = R.layout.divider_horizontal;
        iArr[3] = R.layout.divider_horizontal;
        iArr[4] = R.layout.divider_horizontal;
        iArr[5] = R.layout.divider_horizontal;
        // six horizontal dividers included into the layout at index 1
        INCLUDES.setIncludes(1, strArr, indexes, iArr);


        // Maps ids to slot 3 and to slots 10 through 46. Together with slots 0 to 2, which are not
        // in this table, and the include slots 4 to 9, this covers all 47 entries: 3 + 1 + 6 + 37
        // = 47.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.vertical_divider, 3);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.title_tv, 10);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.cutoff_cl, 11);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.category_name_tv, 12);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.cutoff_tv, 13);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.drop_down_iv, 14);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.rank_heading_cl, 15);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.rank_heading_iv, 16);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.rank_heading_tv, 17);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.rank_secured_tv, 18);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.total_rank_tv, 19);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.tscore_heading_cl, 20);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.tscore_heading_iv, 21);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.tscore_heading_tv, 22);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.tscore_secured_tv, 23);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.score_heading_cl, 24);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.score_heading_iv, 25);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.score_heading_tv, 26);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.score_secured_tv, 27);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.total_score_tv, 28);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.accuracy_heading_cl, 29);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.accuracy_heading_iv, 30);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.accuracy_heading_tv, 31);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.accuracy_secured_tv, 32);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.attempted_heading_cl, 33);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.attempted_heading_iv, 34);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.attempted_heading_tv, 35);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.attempted_secured_tv, 36);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.total_ques_tv, 37);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.percentile_heading_cl, 38);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.percentile_heading_iv, 39);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.percentile_heading_tv, 40);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.percentile_secured_tv, 41);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.secured_best_score_tv, 42);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.secured_avg_score_tv, 43);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.cutoff_cleared_cl, 44);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.tick_iv, 45);
        VIEWS_BY_ID.put(com.dornerio.tbapp.test.R.id.cutoff_clear_tv, 46);
    }

    /**
     * Root ConstraintLayout from slot 0, kept here rather than passed to the superclass.
     */
    @NonNull
    private final ConstraintLayout containerLayout;
    /**
     * ConstraintLayout from slot 1, the parent that the six dividers are included into.
     */
    @NonNull
    private final ConstraintLayout headerLayout;
    private long dirtyFlags = -1L;

    public ScoreCardBinding2(@Nullable DataBindingComponent dataBindingComponent,
                             @NonNull View viewRoot) {
        this(
                dataBindingComponent,
                viewRoot,
                mapBindings(dataBindingComponent, viewRoot, 47, INCLUDES, VIEWS_BY_ID)
        );
    }

    private ScoreCardBinding2(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] objects) {
        // The count here is 6, one per included divider binding, where the other subclasses shown
        // pass 0. Every slot except 0 and 1 is passed exactly once in QuizResultBinding's
        // parameter order, with the divider bindings taken from slots 7, 8, 9, 4, 6 and 5.
        super(
                dataBindingComponent,
                view,
                6,
                (ConstraintLayout) objects[29],
                (ImageView) objects[30],
                (TextView) objects[31],
                (TextView) objects[32],
                (ConstraintLayout) objects[33],
                (ImageView) objects[34],
                (TextView) objects[35],
                (TextView) objects[36],
                (SingleViewBinding) objects[7],
                (SingleViewBinding) objects[8],
                (SingleViewBinding) objects[9],
                (SingleViewBinding) objects[4],
                (SingleViewBinding) objects[6],
                (SingleViewBinding) objects[5],
                (ConstraintLayout) objects[2],
                (TextView) objects[12],
                (ConstraintLayout) objects[11],
                (TextView) objects[46],
                (ConstraintLayout) objects[44],
                (TextView) objects[13],
                (ImageView) objects[14],
                (ConstraintLayout) objects[38],
                (ImageView) objects[39],
                (TextView) objects[40],
                (TextView) objects[41],
                (ConstraintLayout) objects[15],
                (ImageView) objects[16],
                (TextView) objects[17],
                (TextView) objects[18],
                (ConstraintLayout) objects[24],
                (ImageView) objects[25],
                (TextView) objects[26],
                (TextView) objects[27],
                (TextView) objects[43],
                (TextView) objects[42],
                (ImageView) objects[45],
                (TextView) objects[10],
                (TextView) objects[37],
                (TextView) objects[19],
                (TextView) objects[28],
                (ConstraintLayout) objects[20],
                (ImageView) objects[21],
                (TextView) objects[22],
                (TextView) objects[23],
                (View) objects[3]
        );
        // Makes this binding the container of each included binding, so a rebind a child requests
        // is forwarded here. Doing this before invalidateAll keeps the children's invalidations
        // from scheduling passes of their own.
        this.setContainedBinding(this.itemOne);
        this.setContainedBinding(this.itemTwo);
        this.setContainedBinding(this.itemThree);
        this.setContainedBinding(this.itemFour);
        this.setContainedBinding(this.itemFive);
        this.setContainedBinding(this.itemSix);

        // footerLayout is set by the superclass constructor; its tag is cleared the same way as
        // the two private layouts' tags below.
        this.footerLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) objects[0];
        this.containerLayout.setTag(null);
        this.headerLayout = (ConstraintLayout) objects[1];
        this.headerLayout.setTag(null);
        this.setRootTag(view);

        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // Runs each included divider's pending bindings inside this pass. The children defer their
        // rebinds to this binding, so they only get updated here; the order among the six does not
        // change the result.
        ViewDataBinding.executeBindingsOn(this.itemFour);
        ViewDataBinding.executeBindingsOn(this.itemSix);
        ViewDataBinding.executeBindingsOn(this.itemFive);
        ViewDataBinding.executeBindingsOn(this.itemOne);
        ViewDataBinding.executeBindingsOn(this.itemTwo);
        ViewDataBinding.executeBindingsOn(this.itemThree);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Any pending child makes the whole binding pending. The method returns true at the first
        // one found, and false only when this flag and all six children are clear.
        if (this.itemFour.hasPendingBindings()) {
            return true;
        }
        if (this.itemSix.hasPendingBindings()) {
            return true;
        }
        if (this.itemFive.hasPendingBindings()) {
            return true;
        }
        if (this.itemOne.hasPendingBindings()) {
            return true;
        }
        if (this.itemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.itemThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is decimal 64; hasPendingBindings only checks that it is nonzero, and
            // executeBindings resets it to 0.
            this.dirtyFlags = 0x40L;
        }
        // The children are invalidated before requestRebind, so the one scheduled pass finds them
        // all dirty and executeBindings reruns each of them.
        this.itemFour.invalidateAll();
        this.itemSix.invalidateAll();
        this.itemFive.invalidateAll();
        this.itemOne.invalidateAll();
        this.itemTwo.invalidateAll();
        this.itemThree.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false for every local field id, so a field change never marks this binding dirty
     * through this path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
