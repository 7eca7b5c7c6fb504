/*
 * Resolves Android data binding for this module's layouts. Given a layout resource id and an
 * inflated root view, it picks the binding class to construct, and given a root tag string it
 * returns the matching layout id. Resource ids are first turned into small local indexes through a
 * sparse lookup. getDataBinder switches on that index and checks that the root view's tag names
 * exactly the expected layout before creating the binding, while getLayoutId runs the reverse
 * direction through a lazily built tag-to-id map. Unknown layouts yield null or 0, and the index
 * constants, id lookup, switch cases and tag map all hold the same 34 layouts and must change
 * together.
 */
package com.dornerio.tbapp.masterclass;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.classes.bindings.ClassesListBindingImpl;
import app.classes.bindings.CardDateBinding;
import app.classes.bindings.ClassActionsBinding;
import app.classes.bindings.ClassCardWithActionsBinding;
import app.classes.bindings.ClassesListBinding2;
import app.classes.bindings.CourseDetailBinding;
import app.classes.bindings.CustomToastBinding;
import app.classes.bindings.DateCardBinding;
import app.classes.bindings.GradientGroupsBinding;
import app.classes.bindings.HorizontalLineBinding;
import app.classes.bindings.LessonBinding;
import app.classes.bindings.LoadStateViewBindingImpl;
import app.classes.bindings.MasterclassCardBindingImpl;
import app.classes.bindings.MasterclassDetailBinding;
import app.classes.bindings.MasterclassLandingBinding;
import app.classes.bindings.McGroupsBinding;
import app.classes.bindings.ComposeBinding;
import app.classes.bindings.ScheduleWeekBindingImpl;
import app.classes.bindings.SeriesBarBinding;
import app.classes.bindings.SeriesCardBinding;
import app.classes.bindings.SeriesDashboardBindingImpl;
import app.classes.bindings.SeriesAllClassesBinding;
import app.classes.bindings.SeriesImageBinding;
import app.classes.bindings.SeriesImageBinding2;
import app.classes.bindings.SeriesItemBindingImpl;
import app.classes.bindings.ScheduleBinding;
import app.classes.bindings.ShimmerListBinding;
import app.classes.bindings.SimpleClassCardBinding;
import app.classes.bindings.TextViewBinding;
import app.classes.bindings.TitleBindingImpl;
import app.classes.bindings.TitleCardBinding;
import app.classes.bindings.UpcomingClassCardBinding;
import app.classes.bindings.ViewMoreBinding;
import app.classes.bindings.LessonCardBindingImpl;

