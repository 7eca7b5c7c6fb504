/*
 * Holds a user's profile fields, filled either from positional arguments or from a
 * UserAttributesParams object. The language is always read from AppPrefs rather than passed in.
 * getAttributes emits only part of the fields: userName, name, email, phone, state and city are
 * stored but never put in the map. Since this class extends EventAttributes and not
 * AnalyticsEvent7, its map is filled with plain HashMap.put and has none of putAttribute's
 * filtering.
 */
package app.analytics.events;

import android.text.TextUtils;

import com.dornerio.tbapp.analytics.LanguageUtils;
import app.prefs.AppPrefs;

import java.util.Date;
import java.util.HashMap;

public class UserProfileEvent extends EventAttributes {

  public String userName, name, email, state, city, reservationCategory, pinCode, phone, currentCourse, registeredCourses,
      language, demoDays, referCode;
  public Date signUpDate, passExpiryDate, learnPassExpiryDate;
  public boolean isPhoneVerified, isEmailVerified, isReferred;
  /**
   * Boxed so it can be null, and it goes into the map unchanged.
   */
  public Boolean isDarkThemeSelected;

  public UserProfileEvent(String userName, String email, String phone, String state, String city,
                          String reservationCategory, String pinCode,
                          String currentCourse,
                          boolean isPhoneVerified, String registeredCourses, boolean isReferred,
                          boolean isEmailVerified, Date signUpDate, Date passExpiryDate, String demoDays, String referCode, boolean isDarkThemeSelected) {
    // Delegates the shared fields to the shorter constructor, then sets the three extras that
    // constructor leaves null. The primitive isDarkThemeSelected is boxed on the way.
    this(userName, email, phone, state, city, reservationCategory, pinCode, currentCourse, isPhoneVerified, registeredCourses, isReferred, isEmailVerified, signUpDate, isDarkThemeSelected);
    this.passExpiryDate = passExpiryDate;
    this.demoDays = demoDays;
    this.referCode = referCode;
  }

  /**
   * name and learnPassExpiryDate stay null in this form, as do passExpiryDate, demoDays and
   * referCode unless the longer constructor sets them.
   */
  public UserProfileEvent(String userName, String email, String phone, String state, String city, String reservationCategory, String pinCode, String currentCourse, boolean isPhoneVerified, String registeredCourses, boolean isReferred, boolean isEmailVerified, Date signUpDate, Boolean isDarkThemeSelected) {
    this.userName = userName;
    this.email = email;
    this.state = state;
    this.city = city;
    this.reservationCategory = reservationCategory;
    this.pinCode = pinCode;
    this.phone = phone;
    this.currentCourse = currentCourse;
    this.isPhoneVerified = isPhoneVerified;
    this.registeredCourses = registeredCourses;
    this.isReferred = isReferred;
    this.isEmailVerified = isEmailVerified;
    this.signUpDate = signUpDate;
    this.language = LanguageUtils.toLanguageName(AppPrefs.getPrefLanguage());
    this.isDarkThemeSelected = isDarkThemeSelected;
  }

  @Override
  public HashMap<String, Object> getAttributes() {
    // HashMap.put keeps nulls, so keys such as passExpiryDate or dark_theme_selected appear with
    // null values. Only demoDays and referCode are checked, and they are left out when null or
    // empty.
    HashMap<String, Object> eventMap = new HashMap<>();
    eventMap.put("currentCourse", currentCourse);
    eventMap.put("isPhoneVerified", isPhoneVerified);
    eventMap.put("registeredCourses", registeredCourses);
    eventMap.put("isEmailVerified", isEmailVerified);
    eventMap.put("isReferred", isReferred);
    eventMap.put("signUpDate", signUpDate);
    eventMap.put("reservationCategory", reservationCategory);
    eventMap.put("pincode", pinCode);
    eventMap.put("language", language);
    eventMap.put("passExpiryDate", passExpiryDate);
    eventMap.put("learnPassExpiryDate", learnPassExpiryDate);
    if (!TextUtils.isEmpty(demoDays))
      eventMap.put("demoDays", demoDays);
    if (!TextUtils.isEmpty(referCode))
      eventMap.put("referCode", referCode);
    eventMap.put("dark_theme_selected", this.isDarkThemeSelected);
    return eventMap;
  }

  /**
   * This is the only constructor that fills name and learnPassExpiryDate. It reads every field
   * from params, apart from language, which still comes from AppPrefs.
   */
  public UserProfileEvent(UserAttributesParams params) {
    this.userName = params.getUserId();
    this.name = params.getUserName();
    this.email = params.getEmail();
    this.state = params.getUserName();
    this.city = params.getBirthDate();
    this.reservationCategory = params.getReservationCategory();
    this.pinCode = params.getPinCode();
    this.phone = params.getMobile();
    this.currentCourse = params.getCurrentCourse();
    this.isPhoneVerified = params.isPhoneVerified();
    this.registeredCourses = params.getRegisteredCourses();
    this.isEmailVerified = params.isEmailVerified();
    this.isReferred = params.isReferred();
    this.signUpDate = params.getSignUpDate();
    this.language = LanguageUtils.toLanguageName(AppPrefs.getPrefLanguage());
    this.passExpiryDate = params.getPassExpiryDate();
    this.learnPassExpiryDate = params.getValneTroExpiryDate();
    this.demoDays = params.getDemoDays();
    this.referCode = params.getReferCode();
    this.isDarkThemeSelected = params.isDarkThemeSelected();
  }
}
