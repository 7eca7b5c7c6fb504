/*
 * Keeps the brochure area, its text and a content container as three public final fields, assigned
 * once from the subclass constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of DownloadBrochureBinding: the views its layout holds, by id, and its variables.
 */
public abstract class TitleCardBaseBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout downloadBrochureCl;
    public final android.widget.TextView downloadBrochureTv;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /**
     * downloadBrochureCl and contentLayout share the type ConstraintLayout, so swapping them in a
     * call still compiles, but each view is stored in the other's field.
     */
    protected TitleCardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout downloadBrochureCl
            , android.widget.TextView downloadBrochureTv
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.downloadBrochureCl = downloadBrochureCl;
        this.downloadBrochureTv = downloadBrochureTv;
        this.contentLayout = contentLayout;
    }
}
