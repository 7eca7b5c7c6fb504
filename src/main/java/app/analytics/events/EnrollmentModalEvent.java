/*
 * Reports the enrollment modal being opened or closed, with the event name chosen by isOpen.
 * getAttributes rebuilds the shared attributes map on each call from the source and from the
 * course collections turned into joined language names. Branch and WebEngage attributes are the
 * same map.
 */
package app.analytics.events;

import android.text.TextUtils;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.analytics.LanguageUtils;

import java.util.Collection;
import java.util.HashMap;

public class EnrollmentModalEvent extends AnalyticsEvent7 {


  private boolean isOpen;
  private String source;
  private Collection<String> enrolledCourses;
  private Collection<String> unenrolledCourses;


  public EnrollmentModalEvent(boolean isOpen, String source) {

    this.isOpen = isOpen;
    this.source = source;
  }

  /**
   * isOpen keeps its default of false here, so this form always reports a close event carrying
   * both course lists.
   */
  public EnrollmentModalEvent(Collection<String> enrolledCourses, Collection<String> unenrolledCourses, String source) {

    this.enrolledCourses = enrolledCourses;
    this.unenrolledCourses = unenrolledCourses;
    this.source = source;
  }

  /**
   * unenrolledCourses stays null, so the event carries no coursesUnenrolled key.
   */
  public EnrollmentModalEvent(Collection<String> enrolledCourses, String source) {

    this.enrolledCourses = enrolledCourses;
    this.isOpen = false;
    this.source = source;
  }

  @Override
  public boolean isSupportedBy(AnalyticsRouter.AnalyticsProvider provider) {
    // Accepts only WEB_ENGAGE, MIX_PANEL, BRANCH and FB; any other provider gets false.
    switch (provider) {
      case WEB_ENGAGE:
      case MIX_PANEL:
      case BRANCH:
      case FB:
        return true;
    }
    return false;
  }

  @Override
  public String getEventName() {
    if(isOpen)
      return "open_enrollment_modal";
    return "close_enrollment_modal";
  }

  @Override
  public HashMap<String, Object> getBranchAttributes() {
    return getAttributes();
  }

  @Override
  public HashMap<String, Object> getWebEngageAttributes() {
    return getAttributes();
  }

  @Override
  public HashMap getAttributes() {
    attributes = new HashMap<String, Object>();

    this.putAttribute("via", source);
    // A null or empty collection adds no key. Otherwise the courses pass through
    // LanguageUtils.toLanguageNames and are joined with ", ", so two courses become one string
    // such as "First, Second".
    if (enrolledCourses != null && enrolledCourses.size() > 0) {
      String courseNames = TextUtils.join(", ", LanguageUtils.toLanguageNames(enrolledCourses));
      this.putAttribute("coursesEnrolled", courseNames);
    }


    if (unenrolledCourses != null && unenrolledCourses.size() > 0) {
      String courseNames = TextUtils.join(", ", LanguageUtils.toLanguageNames(unenrolledCourses));
      this.putAttribute("coursesUnenrolled", courseNames);
    }


    return attributes;
  }
}
