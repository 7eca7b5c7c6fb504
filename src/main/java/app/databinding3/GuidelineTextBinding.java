/*
 * Holds typed references to the eleven views and one included-layout binding that
 * TestSummaryBinding's layout exposes. The protected constructor sets them once, from a subclass
 * that has already looked them up. The fields are public and final, so callers read the views
 * directly instead of searching the view tree, and no variables are declared here.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.layouts.SingleViewBinding;

/**
 * Base class of TestSummaryBinding: the views its layout holds, by id, and its variables.
 */
public abstract class GuidelineTextBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.Guideline guideline2;
    public final androidx.constraintlayout.widget.Guideline guideline3;
    public final android.widget.ImageView imageView17;
    public final android.widget.TextView testMarksTv;
    public final android.widget.TextView testQstnCountTv;
    public final android.widget.TextView testTimeTv;
    public final android.widget.TextView testTitleTv;
    public final android.widget.TextView textView35;
    public final android.widget.TextView textView36;
    public final android.widget.TextView textView37;
    public final android.widget.TextView textView38;
    /**
     * This holds an included layout's binding, not a View, so the views of that layout are reached
     * through this object and not through the root.
     */
    public final SingleViewBinding infoHolder;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * by it. A subclass with no observed fields passes 0.
     */
    protected GuidelineTextBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.Guideline guideline2
            , androidx.constraintlayout.widget.Guideline guideline3
            , android.widget.ImageView imageView17
            , android.widget.TextView testMarksTv
            , android.widget.TextView testQstnCountTv
            , android.widget.TextView testTimeTv
            , android.widget.TextView testTitleTv
            , android.widget.TextView textView35
            , android.widget.TextView textView36
            , android.widget.TextView textView37
            , android.widget.TextView textView38
            , SingleViewBinding infoHolder) {
        super(bindingComponent, root, localFieldCount);
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.imageView17 = imageView17;
        this.testMarksTv = testMarksTv;
        this.testQstnCountTv = testQstnCountTv;
        this.testTimeTv = testTimeTv;
        this.testTitleTv = testTitleTv;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.infoHolder = infoHolder;
    }
}
