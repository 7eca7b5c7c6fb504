/*
 * Looks up the binding object for each layout resource of this module, and turns tag strings back
 * into layout ids. A layout resource id is first turned by layoutCodes into a local code from 1 to
 * 70. getDataBinder switches on that code, checks that the root view's tag equals the expected
 * "layout/<name>_0" string, and builds the matching binding class over the view. getLayoutId goes
 * the other way: it turns such a tag string into the resource id through the InnerLayoutIdLookup
 * map, so its result can be passed straight back into getDataBinder. Layouts this mapper does not
 * know give null or 0, and collectDependencies supplies seven more mappers to try. The constants,
 * both static tables and the switch cases must be changed together when a layout is added or
 * removed.
 */
package com.dornerio.tbapp.base_course;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding5.AssignmentItemBinding;
import app.databinding5.BlueButtonBinding;
import app.databinding5.CertificateCardsBindingImpl;
import app.databinding5.CodingCardBindingImpl;
import app.databinding5.CodingItemBindingImpl;
import app.databinding5.CourseCardBindingImpl;
import app.databinding5.CourseDemoBindingImpl;
import app.databinding5.CourseDetailBinding;
import app.databinding5.CourseItemBinding;
import app.databinding5.DoubtClassItemBinding;
import app.databinding5.FaqItemBinding;
import app.databinding5.HighlighterBindingImpl;
import app.databinding5.ItemRichTextLayoutBinding;
import app.databinding5.ItemTitleBindingImpl;
import app.databinding5.LessonCompletedItemBinding;
import app.databinding5.LessonItemTestBinding;
import app.databinding5.LessonRatingBindingImpl;
import app.databinding5.LiveClassBinding;
import app.databinding5.ModuleTitleBindingImpl;
import app.databinding5.NotesCardBindingImpl;
import app.databinding5.NotesItemBindingImpl;
import app.databinding5.PracticeCardBindingImpl;
import app.databinding5.PracticeItemBinding;
import binding.PracticeModuleInactiveItemBindingImpl;
import app.databinding5.PracticeModuleItemBindingImpl;
import app.databinding5.SelvoLiaItemDoubtClassInactiveBinding;
import app.databinding5.PurchasedDoubtClassBindingImpl;
import app.databinding5.PurchasedIxbeVexItemBinding;
import app.databinding5.PurchasedLiveModuleBinding;
import app.databinding5.PurchasedModuleBinding;
import app.databinding5.PurchasedModuleBinding3;
import app.databinding5.PurchasedModuleCardBinding;
import app.databinding5.PurchasedModuleItemBinding;
import app.databinding5.PurchasedVideoClassBindingImpl;
import app.databinding5.PurchasedVideoClassItemBinding;
import app.databinding5.QuizAttemptItemBindingImpl;
import app.databinding5.QuizCardBindingImpl;
import app.databinding5.QuizItemBinding;
import app.databinding5.QuizModuleBindingImpl;
import app.databinding5.RichTextBinding;
import app.databinding5.StateItemBinding;
import app.databinding5.StyleableButtonBindingImpl;
import app.databinding5.StyleableCardBindingImpl;
import app.databinding5.StyleableItemBindingImpl;
import app.databinding5.TestItemBinding;
import app.databinding5.TestItemBinding2;
import app.databinding5.TestTitleBindingImpl;
import app.databinding5.TestTitleItemAltBindingImpl;
import app.databinding5.TestTitleItemBindingImpl;
import app.databinding5.TestTitleVariantBindingImpl;
import app.databinding5.TitleCardBinding;
import app.databinding5.UnpurchasedModuleBindingImpl;
import app.databinding5.UnpurchasedCourseItemTestActiveBinding;
import app.databinding5.DoubtClassModuleBindingImpl;
import app.databinding5.UnpurchasedModuleItemBindingImpl;
import app.databinding5.LessonModuleBindingImpl;
import app.databinding5.UnpurchasedModuleItemBinding3;
import app.databinding5.DownloadModuleItemBinding;
import app.databinding5.NotesItemBindingImpl2;
import app.databinding5.UnpurchasedModuleCardBinding;
import app.databinding5.UnpurchasedModuleBinding2;
import app.databinding5.UnpurchasedQuizBindingImpl;
import app.databinding5.UnpurchasedQuizItemBinding;
import app.databinding5.PostNoteItemBindingImpl;
import app.databinding5.UnpurchasedModuleItemBinding;
import app.databinding5.UnpurchasedVideoModuleItemBindingImpl;
import app.databinding5.UnpurchasedVideoModuleBindingImpl;
import app.databinding5.VideoClassItemBinding;
import app.databinding5.VideoModuleBinding;
import app.databinding5.ViewMoreItemBinding;

