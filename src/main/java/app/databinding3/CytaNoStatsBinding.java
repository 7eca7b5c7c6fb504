/*
 * Shows question statistics from a CytaNoQuestionsStats object as text in four TextViews. setStats
 * stores the object, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. Later,
 * executeBindings snapshots and clears the flags; when either bit is set, it reads four counts and
 * writes them as decimal strings. mapBindings fills a fourteen-slot array: slots 6 to 13 come from
 * the id map, and the root and slots 1 to 5 are views the layout tags for binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.CytaNoQuestionsStats;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.valtara.BR;

public class CytaNoStatsBinding extends PracticeStatsBinding2 {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.include5, 6);
        viewIds.put(R.id.include6, 7);
        viewIds.put(R.id.include7, 8);
        viewIds.put(R.id.vertical_divider, 9);
        viewIds.put(R.id.correct_tv, 10);
        viewIds.put(R.id.partial_correct_tv, 11);
        viewIds.put(R.id.incorrect_tv, 12);
        viewIds.put(R.id.skipped_tv, 13);
    }

    /**
     * Bit 0x1 is set by setStats and bit 0x2 by invalidateAll; the initial -1 is replaced by 0x2
     * in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public CytaNoStatsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, includes, viewIds));
    }

    @Override
    public void setStats(CytaNoQuestionsStats stats) {
        // The field is written before the flag is set under the lock, so a rebind that reads bit
        // 0x1 under the same lock also sees the new stats.
        this.practiceStats = stats;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.live);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setStats arriving during a rebind sets
        // a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CytaNoQuestionsStats stats = practiceStats;
        String totalString = null;
        String wrongString = null;
        String correctString = null;
        String skippedString = null;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, so 0x2 & 0x3 = 2 and
        // the texts are filled; after setStats alone they are 0x1, which is also non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

            int total = 0;
            int wrong = 0;
            int correct = 0;
            int skipped = 0;

            // With null stats every count stays 0, so each of the four TextViews shows "0".
            if (stats != null) {
                correct = stats.getPartialCorrectQuestionCount();
                skipped = stats.getSkippedQuestionCount();
                wrong = stats.getWrongQuestionCount();
                total = stats.getCorrectQuestionCount();
            }

            skippedString = String.valueOf(correct);
            totalString = String.valueOf(skipped);
            wrongString = String.valueOf(wrong);
            correctString = String.valueOf(total);
        }

        // Uses the same mask as the block above, so the four strings are never null when they are
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.correctCountText, correctString);
            TextViewBindingAdapter.setText(this.accuracyText, wrongString);
            TextViewBindingAdapter.setText(this.timeText, skippedString);
            TextViewBindingAdapter.setText(this.rankText, totalString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private CytaNoStatsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[2], (TextView) bindings[10]
                , (View) bindings[6], (View) bindings[7], (View) bindings[8]
                , (TextView) bindings[4], (TextView) bindings[12]
                , (TextView) bindings[3], (TextView) bindings[11]
                , (TextView) bindings[5], (TextView) bindings[13]
                , (ConstraintLayout) bindings[1]
                , (View) bindings[9]);
        // Clears the binding tags of the views this binding writes to and of the root, leaving
        // those tags free once mapping is done; views found only through the id map are not
        // touched.
        this.correctCountText.setTag(null);
        this.accuracyText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.rankText.setTag(null);
        this.statsContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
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
