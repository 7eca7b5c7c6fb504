/*
 * Abstract binding base for a course screen that shows a PDF. It holds two ConstraintLayouts, a
 * go-to-course button, a frame and a vertical PDF pager, plus three nested bindings for buying,
 * enrolling and the toolbar, all assigned once in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.layouts.BuyCourseBaseBinding;
import app.layouts.EnrollButtonsBindingBase;
import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

public abstract class CoursePdfBaseBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final BuyCourseBaseBinding buyCourseItem;

    public final EnrollButtonsBindingBase enrollNowItem;

    public final MaterialButton goToCourseBtn;

    public final ConstraintLayout pdfContainer;

    public final FrameLayout pdfFrame;

    public final VerticalPdfViewPager pdfViewPager;

    public final ToolbarActivityBinding toolbar;

    /**
     * Order matters: the first ConstraintLayout becomes root and the second becomes pdfContainer,
     * so a subclass that swaps them changes which view each field refers to. The nested bindings
     * are stored here but not registered, which leaves setContainedBinding to the subclass.
     */
    protected CoursePdfBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                   ConstraintLayout constraintLayout,
                                   BuyCourseBaseBinding buyCourseBaseBinding,
                                   EnrollButtonsBindingBase enrollButtonsBindingBase,
                                   MaterialButton materialButton, ConstraintLayout constraintLayout2,
                                   FrameLayout frameLayout, VerticalPdfViewPager verticalPdfViewPager,
                                   ToolbarActivityBinding toolbarActivityBinding) {
        super(bindingComponent, view, localFieldCount);
        this.root = constraintLayout;
        this.buyCourseItem = buyCourseBaseBinding;
        this.enrollNowItem = enrollButtonsBindingBase;
        this.goToCourseBtn = materialButton;
        this.pdfContainer = constraintLayout2;
        this.pdfFrame = frameLayout;
        this.pdfViewPager = verticalPdfViewPager;
        this.toolbar = toolbarActivityBinding;
    }
}
