/*
 * Gives typed access to nineteen views of an exam detail layout: twelve TextViews, three
 * ImageViews, a LinearLayout, two ConstraintLayouts and one divider View. There are no data
 * variables or setters; a subclass maps the tree and passes every view to the protected
 * constructor in one call, after which the references never change.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only view references and declares no data variables or setters of its own.
 */
public abstract class ExamDetailBinding extends ViewDataBinding {
    
    public final TextView examName;
    public final ImageView examIcon;
    public final LinearLayout headerLayout;
    public final TextView examTitle;
    public final ConstraintLayout detailsLayout;
    public final TextView examDate;
    public final TextView examSubtitle;
    public final TextView examStatus;
    public final View divider;
    public final TextView durationText;
    public final TextView marksText;
    public final TextView languageText;
    public final TextView negativeText;
    public final ConstraintLayout bottomLayout;
    public final TextView ctaText;
    public final ImageView ctaIcon;
    public final ImageView shareIcon;
    public final TextView noteText;
    public final TextView footerText;
    
    /**
     * Argument order must match the subclass's call exactly; twelve parameters share the TextView
     * type and three share ImageView, so a swapped pair still compiles but wires the wrong view
     * into a field.
     */
    protected ExamDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView examName, ImageView examIcon, LinearLayout headerLayout, TextView examTitle, ConstraintLayout detailsLayout, TextView examDate, TextView examSubtitle, TextView examStatus, View divider, TextView durationText, TextView marksText, TextView languageText, TextView negativeText, ConstraintLayout bottomLayout, TextView ctaText, ImageView ctaIcon, ImageView shareIcon, TextView noteText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.examName = examName;
        this.examIcon = examIcon;
        this.headerLayout = headerLayout;
        this.examTitle = examTitle;
        this.detailsLayout = detailsLayout;
        this.examDate = examDate;
        this.examSubtitle = examSubtitle;
        this.examStatus = examStatus;
        this.divider = divider;
        this.durationText = durationText;
        this.marksText = marksText;
        this.languageText = languageText;
        this.negativeText = negativeText;
        this.bottomLayout = bottomLayout;
        this.ctaText = ctaText;
        this.ctaIcon = ctaIcon;
        this.shareIcon = shareIcon;
        this.noteText = noteText;
        this.footerText = footerText;
    }
    
}