/**
 * Keeps all of its state in static tables that are filled once during class initialization and
 * only read afterwards. Instances have no fields of their own, so every instance behaves the same
 * and creating several costs nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 upward in the alphabetical order of the layout names. Each must stay
   * unique and above 0: SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0
   * as "not a layout of this module". A constant set to 0 would make its layout unreachable, and
   * two constants with the same value would not compile as switch labels.
   */
  private static final int LAYOUT_ABOUTTHECOURSEDESCRIPTIONITEM = 1;

  private static final int LAYOUT_ABOUTTHECOURSETITLEITEM = 2;

  private static final int LAYOUT_ABOUTTHECOURSEWHATYOUGOTITEM = 3;

  private static final int LAYOUT_CODINGASSESSMENT = 4;

  private static final int LAYOUT_CODINGDESCIPTION = 5;

  private static final int LAYOUT_COURSEITEM = 6;

  private static final int LAYOUT_DOWNLOADSTATEITEM = 7;

  private static final int LAYOUT_FRAGMENTCOURSEDEMO = 8;

  private static final int LAYOUT_ITEMBLUEBUTTON = 9;

  private static final int LAYOUT_ITEMCOURSEFAQ = 10;

  private static final int LAYOUT_ITEMCOURSEOVERVIEWSECTIONTITLE = 11;

  private static final int LAYOUT_ITEMOVERVIEWRICHTEXT = 12;

  private static final int LAYOUT_ITEMRICHTEXTLAYOUT = 13;

  /**
   * Codes 14 to 29 cover the layouts named lesson_; each plain item and its attempted form, such
   * as 26 and 27 for the test item, are separate layouts with separate binding classes.
   */
  private static final int LAYOUT_LESSONCOMPLETEDITEM = 14;

  private static final int LAYOUT_LESSONENTITIESCOMPLETED = 15;

  private static final int LAYOUT_LESSONENTITIESSKIPPEDBUTTON = 16;

  private static final int LAYOUT_LESSONENTITIESSKIPPEDIMAGEVIEW = 17;

  private static final int LAYOUT_LESSONENTITIESSKIPPEDSIMILARCOURSE = 18;

  private static final int LAYOUT_LESSONENTITIESSKIPPEDTEXTVIEW = 19;

  private static final int LAYOUT_LESSONENTITIESSKIPPEDVIEWMORE = 20;

  private static final int LAYOUT_LESSONITEMCODING = 21;

  private static final int LAYOUT_LESSONITEMNOTES = 22;

  private static final int LAYOUT_LESSONITEMPRACTICE = 23;

  private static final int LAYOUT_LESSONITEMPRACTICEATTEMPTED = 24;

  private static final int LAYOUT_LESSONITEMQUIZ = 25;

  private static final int LAYOUT_LESSONITEMTEST = 26;

  private static final int LAYOUT_LESSONITEMTESTATTEMPTED = 27;

  private static final int LAYOUT_LESSONITEMVIDEOCLASS = 28;

  private static final int LAYOUT_LESSONRATINGITEM = 29;

  /**
   * Codes 30 to 35 belong to layouts named lessons_ rather than lesson_. They sort after
   * lesson_rating_item (29) because '_' comes before 's' in character order.
   */
  private static final int LAYOUT_LESSONSITEMQUIZATTEMPTED = 30;

  private static final int LAYOUT_LESSONSSKIPPEDENTITYNOTES = 31;

  private static final int LAYOUT_LESSONSSKIPPEDENTITYPRACTICE = 32;

  private static final int LAYOUT_LESSONSSKIPPEDENTITYQUIZ = 33;

  private static final int LAYOUT_LESSONSSKIPPEDENTITYTEST = 34;

  private static final int LAYOUT_LESSONSSKIPPEDENTITYVIDEO = 35;

  /**
   * Codes 36 to 54, nineteen in all, cover the layouts named purchased_course. Each active and
   * inactive pair gets two codes, so each state is bound by its own class in getDataBinder.
   */
  private static final int LAYOUT_PURCHASEDCOURSEASSIGNMENTITEM = 36;

  private static final int LAYOUT_PURCHASEDCOURSECURRENTLYACTIVEDOBTCLASS = 37;

  private static final int LAYOUT_PURCHASEDCOURSECURRENTLYACTIVELIVECLASS = 38;

  private static final int LAYOUT_PURCHASEDCOURSEITEMDOUBTCLASSACTIVE = 39;

  private static final int LAYOUT_PURCHASEDCOURSEITEMDOUBTCLASSINACTIVE = 40;

  private static final int LAYOUT_PURCHASEDCOURSEITEMLIVECOURSEACTIVE = 41;

  private static final int LAYOUT_PURCHASEDCOURSEITEMLIVECOURSEINACTIVE = 42;

  private static final int LAYOUT_PURCHASEDCOURSEITEMNOTES = 43;

  private static final int LAYOUT_PURCHASEDCOURSEITEMPRACTICEMODULEACTIVE = 44;

  private static final int LAYOUT_PURCHASEDCOURSEITEMPRACTICEMODULEINACTIVE = 45;

  private static final int LAYOUT_PURCHASEDCOURSEITEMQUIZACTIVE = 46;

  private static final int LAYOUT_PURCHASEDCOURSEITEMQUIZINACTIVE = 47;

  private static final int LAYOUT_PURCHASEDCOURSEITEMTESTACTIVE = 48;

  private static final int LAYOUT_PURCHASEDCOURSEITEMTESTINACTIVE = 49;

  private static final int LAYOUT_PURCHASEDCOURSEITEMVIDEOLESSONACTIVE = 50;

  /**
   * Only purchased video lessons have a third state: currently_active sits at 51, between active
   * (50) and inactive (52). The unpurchased range has no counterpart for it.
   */
  private static final int LAYOUT_PURCHASEDCOURSEITEMVIDEOLESSONCURRENTLYACTIVE = 51;

  private static final int LAYOUT_PURCHASEDCOURSEITEMVIDEOLESSONINACTIVE = 52;

  private static final int LAYOUT_PURCHASEDCOURSELESSONSITEM = 53;

  private static final int LAYOUT_PURCHASEDCOURSESUGGESTEDACTIVITYITEM = 54;

  /**
   * Codes 55 to 70, sixteen in all, cover the unpurchased layouts. They repeat the doubt class,
   * live course, practice module, quiz, test and video lesson pairs, but carry notes only as
   * notes_active and add a schedule postnote item.
   */
  private static final int LAYOUT_UNPURCHASEDASSIGNMENTMODULEITEM = 55;

  private static final int LAYOUT_UNPURCHASEDCOURSEITEMDOUBTCLASSACTIVE = 56;

  private static final int LAYOUT_UNPURCHASEDCOURSEITEMDOUBTCLASSINACTIVE = 57;

  private static final int LAYOUT_UNPURCHASEDCOURSEITEMLIVECOURSEACTIVE = 58;

  private static final int LAYOUT_UNPURCHASEDCOURSEITEMLIVECOURSEINACTIVE = 59;

  private static final int LAYOUT_UNPURCHASEDCOURSEITEMNOTESACTIVE = 60;

  private static final int LAYOUT_UNPURCHASEDCOURSEITEMPRACTICEMODULEACTIVE = 61;

  private static final int LAYOUT_UNPURCHASEDCOURSEITEMPRACTICEMODULEINACTIVE = 62;

  private static final int LAYOUT_UNPURCHASEDCOURSEITEMQUIZACTIVE = 63;

  private static final int LAYOUT_UNPURCHASEDCOURSEITEMQUIZINACTIVE = 64;

  private static final int LAYOUT_UNPURCHASEDCOURSEITEMTESTACTIVE = 65;

  private static final int LAYOUT_UNPURCHASEDCOURSEITEMTESTINACTIVE = 66;

  private static final int LAYOUT_UNPURCHASEDCOURSEITEMVIDEOLESSONACTIVE = 67;

  private static final int LAYOUT_UNPURCHASEDCOURSEITEMVIDEOLESSONINACTIVE = 68;

  private static final int LAYOUT_UNPURCHASEDCOURSELESSONITEM = 69;

  /**
   * Highest code. It equals the number of layouts, which is why 70 is the starting capacity of
   * both lookup tables.
   */
  private static final int LAYOUT_UNPURCHASEDCOURSESCHEDULEPOSTNOTEITEM = 70;

  /**
   * Maps an R.layout resource id (the key) to its local code (the value). The static block below
   * fills it when the class is initialized, and afterwards both getDataBinder overloads only read
   * it.
   */
  private static final SparseIntArray layoutCodes;
  static {
    // A capacity of 70 matches the 70 puts below, so the backing arrays are sized once and never
    // grow during initialization.
    layoutCodes = new SparseIntArray(70);
    // Each put pairs one R.layout id with its constant. The same 70 layout names must also appear
    // as sKeys entries and as switch cases. A layout that sKeys knows but this table lacks still
    // gets a layout id from getLayoutId, yet getDataBinder returns null for it.
    layoutCodes.put(R.layout.about_the_course_description_item, LAYOUT_ABOUTTHECOURSEDESCRIPTIONITEM);
    layoutCodes.put(R.layout.about_the_course_title_item, LAYOUT_ABOUTTHECOURSETITLEITEM);
    layoutCodes.put(R.layout.about_the_course_what_you_got_item, LAYOUT_ABOUTTHECOURSEWHATYOUGOTITEM);
    layoutCodes.put(R.layout.coding_assessment, LAYOUT_CODINGASSESSMENT);
    layoutCodes.put(R.layout.coding_desciption, LAYOUT_CODINGDESCIPTION);
    layoutCodes.put(R.layout.course_item, LAYOUT_COURSEITEM);
    layoutCodes.put(R.layout.download_state_item, LAYOUT_DOWNLOADSTATEITEM);
    layoutCodes.put(R.layout.fragment_course_demo, LAYOUT_FRAGMENTCOURSEDEMO);
    layoutCodes.put(R.layout.item_blue_button, LAYOUT_ITEMBLUEBUTTON);
    layoutCodes.put(R.layout.item_course_faq, LAYOUT_ITEMCOURSEFAQ);
    layoutCodes.put(R.layout.item_course_overview_section_title, LAYOUT_ITEMCOURSEOVERVIEWSECTIONTITLE);
    layoutCodes.put(R.layout.item_overview_rich_text, LAYOUT_ITEMOVERVIEWRICHTEXT);
    layoutCodes.put(R.layout.item_rich_text_layout, LAYOUT_ITEMRICHTEXTLAYOUT);
    // Keys are resource ids, not names, so the order of these puts has no effect on lookups. It
    // only keeps the table readable next to the constants.
    layoutCodes.put(R.layout.lesson_completed_item, LAYOUT_LESSONCOMPLETEDITEM);
    layoutCodes.put(R.layout.lesson_entities_completed, LAYOUT_LESSONENTITIESCOMPLETED);
    layoutCodes.put(R.layout.lesson_entities_skipped_button, LAYOUT_LESSONENTITIESSKIPPEDBUTTON);
    layoutCodes.put(R.layout.lesson_entities_skipped_imageview, LAYOUT_LESSONENTITIESSKIPPEDIMAGEVIEW);
    layoutCodes.put(R.layout.lesson_entities_skipped_similar_course, LAYOUT_LESSONENTITIESSKIPPEDSIMILARCOURSE);
    layoutCodes.put(R.layout.lesson_entities_skipped_textview, LAYOUT_LESSONENTITIESSKIPPEDTEXTVIEW);
    layoutCodes.put(R.layout.lesson_entities_skipped_view_more, LAYOUT_LESSONENTITIESSKIPPEDVIEWMORE);
    layoutCodes.put(R.layout.lesson_item_coding, LAYOUT_LESSONITEMCODING);
    layoutCodes.put(R.layout.lesson_item_notes, LAYOUT_LESSONITEMNOTES);
    layoutCodes.put(R.layout.lesson_item_practice, LAYOUT_LESSONITEMPRACTICE);
    layoutCodes.put(R.layout.lesson_item_practice_attempted, LAYOUT_LESSONITEMPRACTICEATTEMPTED);
    layoutCodes.put(R.layout.lesson_item_quiz, LAYOUT_LESSONITEMQUIZ);
    layoutCodes.put(R.layout.lesson_item_test, LAYOUT_LESSONITEMTEST);
    layoutCodes.put(R.layout.lesson_item_test_attempted, LAYOUT_LESSONITEMTESTATTEMPTED);
    layoutCodes.put(R.layout.lesson_item_video_class, LAYOUT_LESSONITEMVIDEOCLASS);
    layoutCodes.put(R.layout.lesson_rating_item, LAYOUT_LESSONRATINGITEM);
    layoutCodes.put(R.layout.lessons_item_quiz_attempted, LAYOUT_LESSONSITEMQUIZATTEMPTED);
    layoutCodes.put(R.layout.lessons_skipped_entity_notes, LAYOUT_LESSONSSKIPPEDENTITYNOTES);
    layoutCodes.put(R.layout.lessons_skipped_entity_practice, LAYOUT_LESSONSSKIPPEDENTITYPRACTICE);
    layoutCodes.put(R.layout.lessons_skipped_entity_quiz, LAYOUT_LESSONSSKIPPEDENTITYQUIZ);
    layoutCodes.put(R.layout.lessons_skipped_entity_test, LAYOUT_LESSONSSKIPPEDENTITYTEST);
    layoutCodes.put(R.layout.lessons_skipped_entity_video, LAYOUT_LESSONSSKIPPEDENTITYVIDEO);
    // Start of the purchased entries, codes 36 to 54. Each active and inactive layout is
    // registered separately, so removing one state's layout also means removing its put, its case
    // and its sKeys entry.
    layoutCodes.put(R.layout.purchased_course_assignment_item, LAYOUT_PURCHASEDCOURSEASSIGNMENTITEM);
    layoutCodes.put(R.layout.purchased_course_currently_active_dobt_class, LAYOUT_PURCHASEDCOURSECURRENTLYACTIVEDOBTCLASS);
    layoutCodes.put(R.layout.purchased_course_currently_active_live_class, LAYOUT_PURCHASEDCOURSECURRENTLYACTIVELIVECLASS);
    layoutCodes.put(R.layout.purchased_course_item_doubt_class_active, LAYOUT_PURCHASEDCOURSEITEMDOUBTCLASSACTIVE);
    layoutCodes.put(R.layout.purchased_course_item_doubt_class_inactive, LAYOUT_PURCHASEDCOURSEITEMDOUBTCLASSINACTIVE);
    layoutCodes.put(R.layout.purchased_course_item_live_course_active, LAYOUT_PURCHASEDCOURSEITEMLIVECOURSEACTIVE);
    layoutCodes.put(R.layout.purchased_course_item_live_course_inactive, LAYOUT_PURCHASEDCOURSEITEMLIVECOURSEINACTIVE);
    layoutCodes.put(R.layout.purchased_course_item_notes, LAYOUT_PURCHASEDCOURSEITEMNOTES);
    layoutCodes.put(R.layout.purchased_course_item_practice_module_active, LAYOUT_PURCHASEDCOURSEITEMPRACTICEMODULEACTIVE);
    layoutCodes.put(R.layout.purchased_course_item_practice_module_inactive, LAYOUT_PURCHASEDCOURSEITEMPRACTICEMODULEINACTIVE);
    layoutCodes.put(R.layout.purchased_course_item_quiz_active, LAYOUT_PURCHASEDCOURSEITEMQUIZACTIVE);
    layoutCodes.put(R.layout.purchased_course_item_quiz_inactive, LAYOUT_PURCHASEDCOURSEITEMQUIZINACTIVE);
    layoutCodes.put(R.layout.purchased_course_item_test_active, LAYOUT_PURCHASEDCOURSEITEMTESTACTIVE);
    layoutCodes.put(R.layout.purchased_course_item_test_inactive, LAYOUT_PURCHASEDCOURSEITEMTESTINACTIVE);
    layoutCodes.put(R.layout.purchased_course_item_video_lesson_active, LAYOUT_PURCHASEDCOURSEITEMVIDEOLESSONACTIVE);
    layoutCodes.put(R.layout.purchased_course_item_video_lesson_currently_active, LAYOUT_PURCHASEDCOURSEITEMVIDEOLESSONCURRENTLYACTIVE);
    layoutCodes.put(R.layout.purchased_course_item_video_lesson_inactive, LAYOUT_PURCHASEDCOURSEITEMVIDEOLESSONINACTIVE);
    layoutCodes.put(R.layout.purchased_course_lessons_item, LAYOUT_PURCHASEDCOURSELESSONSITEM);
    layoutCodes.put(R.layout.purchased_course_suggested_activity_item, LAYOUT_PURCHASEDCOURSESUGGESTEDACTIVITYITEM);
    // Start of the unpurchased entries, codes 55 to 70. They follow the same one-layout, one-code
    // rule as the purchased block above.
    layoutCodes.put(R.layout.unpurchased_assignment_module_item, LAYOUT_UNPURCHASEDASSIGNMENTMODULEITEM);
    layoutCodes.put(R.layout.unpurchased_course_item_doubt_class_active, LAYOUT_UNPURCHASEDCOURSEITEMDOUBTCLASSACTIVE);
    layoutCodes.put(R.layout.unpurchased_course_item_doubt_class_inactive, LAYOUT_UNPURCHASEDCOURSEITEMDOUBTCLASSINACTIVE);
    layoutCodes.put(R.layout.unpurchased_course_item_live_course_active, LAYOUT_UNPURCHASEDCOURSEITEMLIVECOURSEACTIVE);
    layoutCodes.put(R.layout.unpurchased_course_item_live_course_inactive, LAYOUT_UNPURCHASEDCOURSEITEMLIVECOURSEINACTIVE);
    layoutCodes.put(R.layout.unpurchased_course_item_notes_active, LAYOUT_UNPURCHASEDCOURSEITEMNOTESACTIVE);
    layoutCodes.put(R.layout.unpurchased_course_item_practice_module_active, LAYOUT_UNPURCHASEDCOURSEITEMPRACTICEMODULEACTIVE);
    layoutCodes.put(R.layout.unpurchased_course_item_practice_module_inactive, LAYOUT_UNPURCHASEDCOURSEITEMPRACTICEMODULEINACTIVE);
    layoutCodes.put(R.layout.unpurchased_course_item_quiz_active, LAYOUT_UNPURCHASEDCOURSEITEMQUIZACTIVE);
    layoutCodes.put(R.layout.unpurchased_course_item_quiz_inactive, LAYOUT_UNPURCHASEDCOURSEITEMQUIZINACTIVE);
    layoutCodes.put(R.layout.unpurchased_course_item_test_active, LAYOUT_UNPURCHASEDCOURSEITEMTESTACTIVE);
    layoutCodes.put(R.layout.unpurchased_course_item_test_inactive, LAYOUT_UNPURCHASEDCOURSEITEMTESTINACTIVE);
    layoutCodes.put(R.layout.unpurchased_course_item_video_lesson_active, LAYOUT_UNPURCHASEDCOURSEITEMVIDEOLESSONACTIVE);
    layoutCodes.put(R.layout.unpurchased_course_item_video_lesson_inactive, LAYOUT_UNPURCHASEDCOURSEITEMVIDEOLESSONINACTIVE);
    layoutCodes.put(R.layout.unpurchased_course_lesson_item, LAYOUT_UNPURCHASEDCOURSELESSONITEM);
    // Last entry. If a put here repeated an earlier resource id, the later code would silently
    // replace the earlier one in the SparseIntArray, and the first layout's case in the switch
    // could never be reached.
    layoutCodes.put(R.layout.unpurchased_course_schedule_postnote_item, LAYOUT_UNPURCHASEDCOURSESCHEDULEPOSTNOTEITEM);
  }

  /**
   * Returns a new list on every call, holding new instances of seven other mappers. One comes from
   * the androidx baseAdapters package, and the other six share the com.dornerio.tbapp package root
   * with this module. They supply bindings for layouts this mapper does not register, for which
   * its own getDataBinder returns null.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The starting capacity of 7 equals the number of adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.database.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.masterclass.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.payment.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.reqcallback_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    // Nothing is cached: each call builds its mapper objects again, so callers that want a single
    // set must keep the returned list themselves.
    return result;
  }

  /**
   * Binds one inflated root view. It turns layoutId into a local code, returns null at once if
   * there is none, then requires a non-null tag, and finally builds the binding only if the tag
   * equals the string expected for that layout. Example: R.layout.course_item gives code 6, and a
   * view tagged "layout/course_item_0" gets a new CourseItemBinding. The tag
   * "layout/course_item_1" throws IllegalArgumentException. Each successful call constructs a
   * fresh binding object, and each of the 70 cases constructs a different binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id missing from layoutCodes comes back as 0, the SparseIntArray default, and not
    // as an exception.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only known layouts go on. Others skip every tag check and reach the final return null, so an
    // untagged view paired with a foreign layout id does not throw here.
    if(localizedLayoutId > 0) {
      // The tag is read as an Object because a View tag can hold any object. Each case compares it
      // with a String literal rather than casting it.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is rejected here with a plain RuntimeException,
      // before the switch, so no case ever sees a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every code stored in layoutCodes has a case, and a code
      // without one would drop out of the switch to return null.
      switch(localizedLayoutId) {
        // Every case has the same shape: test the tag, construct the binding, otherwise throw.
        // Because equals is called on the literal, a tag that is not a String fails the test and
        // leads to the IllegalArgumentException, not a ClassCastException.
        case  LAYOUT_ABOUTTHECOURSEDESCRIPTIONITEM: {
          // The binding class names in this switch do not follow the layout names; for example,
          // about_the_course_description_item gets CourseDetailBinding. This switch is therefore
          // the place to look up which class a layout is bound with.
          if ("layout/about_the_course_description_item_0".equals(tag)) {
            return new CourseDetailBinding(bindingComponent, view);
          }
          // The message names the expected layout and includes the received tag, so a view
          // inflated from another layout can be recognised from the error alone.
          throw new IllegalArgumentException("The tag for about_the_course_description_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ABOUTTHECOURSETITLEITEM: {
          if ("layout/about_the_course_title_item_0".equals(tag)) {
            return new ModuleTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for about_the_course_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ABOUTTHECOURSEWHATYOUGOTITEM: {
          if ("layout/about_the_course_what_you_got_item_0".equals(tag)) {
            return new CertificateCardsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for about_the_course_what_you_got_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CODINGASSESSMENT: {
          if ("layout/coding_assessment_0".equals(tag)) {
            return new CodingItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coding_assessment is invalid. Received: " + tag);
        }
        case  LAYOUT_CODINGDESCIPTION: {
          if ("layout/coding_desciption_0".equals(tag)) {
            return new CourseCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coding_desciption is invalid. Received: " + tag);
        }
        // Round trip: getLayoutId("layout/course_item_0") returns R.layout.course_item. Passed
        // back here as layoutId, that id maps to code 6, and this case accepts the same string.
        case  LAYOUT_COURSEITEM: {
          if ("layout/course_item_0".equals(tag)) {
            return new CourseItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADSTATEITEM: {
          if ("layout/download_state_item_0".equals(tag)) {
            return new StateItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for download_state_item is invalid. Received: " + tag);
        }
        // The fragment layout takes the same path as the item layouts. Nothing here distinguishes
        // a fragment's root view from a list item's.
        case  LAYOUT_FRAGMENTCOURSEDEMO: {
          if ("layout/fragment_course_demo_0".equals(tag)) {
            return new CourseDemoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLUEBUTTON: {
          if ("layout/item_blue_button_0".equals(tag)) {
            return new BlueButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_blue_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEFAQ: {
          if ("layout/item_course_faq_0".equals(tag)) {
            return new FaqItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_course_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEOVERVIEWSECTIONTITLE: {
          if ("layout/item_course_overview_section_title_0".equals(tag)) {
            return new ItemTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_course_overview_section_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERVIEWRICHTEXT: {
          if ("layout/item_overview_rich_text_0".equals(tag)) {
            return new RichTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_overview_rich_text is invalid. Received: " + tag);
        }
        // item_rich_text_layout (13) and item_overview_rich_text (12) are separate layouts with
        // separate codes and bindings. A view from one fails the other's tag test.
        case  LAYOUT_ITEMRICHTEXTLAYOUT: {
          if ("layout/item_rich_text_layout_0".equals(tag)) {
            return new ItemRichTextLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rich_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONCOMPLETEDITEM: {
          if ("layout/lesson_completed_item_0".equals(tag)) {
            return new LessonCompletedItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_completed_item is invalid. Received: " + tag);
        }
        // lesson_entities_completed (15) and lesson_completed_item (14) are also distinct entries.
        // Their tags differ, so neither case accepts the other's view.
        case  LAYOUT_LESSONENTITIESCOMPLETED: {
          if ("layout/lesson_entities_completed_0".equals(tag)) {
            return new TitleCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_entities_completed is invalid. Received: " + tag);
        }
        // Codes 16 to 20 cover the five lesson_entities_skipped layouts. Each returns a different
        // binding class; they do not share one.
        case  LAYOUT_LESSONENTITIESSKIPPEDBUTTON: {
          if ("layout/lesson_entities_skipped_button_0".equals(tag)) {
            return new StyleableButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_entities_skipped_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONENTITIESSKIPPEDIMAGEVIEW: {
          if ("layout/lesson_entities_skipped_imageview_0".equals(tag)) {
            return new StyleableItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_entities_skipped_imageview is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONENTITIESSKIPPEDSIMILARCOURSE: {
          if ("layout/lesson_entities_skipped_similar_course_0".equals(tag)) {
            return new StyleableCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_entities_skipped_similar_course is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONENTITIESSKIPPEDTEXTVIEW: {
          if ("layout/lesson_entities_skipped_textview_0".equals(tag)) {
            return new HighlighterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_entities_skipped_textview is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONENTITIESSKIPPEDVIEWMORE: {
          if ("layout/lesson_entities_skipped_view_more_0".equals(tag)) {
            return new ViewMoreItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_entities_skipped_view_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONITEMCODING: {
          if ("layout/lesson_item_coding_0".equals(tag)) {
            return new CodingCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_item_coding is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONITEMNOTES: {
          if ("layout/lesson_item_notes_0".equals(tag)) {
            return new NotesCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_item_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONITEMPRACTICE: {
          if ("layout/lesson_item_practice_0".equals(tag)) {
            return new PracticeCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_item_practice is invalid. Received: " + tag);
        }
        // The attempted practice layout has its own code (24). Its tag
        // "layout/lesson_item_practice_attempted_0" would fail the plain lesson_item_practice case
        // (23), so the two always get different bindings.
        case  LAYOUT_LESSONITEMPRACTICEATTEMPTED: {
          if ("layout/lesson_item_practice_attempted_0".equals(tag)) {
            return new PracticeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_item_practice_attempted is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONITEMQUIZ: {
          if ("layout/lesson_item_quiz_0".equals(tag)) {
            return new QuizCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_item_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONITEMTEST: {
          if ("layout/lesson_item_test_0".equals(tag)) {
            return new LessonItemTestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_item_test is invalid. Received: " + tag);
        }
        // The attempted test layout (27) gets TestItemBinding2, while the plain test layout (26)
        // gets LessonItemTestBinding. Which one is built depends only on the layoutId and tag
        // passed in.
        case  LAYOUT_LESSONITEMTESTATTEMPTED: {
          if ("layout/lesson_item_test_attempted_0".equals(tag)) {
            return new TestItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_item_test_attempted is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONITEMVIDEOCLASS: {
          if ("layout/lesson_item_video_class_0".equals(tag)) {
            return new VideoModuleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_item_video_class is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONRATINGITEM: {
          if ("layout/lesson_rating_item_0".equals(tag)) {
            return new LessonRatingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_rating_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONSITEMQUIZATTEMPTED: {
          if ("layout/lessons_item_quiz_attempted_0".equals(tag)) {
            return new QuizAttemptItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lessons_item_quiz_attempted is invalid. Received: " + tag);
        }
        // The skipped-entity layouts for notes, practice, quiz, test and video (31 to 35) each map
        // to their own binding. Matching uses only the layout, so a class name here tells nothing
        // about which entity type it serves.
        case  LAYOUT_LESSONSSKIPPEDENTITYNOTES: {
          if ("layout/lessons_skipped_entity_notes_0".equals(tag)) {
            return new TestTitleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lessons_skipped_entity_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONSSKIPPEDENTITYPRACTICE: {
          if ("layout/lessons_skipped_entity_practice_0".equals(tag)) {
            return new TestTitleItemAltBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lessons_skipped_entity_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONSSKIPPEDENTITYQUIZ: {
          if ("layout/lessons_skipped_entity_quiz_0".equals(tag)) {
            return new TestItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lessons_skipped_entity_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONSSKIPPEDENTITYTEST: {
          if ("layout/lessons_skipped_entity_test_0".equals(tag)) {
            return new TestTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lessons_skipped_entity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONSSKIPPEDENTITYVIDEO: {
          if ("layout/lessons_skipped_entity_video_0".equals(tag)) {
            return new TestTitleVariantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lessons_skipped_entity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDCOURSEASSIGNMENTITEM: {
          if ("layout/purchased_course_assignment_item_0".equals(tag)) {
            return new AssignmentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_assignment_item is invalid. Received: " + tag);
        }
        // Tag matching is exact and case-sensitive. This literal, the matching sKeys key and the
        // resource name must therefore be spelled the same, character for character.
        case  LAYOUT_PURCHASEDCOURSECURRENTLYACTIVEDOBTCLASS: {
          if ("layout/purchased_course_currently_active_dobt_class_0".equals(tag)) {
            return new PurchasedDoubtClassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_currently_active_dobt_class is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDCOURSECURRENTLYACTIVELIVECLASS: {
          if ("layout/purchased_course_currently_active_live_class_0".equals(tag)) {
            return new PurchasedIxbeVexItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_currently_active_live_class is invalid. Received: " + tag);
        }
        // Active (39) and inactive (40) doubt class rows are separate layouts. A view inflated
        // from one state's layout fails the other state's tag test and throws.
        case  LAYOUT_PURCHASEDCOURSEITEMDOUBTCLASSACTIVE: {
          if ("layout/purchased_course_item_doubt_class_active_0".equals(tag)) {
            return new DoubtClassItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_item_doubt_class_active is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDCOURSEITEMDOUBTCLASSINACTIVE: {
          if ("layout/purchased_course_item_doubt_class_inactive_0".equals(tag)) {
            return new SelvoLiaItemDoubtClassInactiveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_item_doubt_class_inactive is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDCOURSEITEMLIVECOURSEACTIVE: {
          if ("layout/purchased_course_item_live_course_active_0".equals(tag)) {
            return new PurchasedModuleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_item_live_course_active is invalid. Received: " + tag);
        }
        // The inactive live course variant (42) is bound by a different class than the active one
        // (41) in the previous case.
        case  LAYOUT_PURCHASEDCOURSEITEMLIVECOURSEINACTIVE: {
          if ("layout/purchased_course_item_live_course_inactive_0".equals(tag)) {
            // Written with its full package because PurchasedModuleBindingImpl is not among the
            // imports. PurchasedModuleBinding, which is imported, is the class used for the active
            // variant.
            return new app.databinding5.PurchasedModuleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_item_live_course_inactive is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDCOURSEITEMNOTES: {
          if ("layout/purchased_course_item_notes_0".equals(tag)) {
            return new NotesItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_item_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDCOURSEITEMPRACTICEMODULEACTIVE: {
          if ("layout/purchased_course_item_practice_module_active_0".equals(tag)) {
            return new PracticeModuleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_item_practice_module_active is invalid. Received: " + tag);
        }
        // PracticeModuleInactiveItemBindingImpl is imported from the binding package, not from
        // app.databinding5 like the other bindings here. Moving either class means updating that
        // import.
        case  LAYOUT_PURCHASEDCOURSEITEMPRACTICEMODULEINACTIVE: {
          if ("layout/purchased_course_item_practice_module_inactive_0".equals(tag)) {
            return new PracticeModuleInactiveItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_item_practice_module_inactive is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDCOURSEITEMQUIZACTIVE: {
          if ("layout/purchased_course_item_quiz_active_0".equals(tag)) {
            return new QuizItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_item_quiz_active is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDCOURSEITEMQUIZINACTIVE: {
          if ("layout/purchased_course_item_quiz_inactive_0".equals(tag)) {
            return new QuizModuleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_item_quiz_inactive is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDCOURSEITEMTESTACTIVE: {
          if ("layout/purchased_course_item_test_active_0".equals(tag)) {
            return new PurchasedModuleCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_item_test_active is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDCOURSEITEMTESTINACTIVE: {
          if ("layout/purchased_course_item_test_inactive_0".equals(tag)) {
            return new PurchasedModuleBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_item_test_inactive is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDCOURSEITEMVIDEOLESSONACTIVE: {
          if ("layout/purchased_course_item_video_lesson_active_0".equals(tag)) {
            return new PurchasedVideoClassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_item_video_lesson_active is invalid. Received: " + tag);
        }
        // This is the third video lesson state, found only in the purchased range. Its tag differs
        // from both the active and the inactive tags, so each of the three states reaches only its
        // own case.
        case  LAYOUT_PURCHASEDCOURSEITEMVIDEOLESSONCURRENTLYACTIVE: {
          if ("layout/purchased_course_item_video_lesson_currently_active_0".equals(tag)) {
            return new PurchasedVideoClassItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_item_video_lesson_currently_active is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDCOURSEITEMVIDEOLESSONINACTIVE: {
          if ("layout/purchased_course_item_video_lesson_inactive_0".equals(tag)) {
            return new VideoClassItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_item_video_lesson_inactive is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDCOURSELESSONSITEM: {
          if ("layout/purchased_course_lessons_item_0".equals(tag)) {
            return new PurchasedLiveModuleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_lessons_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDCOURSESUGGESTEDACTIVITYITEM: {
          if ("layout/purchased_course_suggested_activity_item_0".equals(tag)) {
            return new LiveClassBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for purchased_course_suggested_activity_item is invalid. Received: " + tag);
        }
        // First unpurchased case. From here to code 70 the same pattern applies: test the tag,
        // construct the binding, otherwise throw.
        case  LAYOUT_UNPURCHASEDASSIGNMENTMODULEITEM: {
          if ("layout/unpurchased_assignment_module_item_0".equals(tag)) {
            return new UnpurchasedModuleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_assignment_module_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UNPURCHASEDCOURSEITEMDOUBTCLASSACTIVE: {
          if ("layout/unpurchased_course_item_doubt_class_active_0".equals(tag)) {
            return new DoubtClassModuleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_item_doubt_class_active is invalid. Received: " + tag);
        }
        case  LAYOUT_UNPURCHASEDCOURSEITEMDOUBTCLASSINACTIVE: {
          if ("layout/unpurchased_course_item_doubt_class_inactive_0".equals(tag)) {
            return new UnpurchasedModuleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_item_doubt_class_inactive is invalid. Received: " + tag);
        }
        case  LAYOUT_UNPURCHASEDCOURSEITEMLIVECOURSEACTIVE: {
          if ("layout/unpurchased_course_item_live_course_active_0".equals(tag)) {
            return new UnpurchasedModuleItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_item_live_course_active is invalid. Received: " + tag);
        }
        case  LAYOUT_UNPURCHASEDCOURSEITEMLIVECOURSEINACTIVE: {
          if ("layout/unpurchased_course_item_live_course_inactive_0".equals(tag)) {
            return new DownloadModuleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_item_live_course_inactive is invalid. Received: " + tag);
        }
        // The unpurchased notes layout is named notes_active, while the purchased one is plain
        // notes (43). The tag literal follows each resource name exactly.
        case  LAYOUT_UNPURCHASEDCOURSEITEMNOTESACTIVE: {
          if ("layout/unpurchased_course_item_notes_active_0".equals(tag)) {
            return new NotesItemBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_item_notes_active is invalid. Received: " + tag);
        }
        case  LAYOUT_UNPURCHASEDCOURSEITEMPRACTICEMODULEACTIVE: {
          if ("layout/unpurchased_course_item_practice_module_active_0".equals(tag)) {
            return new UnpurchasedModuleCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_item_practice_module_active is invalid. Received: " + tag);
        }
        case  LAYOUT_UNPURCHASEDCOURSEITEMPRACTICEMODULEINACTIVE: {
          if ("layout/unpurchased_course_item_practice_module_inactive_0".equals(tag)) {
            return new UnpurchasedModuleBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_item_practice_module_inactive is invalid. Received: " + tag);
        }
        case  LAYOUT_UNPURCHASEDCOURSEITEMQUIZACTIVE: {
          if ("layout/unpurchased_course_item_quiz_active_0".equals(tag)) {
            return new UnpurchasedQuizBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_item_quiz_active is invalid. Received: " + tag);
        }
        case  LAYOUT_UNPURCHASEDCOURSEITEMQUIZINACTIVE: {
          if ("layout/unpurchased_course_item_quiz_inactive_0".equals(tag)) {
            return new UnpurchasedQuizItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_item_quiz_inactive is invalid. Received: " + tag);
        }
        case  LAYOUT_UNPURCHASEDCOURSEITEMTESTACTIVE: {
          if ("layout/unpurchased_course_item_test_active_0".equals(tag)) {
            return new UnpurchasedCourseItemTestActiveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_item_test_active is invalid. Received: " + tag);
        }
        case  LAYOUT_UNPURCHASEDCOURSEITEMTESTINACTIVE: {
          if ("layout/unpurchased_course_item_test_inactive_0".equals(tag)) {
            return new UnpurchasedModuleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_item_test_inactive is invalid. Received: " + tag);
        }
        case  LAYOUT_UNPURCHASEDCOURSEITEMVIDEOLESSONACTIVE: {
          if ("layout/unpurchased_course_item_video_lesson_active_0".equals(tag)) {
            return new UnpurchasedVideoModuleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_item_video_lesson_active is invalid. Received: " + tag);
        }
        case  LAYOUT_UNPURCHASEDCOURSEITEMVIDEOLESSONINACTIVE: {
          if ("layout/unpurchased_course_item_video_lesson_inactive_0".equals(tag)) {
            return new UnpurchasedVideoModuleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_item_video_lesson_inactive is invalid. Received: " + tag);
        }
        // unpurchased_course_lesson_item (69) matches purchased_course_lessons_item (53) only
        // loosely by name. It is a separate layout with a separate code and binding.
        case  LAYOUT_UNPURCHASEDCOURSELESSONITEM: {
          if ("layout/unpurchased_course_lesson_item_0".equals(tag)) {
            return new LessonModuleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_lesson_item is invalid. Received: " + tag);
        }
        // Last case. Its code, 70, is the highest value stored in layoutCodes.
        case  LAYOUT_UNPURCHASEDCOURSESCHEDULEPOSTNOTEITEM: {
          if ("layout/unpurchased_course_schedule_postnote_item_0".equals(tag)) {
            return new PostNoteItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_schedule_postnote_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id without a local code. The caller gets null rather than an
    // exception and can then turn to the mappers from collectDependencies.
    return null;
  }

  /**
   * Multi-view overload. A null or empty array gives null. For a known layout it reads only the
   * first view's tag and throws if that tag is null. Every other path, including a known layout
   * with a tag, returns null, so no layout of this module is ever bound through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, so unknown layouts skip the tag check
    // entirely.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whatever the tag holds.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. It returns 0 for a null tag or for any
   * string that is not one of the 70 keys. The first lookup with a non-null tag reads
   * InnerLayoutIdLookup.sKeys, which initializes that nested class and fills its map.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reading sKeys, so a null lookup never triggers the nested
    // class's initialization.
    if (tag == null) {
      return 0;
    }
    // Keys are full tag strings such as "layout/course_item_0". A bare layout name, or one with a
    // different numeric suffix, is a miss.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss returns a null Integer, which is turned into 0 here instead of being unboxed. 0 is
    // the same "unknown" value that the layoutCodes lookup uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Callers get null for every id other than 0, so this mapper never names any other bindable
   * property.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Holder class for the map from tag string to layout id. Java initializes it on first access to
   * sKeys, which only getLayoutId does, so the map is built when the first tag is looked up, not
   * when the outer mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 70 holds all entries without rehashing. HashMap rounds 70 up to 128 buckets,
     * and at the default load factor of 0.75 it resizes only after 96 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Each key is a layout's tag string and each value its R.layout id, the inverse of the
      // literals tested in getDataBinder's cases. A key that differed from its case literal by one
      // character would return a layout id whose case then throws for that same tag.
      sKeys.put("layout/about_the_course_description_item_0", R.layout.about_the_course_description_item);
      sKeys.put("layout/about_the_course_title_item_0", R.layout.about_the_course_title_item);
      sKeys.put("layout/about_the_course_what_you_got_item_0", R.layout.about_the_course_what_you_got_item);
      sKeys.put("layout/coding_assessment_0", R.layout.coding_assessment);
      sKeys.put("layout/coding_desciption_0", R.layout.coding_desciption);
      sKeys.put("layout/course_item_0", R.layout.course_item);
      sKeys.put("layout/download_state_item_0", R.layout.download_state_item);
      sKeys.put("layout/fragment_course_demo_0", R.layout.fragment_course_demo);
      sKeys.put("layout/item_blue_button_0", R.layout.item_blue_button);
      sKeys.put("layout/item_course_faq_0", R.layout.item_course_faq);
      sKeys.put("layout/item_course_overview_section_title_0", R.layout.item_course_overview_section_title);
      sKeys.put("layout/item_overview_rich_text_0", R.layout.item_overview_rich_text);
      sKeys.put("layout/item_rich_text_layout_0", R.layout.item_rich_text_layout);
      sKeys.put("layout/lesson_completed_item_0", R.layout.lesson_completed_item);
      // Lesson entries follow the same alphabetical order as the constants, so the three listings
      // can be compared line by line when a layout changes.
      sKeys.put("layout/lesson_entities_completed_0", R.layout.lesson_entities_completed);
      sKeys.put("layout/lesson_entities_skipped_button_0", R.layout.lesson_entities_skipped_button);
      sKeys.put("layout/lesson_entities_skipped_imageview_0", R.layout.lesson_entities_skipped_imageview);
      sKeys.put("layout/lesson_entities_skipped_similar_course_0", R.layout.lesson_entities_skipped_similar_course);
      sKeys.put("layout/lesson_entities_skipped_textview_0", R.layout.lesson_entities_skipped_textview);
      sKeys.put("layout/lesson_entities_skipped_view_more_0", R.layout.lesson_entities_skipped_view_more);
      sKeys.put("layout/lesson_item_coding_0", R.layout.lesson_item_coding);
      sKeys.put("layout/lesson_item_notes_0", R.layout.lesson_item_notes);
      sKeys.put("layout/lesson_item_practice_0", R.layout.lesson_item_practice);
      sKeys.put("layout/lesson_item_practice_attempted_0", R.layout.lesson_item_practice_attempted);
      sKeys.put("layout/lesson_item_quiz_0", R.layout.lesson_item_quiz);
      sKeys.put("layout/lesson_item_test_0", R.layout.lesson_item_test);
      sKeys.put("layout/lesson_item_test_attempted_0", R.layout.lesson_item_test_attempted);
      sKeys.put("layout/lesson_item_video_class_0", R.layout.lesson_item_video_class);
      sKeys.put("layout/lesson_rating_item_0", R.layout.lesson_rating_item);
      sKeys.put("layout/lessons_item_quiz_attempted_0", R.layout.lessons_item_quiz_attempted);
      sKeys.put("layout/lessons_skipped_entity_notes_0", R.layout.lessons_skipped_entity_notes);
      sKeys.put("layout/lessons_skipped_entity_practice_0", R.layout.lessons_skipped_entity_practice);
      sKeys.put("layout/lessons_skipped_entity_quiz_0", R.layout.lessons_skipped_entity_quiz);
      sKeys.put("layout/lessons_skipped_entity_test_0", R.layout.lessons_skipped_entity_test);
      sKeys.put("layout/lessons_skipped_entity_video_0", R.layout.lessons_skipped_entity_video);
      // Purchased block: nineteen entries, matching codes 36 to 54 in layoutCodes.
      sKeys.put("layout/purchased_course_assignment_item_0", R.layout.purchased_course_assignment_item);
      sKeys.put("layout/purchased_course_currently_active_dobt_class_0", R.layout.purchased_course_currently_active_dobt_class);
      sKeys.put("layout/purchased_course_currently_active_live_class_0", R.layout.purchased_course_currently_active_live_class);
      sKeys.put("layout/purchased_course_item_doubt_class_active_0", R.layout.purchased_course_item_doubt_class_active);
      sKeys.put("layout/purchased_course_item_doubt_class_inactive_0", R.layout.purchased_course_item_doubt_class_inactive);
      sKeys.put("layout/purchased_course_item_live_course_active_0", R.layout.purchased_course_item_live_course_active);
      sKeys.put("layout/purchased_course_item_live_course_inactive_0", R.layout.purchased_course_item_live_course_inactive);
      sKeys.put("layout/purchased_course_item_notes_0", R.layout.purchased_course_item_notes);
      sKeys.put("layout/purchased_course_item_practice_module_active_0", R.layout.purchased_course_item_practice_module_active);
      sKeys.put("layout/purchased_course_item_practice_module_inactive_0", R.layout.purchased_course_item_practice_module_inactive);
      sKeys.put("layout/purchased_course_item_quiz_active_0", R.layout.purchased_course_item_quiz_active);
      sKeys.put("layout/purchased_course_item_quiz_inactive_0", R.layout.purchased_course_item_quiz_inactive);
      sKeys.put("layout/purchased_course_item_test_active_0", R.layout.purchased_course_item_test_active);
      sKeys.put("layout/purchased_course_item_test_inactive_0", R.layout.purchased_course_item_test_inactive);
      sKeys.put("layout/purchased_course_item_video_lesson_active_0", R.layout.purchased_course_item_video_lesson_active);
      sKeys.put("layout/purchased_course_item_video_lesson_currently_active_0", R.layout.purchased_course_item_video_lesson_currently_active);
      sKeys.put("layout/purchased_course_item_video_lesson_inactive_0", R.layout.purchased_course_item_video_lesson_inactive);
      sKeys.put("layout/purchased_course_lessons_item_0", R.layout.purchased_course_lessons_item);
      sKeys.put("layout/purchased_course_suggested_activity_item_0", R.layout.purchased_course_suggested_activity_item);
      // Unpurchased block: sixteen entries, matching codes 55 to 70 in layoutCodes.
      sKeys.put("layout/unpurchased_assignment_module_item_0", R.layout.unpurchased_assignment_module_item);
      sKeys.put("layout/unpurchased_course_item_doubt_class_active_0", R.layout.unpurchased_course_item_doubt_class_active);
      sKeys.put("layout/unpurchased_course_item_doubt_class_inactive_0", R.layout.unpurchased_course_item_doubt_class_inactive);
      sKeys.put("layout/unpurchased_course_item_live_course_active_0", R.layout.unpurchased_course_item_live_course_active);
      sKeys.put("layout/unpurchased_course_item_live_course_inactive_0", R.layout.unpurchased_course_item_live_course_inactive);
      sKeys.put("layout/unpurchased_course_item_notes_active_0", R.layout.unpurchased_course_item_notes_active);
      sKeys.put("layout/unpurchased_course_item_practice_module_active_0", R.layout.unpurchased_course_item_practice_module_active);
      sKeys.put("layout/unpurchased_course_item_practice_module_inactive_0", R.layout.unpurchased_course_item_practice_module_inactive);
      sKeys.put("layout/unpurchased_course_item_quiz_active_0", R.layout.unpurchased_course_item_quiz_active);
      sKeys.put("layout/unpurchased_course_item_quiz_inactive_0", R.layout.unpurchased_course_item_quiz_inactive);
      sKeys.put("layout/unpurchased_course_item_test_active_0", R.layout.unpurchased_course_item_test_active);
      sKeys.put("layout/unpurchased_course_item_test_inactive_0", R.layout.unpurchased_course_item_test_inactive);
      sKeys.put("layout/unpurchased_course_item_video_lesson_active_0", R.layout.unpurchased_course_item_video_lesson_active);
      sKeys.put("layout/unpurchased_course_item_video_lesson_inactive_0", R.layout.unpurchased_course_item_video_lesson_inactive);
      sKeys.put("layout/unpurchased_course_lesson_item_0", R.layout.unpurchased_course_lesson_item);
      // Last key. HashMap.put replaces the value of a key that is already present, so a repeated
      // key anywhere in this block would silently drop the earlier layout id.
      sKeys.put("layout/unpurchased_course_schedule_postnote_item_0", R.layout.unpurchased_course_schedule_postnote_item);
    }
  }
}
