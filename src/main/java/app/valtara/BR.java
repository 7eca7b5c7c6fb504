/*
 * Maps each data-binding variable name to a fixed int; binding code names variables by these ints,
 * as ViewDataBinding.setVariable does, so each value must stay unique and match the other
 * packages' BR classes.
 */
package app.valtara;

/** Ids of the data-binding variables, numbered alike in every package's BR (names sorted, _all first). */
public class BR {
  /**
   * _all (0) stands for every variable at once, used when a whole binding is to refresh rather
   * than one property.
   */
  public static final int _all = 0;
  /**
   * Under the sorted numbering, a new name placed alphabetically before others moves the ids of
   * every name after it.
   */
  public static final int actionListener = 1;
  public static final int bundle = 2;
  public static final int classProgress = 3;
  public static final int coupon = 4;
  public static final int couponHandler = 5;
  public static final int couponListener = 6;
  public static final int course = 7;
  public static final int enrolledClass = 8;
  public static final int features = 9;
  public static final int filterKey = 10;
  public static final int filterValue = 11;
  public static final int headerItem = 12;
  public static final int item = 13;
  public static final int label = 14;
  public static final int listener = 15;
  public static final int live = 16;
  public static final int module = 17;
  public static final int moduleBundle = 18;
  public static final int moduleListBundle = 19;
  public static final int moduleListener = 20;
  public static final int pointerItem = 21;
  public static final int practiceQuestion = 22;
  public static final int professionalSkills = 23;
  public static final int purchasedBundle = 24;
  public static final int question = 25;
  public static final int questionSection = 26;
  public static final int searchTerm = 27;
  public static final int section = 28;
  public static final int sectionBundle = 29;
  public static final int seriesItem = 30;
  public static final int skill = 31;
  public static final int testSeries = 32;
  public static final int unpurchasedModule = 33;
  public static final int valneTro = 34;
  public static final int viewModel = 35;
}
