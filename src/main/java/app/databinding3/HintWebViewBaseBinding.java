/*
 * Holds typed references to the five views of HintWebViewBinding's layout: a header with close and
 * hint icons, an ObservableWebView and a separator. The protected constructor assigns them once,
 * and subclasses fill them from their mapped views.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of HintWebViewBinding: the views its layout holds, by id, and its variables.
 */
public abstract class HintWebViewBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView closeIv;
    public final androidx.constraintlayout.widget.ConstraintLayout headerCl;
    public final android.widget.ImageView hintIconIv;
    /**
     * Declared as the app's ObservableWebView subtype, so callers get its own methods without a
     * cast.
     */
    public final com.dornerio.tbapp.base_question.ObservableWebView hintWv;
    public final android.view.View separator;

    protected HintWebViewBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView closeIv
            , androidx.constraintlayout.widget.ConstraintLayout headerCl
            , android.widget.ImageView hintIconIv
            , com.dornerio.tbapp.base_question.ObservableWebView hintWv
            , android.view.View separator) {
        super(bindingComponent, root, localFieldCount);
        this.closeIv = closeIv;
        this.headerCl = headerCl;
        this.hintIconIv = hintIconIv;
        this.hintWv = hintWv;
        this.separator = separator;
    }
}
