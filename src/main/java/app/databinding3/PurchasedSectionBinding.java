/*
 * Binds a section row and routes taps on its root to a section listener. Callers supply a section
 * bundle and a listener through setVariable or the typed setters. Each setter stores the value,
 * sets a dirty bit and schedules a rebind. An IndexedClickListener built at construction calls
 * onItemClick, which reads the fields at tap time, so the listener is attached only on a full
 * rebind. The include at slot 1 is registered as contained and is rebound, checked and invalidated
 * together with this binding.
 */
package app.databinding3;

import app.valtara.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.purchase.SelvoLiaSectionListener;
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle;
import com.dornerio.tbapp.ui.R;
import app.listener.IndexedClickListener;
public class PurchasedSectionBinding extends SectionBundleBinding implements IndexedClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is placed under root slot 0 and stored at slot 1. The array size 7 matches
        // the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0,
            new String[] {"include_card_top_shadow"},
            new int[] {1},
            new int[] {R.layout.include_card_top_shadow});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.index_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.section_title_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.progress_pb, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.completed_items_tv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.arrow_iv, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        /**
         * This listener is built once with this binding as handler and 1 as its id, and it stays
         * the same object for the binding's life.
         */
        private final android.view.View.OnClickListener clickListener;

    public PurchasedSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PurchasedSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (app.layouts.SingleViewOnlyBinding) bindings[1]
            );
            this.setContainedBinding(includedSection);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // The listener is final and must exist before the first executeBindings runs. That pass
        // attaches it when it sees the 0x8 bit that invalidateAll sets just below.
        clickListener = new IndexedClickListener(this, 1);

        invalidateAll();
    }

    // 0x2 section bundle, 0x4 course listener, 0x8 set only by invalidateAll
    private long dirtyFlags = -1L;
    @Override
    public void setCourseDetails(@Nullable SelvoLiaSectionListener course){
        // The new listener takes effect on the next tap, because onItemClick reads this field
        // directly. The 0x4 bit is cleared by executeBindings without touching any view.
        this.mCourseDetails= course;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Observers are notified under the course property id, which is the same id that
        // setVariable routes to this setter.
        notifyPropertyChanged(app.valtara.BR.course);
        super.requestRebind();
    }
    @Override
    public void setSectionBundle(@Nullable SelvoLiaSectionBundle sectionBundle){
        this.mSectionBundle= sectionBundle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // The sectionBundle property id is the one setVariable maps to setSectionBundle, so both
        // paths notify observers the same way.
        notifyPropertyChanged(app.valtara.BR.sectionBundle);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0){
        // Both fields are copied into locals, so the null check and the call use the same
        // reference even if a setter runs meanwhile.
        final SelvoLiaSectionBundle sectionBundle = this.mSectionBundle;
        final SelvoLiaSectionListener courseDetails = this.mCourseDetails;

        boolean courseDetailsJavaLangObjectNull = false;

        courseDetailsJavaLangObjectNull = (courseDetails) != (null);
        // With no listener set, a tap does nothing. With one set, it receives the current bundle,
        // which may be null, together with index 0. sourceId is not consulted.
        if (courseDetailsJavaLangObjectNull) {
            courseDetails.onSectionClicked(sectionBundle, 0);
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then raises bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation attaches the click listener. For example, after
        // setSectionBundle alone the flags are 0x2, so 0x2 & 0x8 is 0 and the listener is left as
        // it was.
        if ((dirtyFlags & 0x8L) != 0) {
                    this.rootLayout.setOnClickListener(clickListener);
        }
        // The include's own pending work runs last, in the same pass as this binding's.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // If this binding is clean but the include still has work queued, the row as a whole still
        // counts as pending.
        if (includedSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        // Invalidating the include too means the next pass refreshes the whole tree, not just the
        // click listener.
        includedSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids are tested in turn, and a matching id returns true. A value of the wrong type for
        // that id fails with ClassCastException from the cast.
        if (BR.course == variableId) {
            setCourseDetails((SelvoLiaSectionListener) variable);
            return true;
        } else if (BR.sectionBundle == variableId) {
            setSectionBundle((SelvoLiaSectionBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