/**
 * All state is static and is only written during class initialization, so every instance of this
 * mapper reads the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 34 with no gaps, one per layout. The value 0 is not used, which
   * matters because SparseIntArray.get returns 0 for a missing key, so any value above 0 from the
   * lookup means the layout belongs to this module. A new layout takes the next free number, 35.
   */
  private static final int LAYOUT_ACTIVITYALLSERIESACTITIVTY = 1;

  private static final int LAYOUT_ACTIVITYALLSERIESACTITIVTY2 = 2;

  private static final int LAYOUT_ACTIVITYMASTERCLASSLANDING = 3;

  private static final int LAYOUT_ACTIVITYMASTERCLASSSERIESALLCLASSES = 4;

  private static final int LAYOUT_ACTIVITYSERIESDETAILSTAB = 5;

  private static final int LAYOUT_ACTIVITYSERIESDETAILSTABMOTION = 6;

  private static final int LAYOUT_CUSTOMTOASTLAYOUT = 7;

  private static final int LAYOUT_FRAGMENTSERIESDETAILSTAB = 8;

  private static final int LAYOUT_ITEMCATEGORYFILTERDASHBOARD = 9;

  private static final int LAYOUT_ITEMDOWNLOADNOTESLAYOUT = 10;

  private static final int LAYOUT_ITEMEMPTYRECYCLER = 11;

  private static final int LAYOUT_ITEMHEADINGHOLDER = 12;

  private static final int LAYOUT_ITEMHORIZONTALRECYCLER = 13;

  private static final int LAYOUT_ITEMLIVEVIEWALLFORDASHBOARD = 14;

  private static final int LAYOUT_ITEMMASTERCLASSLESONSERIESDETAILS = 15;

  private static final int LAYOUT_ITEMMASTERCLASSPREVIOUSLESSONTITLE = 16;

  private static final int LAYOUT_ITEMMASTERCLASSVIEWONDASHBOARD = 17;

  private static final int LAYOUT_ITEMMASTERCLASSVIEWONSUPERDASHBOARD = 18;

  private static final int LAYOUT_ITEMONGOINGSERIES = 19;

  private static final int LAYOUT_ITEMPASTCLASSES = 20;

  private static final int LAYOUT_ITEMSERIESDASHBOARD = 21;

  private static final int LAYOUT_ITEMUPCOMINGCLASSES = 22;

  private static final int LAYOUT_ITEMVIEWMOREFORMC = 23;

  private static final int LAYOUT_LAYOUTMASTERCLASSVIDEOSERIESINFOBAR = 24;

  private static final int LAYOUT_LAYOUTMCVIDEOLESSONTOPBAR = 25;

  private static final int LAYOUT_LAYOUTMCVIDEOSERIESDETAILSWITHSCHEDULE = 26;

  private static final int LAYOUT_LAYOUTNOCLASSES = 27;

  private static final int LAYOUT_LAYOUTSCHEDULEWEEK = 28;

  private static final int LAYOUT_LAYOUTVIDEOACTIONS = 29;

  private static final int LAYOUT_LOADSTATEVIEW = 30;

  private static final int LAYOUT_ROWLIVECLASSES = 31;

  private static final int LAYOUT_ROWSERIESDASHBOARD = 32;

  private static final int LAYOUT_SHIMMERROWONGOINGSERIES = 33;

  private static final int LAYOUT_SHIMMERROWSERIESDASHBOARD = 34;

  /**
   * Keyed by R.layout resource id, with the local index as value; the initial capacity of 34
   * equals the number of entries put below. Translating resource ids into these compact constants
   * lets getDataBinder switch on compile-time case labels.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each put pairs a layout resource with its index. For instance, R.layout.item_past_classes is
    // stored against 20, so a lookup for that resource id yields 20 and getDataBinder takes the
    // item_past_classes case. A layout missing from this block is treated as unknown even if it
    // has a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_series_actitivty, LAYOUT_ACTIVITYALLSERIESACTITIVTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_series_actitivty_2, LAYOUT_ACTIVITYALLSERIESACTITIVTY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_masterclass_landing, LAYOUT_ACTIVITYMASTERCLASSLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_masterclass_series_all_classes, LAYOUT_ACTIVITYMASTERCLASSSERIESALLCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_series_details_tab, LAYOUT_ACTIVITYSERIESDETAILSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_series_details_tab_motion, LAYOUT_ACTIVITYSERIESDETAILSTABMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toast_layout, LAYOUT_CUSTOMTOASTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_details_tab, LAYOUT_FRAGMENTSERIESDETAILSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_filter_dashboard, LAYOUT_ITEMCATEGORYFILTERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_notes_layout, LAYOUT_ITEMDOWNLOADNOTESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_recycler, LAYOUT_ITEMEMPTYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heading_holder, LAYOUT_ITEMHEADINGHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_recycler, LAYOUT_ITEMHORIZONTALRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_view_all_for_dashboard, LAYOUT_ITEMLIVEVIEWALLFORDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_masterclass_leson_series_details, LAYOUT_ITEMMASTERCLASSLESONSERIESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_masterclass_previous_lesson_title, LAYOUT_ITEMMASTERCLASSPREVIOUSLESSONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_masterclass_view_on_dashboard, LAYOUT_ITEMMASTERCLASSVIEWONDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_masterclass_view_on_super_dashboard, LAYOUT_ITEMMASTERCLASSVIEWONSUPERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ongoing_series, LAYOUT_ITEMONGOINGSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_past_classes, LAYOUT_ITEMPASTCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_series_dashboard, LAYOUT_ITEMSERIESDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_classes, LAYOUT_ITEMUPCOMINGCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_more_for_mc, LAYOUT_ITEMVIEWMOREFORMC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_masterclass_video_series_info_bar, LAYOUT_LAYOUTMASTERCLASSVIDEOSERIESINFOBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mc_video_lesson_top_bar, LAYOUT_LAYOUTMCVIDEOLESSONTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mc_video_series_details_with_schedule, LAYOUT_LAYOUTMCVIDEOSERIESDETAILSWITHSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_classes, LAYOUT_LAYOUTNOCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_schedule_week, LAYOUT_LAYOUTSCHEDULEWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_actions, LAYOUT_LAYOUTVIDEOACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_state_view, LAYOUT_LOADSTATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_live_classes, LAYOUT_ROWLIVECLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_series_dashboard, LAYOUT_ROWSERIESDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_row_ongoing_series, LAYOUT_SHIMMERROWONGOINGSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_row_series_dashboard, LAYOUT_SHIMMERROWSERIESDASHBOARD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the library's base adapters mapper plus the mappers of three other modules; the
    // capacity of 4 matches the four entries added. Returning them lets the data binding library
    // resolve layouts from those modules through their own mappers rather than through this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.referral.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one already inflated root view; component is handed unchanged to the
   * chosen binding constructor, and nothing is inflated here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Unknown resource ids come back as 0 from the sparse array and skip straight to the final
    // return null. A null result therefore means this mapper does not handle the layout, not that
    // something failed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of foreign layouts
      // never reach the null-tag check below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is a hard failure rather than a null return, since null
        // would be read as "layout not handled".
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 34 has a case, so each positive value from the lookup either returns
      // a binding or throws, and none falls through to the return below. Binding class names do
      // not follow layout names (activity_all_series_actitivty builds SeriesDashboardBindingImpl),
      // so locate a case by its layout constant or tag, not by the binding type.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLSERIESACTITIVTY: {
          if ("layout/activity_all_series_actitivty_0".equals(tag)) {
            return new SeriesDashboardBindingImpl(component, view);
          }
          // A tag that is present but different, such as "layout/activity_all_series_actitivty_1",
          // is rejected here. The received value is put in the message, which shows which view was
          // passed in.
          throw new IllegalArgumentException("The tag for activity_all_series_actitivty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLSERIESACTITIVTY2: {
          // The comparison is on the whole string, so this tag and the one in the previous case do
          // not match each other even though one extends the other's layout name.
          if ("layout/activity_all_series_actitivty_2_0".equals(tag)) {
            return new ClassesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_series_actitivty_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMASTERCLASSLANDING: {
          if ("layout/activity_masterclass_landing_0".equals(tag)) {
            return new MasterclassLandingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_masterclass_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMASTERCLASSSERIESALLCLASSES: {
          if ("layout/activity_masterclass_series_all_classes_0".equals(tag)) {
            return new SeriesAllClassesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_masterclass_series_all_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERIESDETAILSTAB: {
          if ("layout/activity_series_details_tab_0".equals(tag)) {
            return new CourseDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_series_details_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERIESDETAILSTABMOTION: {
          if ("layout/activity_series_details_tab_motion_0".equals(tag)) {
            return new MasterclassDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_series_details_tab_motion is invalid. Received: " + tag);
        }
        // Each case follows the same pattern: an exact equals on the expected tag string, then a
        // constructor call with the (component, view) pair. equals is called on the literal, and
        // the tag is already known to be non-null.
        case  LAYOUT_CUSTOMTOASTLAYOUT: {
          if ("layout/custom_toast_layout_0".equals(tag)) {
            return new CustomToastBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toast_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIESDETAILSTAB: {
          if ("layout/fragment_series_details_tab_0".equals(tag)) {
            return new ClassesListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_series_details_tab is invalid. Received: " + tag);
        }
        // The binding chosen for a layout is decided only by this switch. Here
        // item_category_filter_dashboard is bound by TitleCardBinding, whose name does not point
        // back to the layout.
        case  LAYOUT_ITEMCATEGORYFILTERDASHBOARD: {
          if ("layout/item_category_filter_dashboard_0".equals(tag)) {
            return new TitleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_filter_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADNOTESLAYOUT: {
          if ("layout/item_download_notes_layout_0".equals(tag)) {
            return new TextViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_notes_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYRECYCLER: {
          if ("layout/item_empty_recycler_0".equals(tag)) {
            return new ComposeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADINGHOLDER: {
          if ("layout/item_heading_holder_0".equals(tag)) {
            return new HorizontalLineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_heading_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALRECYCLER: {
          if ("layout/item_horizontal_recycler_0".equals(tag)) {
            return new ShimmerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEVIEWALLFORDASHBOARD: {
          if ("layout/item_live_view_all_for_dashboard_0".equals(tag)) {
            return new LessonCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_view_all_for_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMASTERCLASSLESONSERIESDETAILS: {
          if ("layout/item_masterclass_leson_series_details_0".equals(tag)) {
            return new MasterclassCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_masterclass_leson_series_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMASTERCLASSPREVIOUSLESSONTITLE: {
          if ("layout/item_masterclass_previous_lesson_title_0".equals(tag)) {
            return new TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_masterclass_previous_lesson_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMASTERCLASSVIEWONDASHBOARD: {
          if ("layout/item_masterclass_view_on_dashboard_0".equals(tag)) {
            return new McGroupsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_masterclass_view_on_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMASTERCLASSVIEWONSUPERDASHBOARD: {
          if ("layout/item_masterclass_view_on_super_dashboard_0".equals(tag)) {
            return new GradientGroupsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_masterclass_view_on_super_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONGOINGSERIES: {
          if ("layout/item_ongoing_series_0".equals(tag)) {
            return new SeriesImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ongoing_series is invalid. Received: " + tag);
        }
        // Worked trace: layoutId R.layout.item_past_classes gives index 20 from the lookup and
        // lands in this case. A root tag of "layout/item_past_classes_0" constructs
        // DateCardBinding over the view, and any other non-null tag throws
        // IllegalArgumentException.
        case  LAYOUT_ITEMPASTCLASSES: {
          if ("layout/item_past_classes_0".equals(tag)) {
            return new DateCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_past_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIESDASHBOARD: {
          if ("layout/item_series_dashboard_0".equals(tag)) {
            return new ClassCardWithActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_series_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPCOMINGCLASSES: {
          if ("layout/item_upcoming_classes_0".equals(tag)) {
            return new SeriesCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upcoming_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWMOREFORMC: {
          if ("layout/item_view_more_for_mc_0".equals(tag)) {
            return new ViewMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_more_for_mc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMASTERCLASSVIDEOSERIESINFOBAR: {
          if ("layout/layout_masterclass_video_series_info_bar_0".equals(tag)) {
            return new SeriesBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_masterclass_video_series_info_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMCVIDEOLESSONTOPBAR: {
          if ("layout/layout_mc_video_lesson_top_bar_0".equals(tag)) {
            return new LessonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mc_video_lesson_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMCVIDEOSERIESDETAILSWITHSCHEDULE: {
          if ("layout/layout_mc_video_series_details_with_schedule_0".equals(tag)) {
            return new ScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mc_video_series_details_with_schedule is invalid. Received: " + tag);
        }
        // The layout_no_classes layout is bound by SeriesItemBindingImpl. Renaming either the
        // layout or the binding requires updating this case, the lookup entry and the tag map
        // together.
        case  LAYOUT_LAYOUTNOCLASSES: {
          if ("layout/layout_no_classes_0".equals(tag)) {
            return new SeriesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSCHEDULEWEEK: {
          if ("layout/layout_schedule_week_0".equals(tag)) {
            return new ScheduleWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_schedule_week is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOACTIONS: {
          if ("layout/layout_video_actions_0".equals(tag)) {
            return new ClassActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_actions is invalid. Received: " + tag);
        }
        // LoadStateViewBindingImpl receives the same two arguments as every other case; the view
        // passed in becomes the binding's root.
        case  LAYOUT_LOADSTATEVIEW: {
          if ("layout/load_state_view_0".equals(tag)) {
            return new LoadStateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_state_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLIVECLASSES: {
          if ("layout/row_live_classes_0".equals(tag)) {
            return new CardDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_live_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSERIESDASHBOARD: {
          if ("layout/row_series_dashboard_0".equals(tag)) {
            return new UpcomingClassCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_series_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERROWONGOINGSERIES: {
          if ("layout/shimmer_row_ongoing_series_0".equals(tag)) {
            return new SeriesImageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_row_ongoing_series is invalid. Received: " + tag);
        }
        // This last case covers index 34. Adding a layout means adding a constant, a lookup entry,
        // a case like this one and a tag entry in LayoutTagHolder, with the same tag string in
        // both places.
        case  LAYOUT_SHIMMERROWSERIESDASHBOARD: {
          if ("layout/shimmer_row_series_dashboard_0".equals(tag)) {
            return new SimpleClassCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_row_series_dashboard is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known index
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. Only the first view's tag is
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw for an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-unknown convention as the single-view overload, so foreign layout ids
    // skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout with an untagged first view throws, just as in the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This overload has no per-layout cases, so every input that gets past the checks above
    // returns null.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: it turns a tag string into its R.layout id, with 0
   * meaning not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before LayoutTagHolder is touched, so the holder class is not
    // initialized just to answer it.
    if (tag == null) {
      return 0;
    }
    // tagToLayoutId.get yields null for unknown tags. Testing for null before unboxing avoids a
    // NullPointerException and makes 0 the "not found" value, matching the convention of the id
    // lookup. For example, "layout/item_past_classes_0" returns R.layout.item_past_classes, while
    // "layout/item_past_classes_1" returns 0.
    Integer tmpVal = LayoutTagHolder.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Keeping the map in a nested static class means Java initializes it, running the puts below,
   * only when getLayoutId first reaches it with a non-null tag rather than when the outer class
   * loads. JVM class initialization is thread-safe, so no extra locking is needed around the map's
   * construction.
   */
  private static class LayoutTagHolder {
    /**
     * Maps each tag string to its R.layout id, 34 entries in all. Every key must equal the string
     * that the matching case in getDataBinder compares against, or a tag would map to a layout
     * whose binder then rejects that same tag.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(34);

    static {
      // Entries follow the same order as the index constants. Order does not matter to a HashMap,
      // but it keeps this table easy to check line by line against the lookup and the switch.
      tagToLayoutId.put("layout/activity_all_series_actitivty_0", R.layout.activity_all_series_actitivty);
      tagToLayoutId.put("layout/activity_all_series_actitivty_2_0", R.layout.activity_all_series_actitivty_2);
      tagToLayoutId.put("layout/activity_masterclass_landing_0", R.layout.activity_masterclass_landing);
      tagToLayoutId.put("layout/activity_masterclass_series_all_classes_0", R.layout.activity_masterclass_series_all_classes);
      tagToLayoutId.put("layout/activity_series_details_tab_0", R.layout.activity_series_details_tab);
      tagToLayoutId.put("layout/activity_series_details_tab_motion_0", R.layout.activity_series_details_tab_motion);
      tagToLayoutId.put("layout/custom_toast_layout_0", R.layout.custom_toast_layout);
      tagToLayoutId.put("layout/fragment_series_details_tab_0", R.layout.fragment_series_details_tab);
      tagToLayoutId.put("layout/item_category_filter_dashboard_0", R.layout.item_category_filter_dashboard);
      tagToLayoutId.put("layout/item_download_notes_layout_0", R.layout.item_download_notes_layout);
      tagToLayoutId.put("layout/item_empty_recycler_0", R.layout.item_empty_recycler);
      tagToLayoutId.put("layout/item_heading_holder_0", R.layout.item_heading_holder);
      tagToLayoutId.put("layout/item_horizontal_recycler_0", R.layout.item_horizontal_recycler);
      tagToLayoutId.put("layout/item_live_view_all_for_dashboard_0", R.layout.item_live_view_all_for_dashboard);
      tagToLayoutId.put("layout/item_masterclass_leson_series_details_0", R.layout.item_masterclass_leson_series_details);
      tagToLayoutId.put("layout/item_masterclass_previous_lesson_title_0", R.layout.item_masterclass_previous_lesson_title);
      tagToLayoutId.put("layout/item_masterclass_view_on_dashboard_0", R.layout.item_masterclass_view_on_dashboard);
      tagToLayoutId.put("layout/item_masterclass_view_on_super_dashboard_0", R.layout.item_masterclass_view_on_super_dashboard);
      tagToLayoutId.put("layout/item_ongoing_series_0", R.layout.item_ongoing_series);
      tagToLayoutId.put("layout/item_past_classes_0", R.layout.item_past_classes);
      tagToLayoutId.put("layout/item_series_dashboard_0", R.layout.item_series_dashboard);
      tagToLayoutId.put("layout/item_upcoming_classes_0", R.layout.item_upcoming_classes);
      tagToLayoutId.put("layout/item_view_more_for_mc_0", R.layout.item_view_more_for_mc);
      tagToLayoutId.put("layout/layout_masterclass_video_series_info_bar_0", R.layout.layout_masterclass_video_series_info_bar);
      tagToLayoutId.put("layout/layout_mc_video_lesson_top_bar_0", R.layout.layout_mc_video_lesson_top_bar);
      tagToLayoutId.put("layout/layout_mc_video_series_details_with_schedule_0", R.layout.layout_mc_video_series_details_with_schedule);
      tagToLayoutId.put("layout/layout_no_classes_0", R.layout.layout_no_classes);
      tagToLayoutId.put("layout/layout_schedule_week_0", R.layout.layout_schedule_week);
      tagToLayoutId.put("layout/layout_video_actions_0", R.layout.layout_video_actions);
      tagToLayoutId.put("layout/load_state_view_0", R.layout.load_state_view);
      tagToLayoutId.put("layout/row_live_classes_0", R.layout.row_live_classes);
      tagToLayoutId.put("layout/row_series_dashboard_0", R.layout.row_series_dashboard);
      tagToLayoutId.put("layout/shimmer_row_ongoing_series_0", R.layout.shimmer_row_ongoing_series);
      // Last entry, mirroring the shimmer_row_series_dashboard case. A new layout needs its tag
      // added here as well, or getLayoutId returns 0 for it.
      tagToLayoutId.put("layout/shimmer_row_series_dashboard_0", R.layout.shimmer_row_series_dashboard);
    }
  }
}
