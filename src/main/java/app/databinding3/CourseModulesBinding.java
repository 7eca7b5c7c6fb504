/*
 * Binds a course-modules screen: a NestedScrollView root holding seven included layouts, many
 * id-mapped views, and four text views that show question counts from the cytaNoStats value kept
 * by the PracticeStatsBinding base. executeBindings takes the dirty bits and clears them under the
 * lock. It writes the counts when bit 128 or bit 256 is set, then runs each include's pending
 * bindings. invalidateAll marks this binding and all seven includes dirty before a single
 * requestRebind. hasPendingBindings is true if this binding or any include still has work.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.CytaNoQuestionsStats;

public class CourseModulesBinding extends PracticeStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView01;
    private long mDirtyFlags = -1L;

    static {
        // There are 33 slots. The view in slot 1 hosts two includes (slots 17 and 18), and the
        // view in slot 2 hosts five (slots 12 to 16). Each call lists the layout names, target
        // slots and layout resources in matching order.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, new String[]{"layout_course_desc", "include_next_activity_schedule"}, new int[]{17, 18}, new int[]{R.layout.layout_course_desc, R.layout.include_next_activity_schedule});
        sIncludes.setIncludes(2, new String[]{"layout_quiz_state", "layout_practice_module_state", "layout_practice_module_state_without_questions", "layout_test_module_state", "layout_notes_module_state"}, new int[]{12, 13, 14, 15, 16}, new int[]{R.layout.layout_quiz_state, R.layout.layout_practice_module_state, R.layout.layout_practice_module_state_without_questions, R.layout.layout_test_module_state, R.layout.layout_notes_module_state});
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 7 have no id entry, so mapBindings finds those eight views by their binding
        // tags. The constructor clears exactly those eight tags.
        sViewsWithIds.put(R.id.include5, 8);
        sViewsWithIds.put(R.id.include6, 9);
        sViewsWithIds.put(R.id.include7, 10);
        sViewsWithIds.put(R.id.loading_state, 11);
        sViewsWithIds.put(R.id.rank_cl, 19);
        sViewsWithIds.put(R.id.quiz_rank_medal_iv, 20);
        sViewsWithIds.put(R.id.rank_stat_cl, 21);
        sViewsWithIds.put(R.id.your_rank_quiz_tv, 22);
        sViewsWithIds.put(R.id.total_students_tv, 23);
        sViewsWithIds.put(R.id.your_rank_text_tv, 24);
        sViewsWithIds.put(R.id.correct_tv, 25);
        sViewsWithIds.put(R.id.partial_correct_tv, 26);
        sViewsWithIds.put(R.id.incorrect_tv, 27);
        sViewsWithIds.put(R.id.skipped_tv, 28);
        sViewsWithIds.put(R.id.moduleActionButton, 29);
        sViewsWithIds.put(R.id.enroll_now_btn, 30);
        sViewsWithIds.put(R.id.closeImg, 31);
        sViewsWithIds.put(R.id.starts_on_tv, 32);
    }

    public CourseModulesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The field is read once into a local, so computing and writing the counts use the same
        // object.
        CytaNoQuestionsStats localStats = this.cytaNoStats;
        String cytaNoStats1 = null;
        String cytaNoStats2 = null;
        String cytaNoStats3 = null;
        String cytaNoStats4 = null;
        // 384 is the sum of bits 128 and 256. invalidateAll sets bit 256, so a full invalidation
        // always refreshes these four texts.
        if ((dirtyFlags & 384L) != 0L) {
            int skipped = 0;
            int incorrect = 0;
            int correct = 0;
            int partialCorrect = 0;
            // Null stats leave every count at 0, so the views show "0" rather than being left
            // blank. For example, stats with 5 correct, 2 wrong, 1 partial and 0 skipped produce
            // "5", "2", "1" and "0".
            if (localStats != null) {
                skipped = localStats.getSkippedQuestionCount();
                incorrect = localStats.getWrongQuestionCount();
                correct = localStats.getCorrectQuestionCount();
                partialCorrect = localStats.getPartialCorrectQuestionCount();
            }
            cytaNoStats4 = String.valueOf(skipped);
            cytaNoStats3 = String.valueOf(incorrect);
            cytaNoStats2 = String.valueOf(correct);
            cytaNoStats1 = String.valueOf(partialCorrect);
        }

        if ((dirtyFlags & 384L) != 0L) {
            // The correct count goes to title, the wrong count to countText, the partial count to
            // titleText and the skipped count to hintText. The view names do not follow the
            // counts, so check this mapping before moving a value.
            TextViewBindingAdapter.setText(this.title, cytaNoStats2);
            TextViewBindingAdapter.setText(this.countText, cytaNoStats3);
            TextViewBindingAdapter.setText(this.titleText, cytaNoStats1);
            TextViewBindingAdapter.setText(this.hintText, cytaNoStats4);
        }

        // This runs after this binding's own texts are set and flushes each include's pending
        // bindings in the same pass.
        executeBindingsOn(this.footer);
        executeBindingsOn(this.progressItem);
        executeBindingsOn(this.actionItem);
        executeBindingsOn(this.chart);
        executeBindingsOn(this.statsItem);
        executeBindingsOn(this.header);
        executeBindingsOn(this.score);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // This binding's own flags are checked under the lock; the includes are asked afterwards,
        // outside it, and the first pending one ends the check.
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (progressItem.hasPendingBindings()) {
            return true;
        }
        if (actionItem.hasPendingBindings()) {
            return true;
        }
        if (chart.hasPendingBindings()) {
            return true;
        }
        if (statsItem.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (score.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 256 is set here, which still passes the 384 mask in executeBindings.
            mDirtyFlags = 256L;
        }
        // Each include is invalidated too, so the single requestRebind below refreshes the whole
        // tree.
        footer.invalidateAll();
        progressItem.invalidateAll();
        actionItem.invalidateAll();
        chart.invalidateAll();
        statsItem.invalidateAll();
        header.invalidateAll();
        score.invalidateAll();
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    private CourseModulesBinding(@NonNull DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order. The include slots 12 to 18
        // are cast to their binding types. A wrong index throws ClassCastException when the type
        // differs, or silently binds the wrong view when the type matches.
        super(component, root, 7, (ImageView) bindings[31], (TextView) bindings[4], (TextView) bindings[25], (TextAndButtonBinding) bindings[17],
                (MaterialButton) bindings[30], (View) bindings[8], (View) bindings[9], (View) bindings[10], (TextView) bindings[6],
                (TextView) bindings[27], (View) bindings[11], (MaterialButton) bindings[29], (FrameLayout) bindings[2], (IconTextBinding2) bindings[16], (SectionItemBinding) bindings[13],
                (ImageTextBinding3) bindings[14], (InfoItemBinding) bindings[12], (GuidelineTextBinding) bindings[15], (NextActivityScheduleBinding) bindings[18],
                (TextView) bindings[5], (TextView) bindings[26], (ImageView) bindings[20], (ConstraintLayout) bindings[19],
                (ConstraintLayout) bindings[21], (TextView) bindings[7], (TextView) bindings[28], (TextView) bindings[32], (ConstraintLayout) bindings[3],
                (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[24]);
        title.setTag(null);
        // setContainedBinding links an include to this binding as its container; all seven
        // includes are registered below.
        setContainedBinding(this.header);

        countText.setTag(null);
        mboundView0 = (NestedScrollView) bindings[0];
        mboundView0.setTag(null);
        mboundView01 = (ConstraintLayout) bindings[1];
        mboundView01.setTag(null);
        chartContainer.setTag(null);
        setContainedBinding(statsItem);

        setContainedBinding(progressItem);
        setContainedBinding(actionItem);
        setContainedBinding(footer);
        setContainedBinding(chart);
        setContainedBinding(score);

        titleText.setTag(null);
        hintText.setTag(null);
        contentLayout.setTag(null);
        setRootTag(root);

        // Marks everything dirty and schedules the first rebind, so the four counts show "0" even
        // if cytaNoStats is never set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change events never mark this binding dirty.
        return false;
    }
}
