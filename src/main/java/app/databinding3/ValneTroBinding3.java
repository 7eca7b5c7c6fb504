/*
 * Binds a course pass card to a ValneTro model and a ValneTroClickListener, with the timer layout
 * included as a child binding. The setters store each value, mark its bit in mDirtyFlags, notify
 * observers and request a rebind. executeBindings takes and clears the flags under the lock,
 * attaches the shared click callback to the action button, and binds the child. A click is routed
 * through IndexedClickListener back into onItemClick, which reads the current model and listener
 * at click time.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.course.ValneTro;

import app.listener.IndexedClickListener;
import app.course.pass2.ValneTroClickListener;
import app.valtara.BR;

/**
 * Binds a course pass card. The timer include is at slot 2, the action button at slot 1, and
 * clicks are forwarded through IndexedClickListener.
 */
public class ValneTroBinding3 extends ValneTroBinding2 implements IndexedClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Sixteen slots. The timer include's binding is stored in slot 2 of the array that
        // mapBindings returns.
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(0,
            new String[] {"include_course_pass_offer_timer_layout"},
            new int[] {2},
            new int[] {R.layout.include_course_pass_offer_timer_layout});
        // Ids fill slots 3 to 15. Slot 1, the action button, is mapped without an id entry and is
        // read directly in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.space, 3);
        viewsWithIds.put(R.id.course_pass_cl, 4);
        viewsWithIds.put(R.id.test_pass_bg, 5);
        viewsWithIds.put(R.id.start_gl, 6);
        viewsWithIds.put(R.id.v5, 7);
        viewsWithIds.put(R.id.v45, 8);
        viewsWithIds.put(R.id.end_gl, 9);
        viewsWithIds.put(R.id.imageView8, 10);
        viewsWithIds.put(R.id.course_pass_card_title_tv, 11);
        viewsWithIds.put(R.id.course_pass_old_price_per_month_tv, 12);
        viewsWithIds.put(R.id.course_pass_price_per_month_tv, 13);
        viewsWithIds.put(R.id.course_pass_card_unlock_tv, 14);
        viewsWithIds.put(R.id.coupon_applied_tv, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This field is kept in this class rather than the base class, because it is the view that
     * receives mCallback5.
     */
    @NonNull
    private final android.widget.Button actionButton;
    // listeners
    private final View.OnClickListener mCallback5;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, so the model and listener can only be set through the typed
        // setters below.
        return false;
    }

    @Override
    public void setListener(@Nullable ValneTroClickListener listener) {
        // The field is written before the flag, so a rebind or click that follows sees the new
        // listener.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of the listener property are told about the change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setValneTro(@Nullable ValneTro valneTro) {
        // Stored before the flag is set, so onItemClick reads the new model from the next click
        // on.
        this.mValneTro = valneTro;
        synchronized(this) {
            // If this runs while 0x8 is still pending after construction, the flags become 0x8 |
            // 0x2 = 0xA, and the next bind attaches the click callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.valneTro);
        super.requestRebind();
    }

    public ValneTroBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a 16-slot array, which the private constructor reads from slot 1 up
        // to slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private ValneTroBinding3(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // The 14 base arguments follow the base class's parameter order. For example, the coupon
        // text from slot 15 comes first and the timer include's binding from slot 2 is ninth.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (ImageTextsBinding) bindings[2]
            , (android.widget.Space) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        // The timer binding's rebind requests now go through this card's binding.
        setContainedBinding(this.includedHeader);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is read here because the base class has no parameter for the button.
        this.actionButton = (android.widget.Button) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new IndexedClickListener(this, 1);
        // Runs after mCallback5 exists, so the bind scheduled here has a callback to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so any pending 0x2 or 0x4 bits are replaced by 0x8. The
                // click callback reads its values at click time, so that replacement leaves clicks
                // unaffected.
                mDirtyFlags = 0x8L;
        }
        // A full rebind also refreshes the timer include.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared together under the lock. A setter that runs during binding
        // sets its bit again for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is attached only on a full rebind
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(mCallback5);
        }
        // The timer include is bound on every pass, whatever flags were set.
        ViewDataBinding.executeBindingsOn(includedHeader);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ValneTro valneTro = mValneTro;
        // Reads the fields once into locals so the null check and the call use the same listener.
        ValneTroClickListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        // Only the listener is checked. valneTro may be null and is passed on as it is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // sourceId is not used, so every click on this binding reaches the same listener
            // method along with the clicked view.
            listener.onValneTroClick(callbackArg_0, valneTro);
        }
    }
    // dirty flag: 0x2 valneTro, 0x4 listener, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
