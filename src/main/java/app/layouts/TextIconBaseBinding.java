/*
 * Keeps public references to seven views of the section toolbar layout, three text views and four
 * image views; a subclass finds them and passes them to the constructor in parameter order. It
 * binds no data itself. localFieldCount and root go straight to ViewDataBinding, and the fields
 * are assigned once and never change.
 */
package app.layouts;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of SectionToolbarBinding: the views its layout holds, by id, and its variables.
 */
public abstract class TextIconBaseBinding extends ViewDataBinding {
    public final android.widget.TextView analysisTv;
    public final android.widget.ImageView changeLangIcon;
    public final android.widget.ImageView sectionIv;
    public final android.widget.TextView sectionTv;
    public final android.widget.ImageView sideNavIv;
    public final android.widget.TextView testNameTv;
    public final android.widget.ImageView toolbarNavigationIv;

    protected TextIconBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView analysisTv
            , android.widget.ImageView changeLangIcon
            , android.widget.ImageView sectionIv
            , android.widget.TextView sectionTv
            , android.widget.ImageView sideNavIv
            , android.widget.TextView testNameTv
            , android.widget.ImageView toolbarNavigationIv) {
        // The super call must come first; it registers root as the view that getRoot() returns.
        super(bindingComponent, root, localFieldCount);
        this.analysisTv = analysisTv;
        this.changeLangIcon = changeLangIcon;
        this.sectionIv = sectionIv;
        this.sectionTv = sectionTv;
        this.sideNavIv = sideNavIv;
        this.testNameTv = testNameTv;
        this.toolbarNavigationIv = toolbarNavigationIv;
    }
}
