/*
 * Builds a "test_registered" event from one of three inputs: explicit values, a
 * TestSeriesSectionTest, or a LivePanelDataWrapper. Each constructor flattens its input into
 * public string, flag and date fields, and reads the selected course from AppPrefs when it runs.
 * getAttributes turns those fields into a fresh attributes map through putAttribute, and
 * getEventAttributes, getBranchAttributes and getWebEngageAttributes all return that map.
 * getEntityBundle builds a separate Bundle straight from the fields, apart from the attribute map.
 */
package app.analytics.events;

import android.os.Bundle;

import app.exam.ExamConfig;
import app.prefs.AppPrefs;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.SpecificExam;
import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper;
import com.dornerio.tbapp.models.misc.TestSpecificExam;
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LiveTestEvent extends AnalyticsEvent7 {

  /**
   * A string field left null, or set to "", makes putAttribute leave its key out of getAttributes.
   */
  public String testName, testId, screen, module, examName, course, targetIds, targetTitles, targetGroupIds, targetGroupTitles, superGroupIds, superGroupTitles, type, category, label, examList;
  public boolean isLive, isFree;
  /**
   * No constructor here sets servesOnDate, so it reaches the attribute map only if a caller
   * assigns this public field.
   */
  public Date startTime, endTime, servesOnDate;

  /**
   * examName is the comma-joined exam names and examList wraps it in brackets: names A and B give
   * "A,B" and "[A,B]". The times are kept only when isLive is true and both are non-null. type is
   * always "Paid" in this form, and module, the target fields and category stay null.
   */
  public LiveTestEvent(String testName, String testId, TestSpecificExam[] tests, Date startTime, Date endTime, boolean isLive, boolean isFree) {
    this.testName = testName;
    this.testId = testId;
    this.examName = joinExamNames(tests);
    this.examList = "[" + this.examName + "]";
    if (isLive) {
      if (startTime != null && endTime != null) {
        this.startTime = startTime;
        this.endTime = endTime;
      }
    }
    this.isLive = isLive;
    this.isFree = isFree;
    this.course = ExamConfig.CourseCatalog.examNames.get(AppPrefs.getSelectedExam());
    // screen is the session id here, and getAttributes compares it against the banner text.
    this.screen = AnalyticsRouter.getSessionId();
    this.type = "Paid";
  }

  /**
   * Maps a section test into the fields. The steps repeat in the three-argument constructor, so a
   * change to one must be copied to the other.
   */
  public LiveTestEvent(TestSeriesSectionTest liveTest, String screen) {

    this.testName = liveTest.getTitle();
    this.testId = liveTest.getId();
    this.startTime = AppUtils.parseServerTime(liveTest.getStartTime());
    this.endTime = AppUtils.parseServerTime(liveTest.getEndTime());

    // If the list is empty, get(0) throws. The exception is logged, examName stays null and
    // examList becomes "[]". If the list is null, examName is "" and examList stays null, so it is
    // left out.
    if (liveTest.getSpecificExams() != null) {
      try {
        this.examName = liveTest.getSpecificExams().get(0).getTitle();
      } catch (Exception ex) {
        AppUtils.logException(ex);
      }
      this.examList = "[" + joinExamTitles(liveTest.getSpecificExams()) + "]";
    } else {
      this.examName = "";
    }

    this.isLive = liveTest.isLive();
    this.isFree = liveTest.isFree();
    this.course = ExamConfig.CourseCatalog.examNames.get(AppPrefs.getSelectedExam());
    this.screen = screen;
    this.module = "DalbeNex";

    // The empty strings given to a missing target are dropped by putAttribute, so missing and
    // empty targets both leave the keys out.
    if (liveTest.getTarget() != null) {
      this.targetIds = liveTest.getTargetIDsString();
      this.targetTitles = liveTest.getTargetTitlesString();
    } else {
      this.targetIds = "";
      this.targetTitles = "";
    }

    if (liveTest.getTargetGroup() != null) {
      this.targetGroupIds = liveTest.getTargetGroupIDsString();
      this.targetGroupTitles = liveTest.getTargetGroupTitlesString();
    } else {
      this.targetGroupIds = "";
      this.targetGroupTitles = "";
    }

    // Live takes precedence over Free, and Free over Paid, so a test that is both live and free is
    // reported as "Live".
    if (liveTest.isLive()) {
      this.type = "Live";
    } else if (liveTest.isFree()) {
      this.type = "Free";
    } else if (!liveTest.isFree()) {
      this.type = "Paid";
    } else {
      this.type = "";
    }

    if (liveTest.getSuperGroup() != null) {
      this.superGroupIds = liveTest.getSuperGroupIDsString();
      this.superGroupTitles = liveTest.getSuperGroupTitlesString();
    } else {
      this.superGroupIds = "";
      this.superGroupTitles = "";
    }

    // Scholarship wins over live. A live quiz replaces "LiveTest" with "RenroVel". A test that is
    // neither scholarship nor live keeps category null.
    if (liveTest.isScholarship()) {
      this.category = "ScholarshipTest";
    } else if (liveTest.isLive()) {
      this.category = "LiveTest";
      if (liveTest.isTypeQuiz()) this.category = "RenroVel";
    }

  }

  /**
   * Same mapping as the two-argument form, and it also stores label.
   */
  public LiveTestEvent(TestSeriesSectionTest liveTest, String screen, String label) {

    this.testName = liveTest.getTitle();
    this.testId = liveTest.getId();
    this.startTime = AppUtils.parseServerTime(liveTest.getStartTime());
    this.endTime = AppUtils.parseServerTime(liveTest.getEndTime());

    if (liveTest.getSpecificExams() != null) {
      try {
        this.examName = liveTest.getSpecificExams().get(0).getTitle();
      } catch (Exception ex) {
        AppUtils.logException(ex);
      }
      this.examList = "[" + joinExamTitles(liveTest.getSpecificExams()) + "]";
    } else {
      this.examName = "";
    }

    this.isLive = liveTest.isLive();
    this.isFree = liveTest.isFree();
    this.course = ExamConfig.CourseCatalog.examNames.get(AppPrefs.getSelectedExam());
    this.screen = screen;
    this.module = "DalbeNex";

    if (liveTest.getTarget() != null) {
      this.targetIds = liveTest.getTargetIDsString();
      this.targetTitles = liveTest.getTargetTitlesString();
    } else {
      this.targetIds = "";
      this.targetTitles = "";
    }

    if (liveTest.getTargetGroup() != null) {
      this.targetGroupIds = liveTest.getTargetGroupIDsString();
      this.targetGroupTitles = liveTest.getTargetGroupTitlesString();
    } else {
      this.targetGroupIds = "";
      this.targetGroupTitles = "";
    }

    if (liveTest.isLive()) {
      this.type = "Live";
    } else if (liveTest.isFree()) {
      this.type = "Free";
    } else if (!liveTest.isFree()) {
      this.type = "Paid";
    } else {
      this.type = "";
    }

    if (liveTest.getSuperGroup() != null) {
      this.superGroupIds = liveTest.getSuperGroupIDsString();
      this.superGroupTitles = liveTest.getSuperGroupTitlesString();
    } else {
      this.superGroupIds = "";
      this.superGroupTitles = "";
    }

    if (liveTest.isScholarship()) {
      this.category = "ScholarshipTest";
    } else if (liveTest.isLive()) {
      this.category = "LiveTest";
      if (liveTest.isTypeQuiz()) this.category = "RenroVel";
    }

    // Only this constructor sets label, which getEntityBundle reports.
    this.label = label;

  }

  /**
   * Title, id and times come from the wrapper itself, and every other field from getLiveTest(),
   * which must be non-null. This form sets no category or label.
   */
  public LiveTestEvent(LivePanelDataWrapper liveTest, String screen) {

    this.testName = liveTest.getTitle();
    this.testId = liveTest.getId();
    this.startTime = AppUtils.parseServerTime(liveTest.getStartTime());
    this.endTime = AppUtils.parseServerTime(liveTest.getEndTime());

    if (liveTest.getLiveTest().getSpecificExams() != null) {
      try {
        this.examName = liveTest.getLiveTest().getSpecificExams().get(0).getTitle();
      } catch (Exception ex) {
        AppUtils.logException(ex);
      }
      this.examList = "[" + joinExamTitles(liveTest.getLiveTest().getSpecificExams()) + "]";
    } else {
      this.examName = "";
    }

    this.isLive = liveTest.getLiveTest().isLive();
    this.isFree = liveTest.getLiveTest().isFree();
    this.course = ExamConfig.CourseCatalog.examNames.get(AppPrefs.getSelectedExam());
    this.screen = screen;
    this.module = "LiveCorner";

    if (liveTest.getLiveTest().getTarget() != null) {
      this.targetIds = liveTest.getLiveTest().getTargetIDsString();
      this.targetTitles = liveTest.getLiveTest().getTargetTitlesString();
    } else {
      this.targetIds = "";
      this.targetTitles = "";
    }

    if (liveTest.getLiveTest().getTargetGroup() != null) {
      this.targetGroupIds = liveTest.getLiveTest().getTargetGroupIDsString();
      this.targetGroupTitles = liveTest.getLiveTest().getTargetGroupTitlesString();
    } else {
      this.targetGroupIds = "";
      this.targetGroupTitles = "";
    }



    if (liveTest.getLiveTest().getSuperGroup() != null) {
      this.superGroupIds = liveTest.getLiveTest().getSuperGroupIDsString();
      this.superGroupTitles = liveTest.getLiveTest().getSuperGroupTitlesString();
    } else {
      this.superGroupIds = "";
      this.superGroupTitles = "";
    }

    if (liveTest.getLiveTest().isLive()) {
      this.type = "Live";
    } else if (liveTest.getLiveTest().isFree()) {
      this.type = "Free";
    } else if (!liveTest.getLiveTest().isFree()) {
      this.type = "Paid";
    } else {
      this.type = "";
    }
  }

  /**
   * Joins titles with "," and no spaces, so titles X, Y and Z give "X,Y,Z". A null or empty list
   * gives "".
   */
  public static String joinExamTitles(List<SpecificExam> examList) {
    String resultStr = "";
    if (examList != null && examList.size() > 0) {
      for (int i = 0; i < examList.size(); i++) {
        if (i > 0) {
          resultStr += "," + examList.get(i).getTitle();
        } else {
          resultStr += "" + examList.get(i).getTitle();
        }
      }
    }
    return resultStr;
  }

  /**
   * Same joining as joinExamTitles, over the name field of each array element.
   */
  private String joinExamNames(TestSpecificExam[] examList) {
    String resultStr = "";
    if (examList != null && examList.length > 0) {
      for (int i = 0; i < examList.length; i++) {
        if (i > 0) {
          resultStr += "," + examList[i].name;
        } else {
          resultStr += "" + examList[i].name;
        }
      }
    }
    return resultStr;
  }

  @Override
  public String getEventName() {
    return "test_registered";
  }

  /**
   * Every value goes in as a String even when null, and clickText is always "Register". This
   * bundle does not read the attribute map.
   */
  @Override
  public Bundle getEntityBundle() {
    Bundle bundle = new Bundle();
    bundle.putString("entityID", testId);
    bundle.putString("type", type);
    bundle.putString("target", targetTitles);
    bundle.putString("category", category);
    bundle.putString("screen", screen);
    bundle.putString("entityName", testName);
    bundle.putString("clickText", "Register");
    bundle.putString("label", label);

    return bundle;
  }

  @Override
  public boolean isSupportedBy(AnalyticsRouter.AnalyticsProvider provider) {
    switch (provider) {
      case BRANCH:
      case MIX_PANEL:
      case WEB_ENGAGE:
      case FB:
      case INTERCOM:
      case FIREBASE:
        return true;

    }
    return false;
  }

  @Override
  public HashMap<String, Object> getEventAttributes() {
    return getAttributes();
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

    // A new map is made on each call, so each call returns a different instance. isLive and isFree
    // are always present as Booleans. The Date values are kept in this map but are dropped by
    // toBundle.
    attributes = new HashMap<String, Object>();

    this.putAttribute("testName", testName);
    this.putAttribute("testID", testId);
    this.putAttribute("isLive", isLive);
    this.putAttribute("isFree", isFree);
    this.putAttribute("liveTestStartTime", startTime);
    this.putAttribute("liveTestEndTime", endTime);
    this.putAttribute("screen", screen);
    this.putAttribute("module", module);
    this.putAttribute("course", course);
    this.putAttribute("exam", examName);
    this.putAttribute("examList", examList);
    this.putAttribute("target", targetTitles);
    this.putAttribute("targetID", targetIds);
    this.putAttribute("targetGroup", targetGroupTitles);
    this.putAttribute("targetGroupID", targetGroupIds);
    this.putAttribute("superGroup", superGroupTitles);
    this.putAttribute("superGroupID", superGroupIds);
    this.putAttribute("servesOnDate", servesOnDate);

    // fromBanner is true only when screen equals "Live Test Banner", ignoring case. screen must be
    // non-null here.
    if (screen.equalsIgnoreCase("Live Test Banner"))  this.putAttribute("fromBanner", true);
    else this.putAttribute("fromBanner", false);

    return attributes;
  }
}
