/*
 * Binds a section layout with an icon, texts, a progress bar and a SingleViewOnlyBinding. It also
 * carries two variables: a SelvoLiaSectionBundle and a SelvoLiaSectionListener. The getters return
 * the stored values, and the abstract setters leave storing them and refreshing the views to a
 * subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle;

import app.layouts.SingleViewOnlyBinding;
import app.purchase.SelvoLiaSectionListener;

public abstract class SectionBundleBinding extends ViewDataBinding {
    /**
     * Has no initializer, so it is null until assigned; getCourseDetails returns it as stored.
     */
    protected app.purchase.SelvoLiaSectionListener mCourseDetails;
    public app.purchase.SelvoLiaSectionListener getCourseDetails() { return mCourseDetails; }
    protected com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle mSectionBundle;
    public com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle getSectionBundle() { return mSectionBundle; }
    public final ProgressBar progress;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final TextView label;
    public final SingleViewOnlyBinding includedSection;

    /**
     * title, subtitle and label are all TextViews, so their positions in the call must match the
     * parameters exactly.
     */
    protected SectionBundleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView title
        , TextView subtitle
        , ProgressBar progress
        , TextView label
        , SingleViewOnlyBinding includedSection
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.label = label;
        this.includedSection = includedSection;
    }

    public abstract void setSectionBundle(SelvoLiaSectionBundle SectionBundle);

    public abstract void setCourseDetails(SelvoLiaSectionListener CourseDetails);

}
