/*
 * Binds a link card layout with no data variables. The layout has a CardView root, an image, a
 * title, a sub-title, a menu icon, a progress bar and a bookmark view. The public constructor maps
 * ten slots, the root at 0 and nine ids at 1 to 9. The private constructor casts each slot into
 * the matching public field of the base class. A rebind only toggles a dirty flag, so no view
 * content is set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_study_module.R;

public class LinkCardBinding extends LinkCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.mainImageCv, 1);
        viewIdIndex.put(R.id.mainIv, 2);
        viewIdIndex.put(R.id.linkTitleTv, 3);
        viewIdIndex.put(R.id.menuIv, 4);
        viewIdIndex.put(R.id.titleTv, 5);
        viewIdIndex.put(R.id.bottomCl, 6);
        viewIdIndex.put(R.id.progressPb, 7);
        viewIdIndex.put(R.id.subTitleTv, 8);
        viewIdIndex.put(R.id.bookmarkIv, 9);
    }

    public LinkCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus indexes 1 to 9 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdIndex));
    }
    private LinkCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: mainImage, bottomLayout, linkTitle,
        // mainImageCard, mainIcon, menuIcon, progressBar, cardContainer, subTitle, titleText. For
        // example, slot 9 (bookmarkIv) becomes mainImage and slot 5 (titleTv) becomes titleText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // cardContainer is the root, so its layout tag is cleared here before setRootTag attaches
        // this binding to it.
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // the flag at 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
