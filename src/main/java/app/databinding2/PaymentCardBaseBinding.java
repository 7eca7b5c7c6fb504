/*
 * Holds every view of a live-class card as final references: the class name, date and time,
 * instructor and subject, status icons, and the containers that group them. A subclass sets all
 * twenty-five once, in constructor order. Code that shows or hides parts of the card works through
 * these fields rather than by looking the views up.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of LiveClassCardBinding2: the views its layout holds, by id, and its variables.
 */
public abstract class PaymentCardBaseBinding extends ViewDataBinding {
    /**
     * Many of the ConstraintLayout fields below are groups, so hiding one also hides the views
     * inside it in the layout.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout bottomClassInfoCl;
    public final android.widget.ImageView calendarIv;
    public final android.widget.ImageView classCompletedTick;
    /**
     * The date and time text views sit beside the calendar and clock icons.
     */
    public final android.widget.TextView classDateTv;
    public final androidx.constraintlayout.widget.ConstraintLayout classInfoCl;
    public final android.widget.TextView classNameTv;
    public final androidx.constraintlayout.widget.ConstraintLayout classTimeCl;
    public final android.widget.TextView classTimeTv;
    public final android.widget.ImageView clockIv;
    public final android.widget.TextView ctaTv;
    public final androidx.constraintlayout.widget.ConstraintLayout innerCl;
    public final androidx.constraintlayout.widget.ConstraintLayout innerDarkCl;
    public final android.widget.TextView instructorNameTv;
    /**
     * ivTeacher breaks the Iv-suffix pattern but is an ImageView like the others.
     */
    public final android.widget.ImageView ivTeacher;
    public final androidx.constraintlayout.widget.ConstraintLayout liveClassDemoUpperCl;
    public final android.widget.ImageView liveClassIconIv;
    public final androidx.constraintlayout.widget.ConstraintLayout liveClassTagCl;
    public final android.widget.TextView liveClassTv;
    public final android.widget.TextView moduleListRescheduleTv;
    /**
     * playIv, registeredIv and classCompletedTick are separate ImageViews, so each status icon is
     * shown or hidden on its own.
     */
    public final android.widget.ImageView playIv;
    public final android.widget.ImageView registeredIv;
    /**
     * reminderLl is a ConstraintLayout, even though its name ends in Ll.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout reminderLl;
    public final androidx.constraintlayout.widget.ConstraintLayout subjectCl;
    public final android.widget.ImageView subjectIv;
    public final android.widget.TextView subjectTv;

    /**
     * Twenty-five parameters, with many of the same type, must arrive in exactly this order. The
     * compiler checks only the types, so two TextViews or two ConstraintLayouts in swapped
     * positions would bind silently to the wrong fields.
     */
    protected PaymentCardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout bottomClassInfoCl
            , android.widget.ImageView calendarIv
            , android.widget.ImageView classCompletedTick
            , android.widget.TextView classDateTv
            , androidx.constraintlayout.widget.ConstraintLayout classInfoCl
            , android.widget.TextView classNameTv
            , androidx.constraintlayout.widget.ConstraintLayout classTimeCl
            , android.widget.TextView classTimeTv
            , android.widget.ImageView clockIv
            , android.widget.TextView ctaTv
            , androidx.constraintlayout.widget.ConstraintLayout innerCl
            , androidx.constraintlayout.widget.ConstraintLayout innerDarkCl
            , android.widget.TextView instructorNameTv
            , android.widget.ImageView ivTeacher
            , androidx.constraintlayout.widget.ConstraintLayout liveClassDemoUpperCl
            , android.widget.ImageView liveClassIconIv
            , androidx.constraintlayout.widget.ConstraintLayout liveClassTagCl
            , android.widget.TextView liveClassTv
            , android.widget.TextView moduleListRescheduleTv
            , android.widget.ImageView playIv
            , android.widget.ImageView registeredIv
            , androidx.constraintlayout.widget.ConstraintLayout reminderLl
            , androidx.constraintlayout.widget.ConstraintLayout subjectCl
            , android.widget.ImageView subjectIv
            , android.widget.TextView subjectTv) {
        // localFieldCount is passed through unchanged; it is the number of observable fields
        // ViewDataBinding tracks for this card.
        super(bindingComponent, root, localFieldCount);
        // Each assignment copies the view reference once, and the fields are final, so they cannot
        // point elsewhere later.
        this.bottomClassInfoCl = bottomClassInfoCl;
        this.calendarIv = calendarIv;
        this.classCompletedTick = classCompletedTick;
        this.classDateTv = classDateTv;
        this.classInfoCl = classInfoCl;
        this.classNameTv = classNameTv;
        this.classTimeCl = classTimeCl;
        this.classTimeTv = classTimeTv;
        this.clockIv = clockIv;
        this.ctaTv = ctaTv;
        this.innerCl = innerCl;
        this.innerDarkCl = innerDarkCl;
        this.instructorNameTv = instructorNameTv;
        this.ivTeacher = ivTeacher;
        this.liveClassDemoUpperCl = liveClassDemoUpperCl;
        this.liveClassIconIv = liveClassIconIv;
        this.liveClassTagCl = liveClassTagCl;
        this.liveClassTv = liveClassTv;
        this.moduleListRescheduleTv = moduleListRescheduleTv;
        this.playIv = playIv;
        this.registeredIv = registeredIv;
        this.reminderLl = reminderLl;
        this.subjectCl = subjectCl;
        this.subjectIv = subjectIv;
        // The subject text is the last parameter, in the same order as the field declarations.
        this.subjectTv = subjectTv;
    }
}
