/*
 * Recognises and takes apart the app's deep links. Each boolean is...Link method tests one link
 * shape, and the get... methods pull path segments or query values out of a link once its shape is
 * known. Most matchers first gate on isAppDeepLink (the app's own scheme and host) or isWebLink
 * (http or https on the site host), then compare the decoded Uri.getPathSegments list against
 * fixed words, exact or minimum counts and non-empty checks. isKnownDeepLink ORs a long chain of
 * these matchers, and classifyDeepLink sorts web paths into named buckets by regex through
 * matchesSegment. The class holds no state of its own; it reads only its arguments, the remote
 * config whitelist and the course catalog lookups used by normalizeSegment.
 */
package app.valtara;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import app.exam.ExamConfig;
import app.quiz.support.AppUtils;
import com.dornerio.tbapp.analytics.AppRemoteConfig;
import kotlin.Triple;
import navigation.NavigationUtils;

/**
 * Declared abstract with only static members, so callers never instantiate it and always pass the
 * Uri in. Segment indexes are zero-based over decoded path segments: for a path
 * /courses/42/videos/7, index 0 is "courses" and index 3 is "7".
 */
public abstract class DeepLinkParser {
    /**
     * Returns null rather than throwing when the path has fewer than two segments; a link whose
     * path is just /videos gives null.
     */
    public static String getSecondPathSegment(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() < 2) {
            return null;
        }
        return pathSegments.get(1);
    }

    /**
     * Maps a missing payMode query parameter to an empty string so callers can compare without a
     * null check; a present but empty value also comes back empty.
     */
    public static String getPayMode(Uri uri) {
        String payMode = uri.getQueryParameter("payMode");
        return payMode != null ? payMode : "";
    }

    /**
     * No bounds check: a path with fewer than four segments throws IndexOutOfBoundsException. Call
     * it only after a matcher such as isCourseVideoLink has confirmed the shape.
     */
    public static String getFourthPathSegment(Uri uri) {
        return uri.getPathSegments().get(3);
    }

    /**
     * Matches exactly four segments with "courses" first and "videos" third, for example
     * courses/12/videos/99. The second and fourth segments are not inspected, so any text passes
     * there.
     */
    public static boolean isCourseVideoLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }

        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 4
                && pathSegments.get(0).equals("courses")
                && pathSegments.get(2).equals("videos");
    }

    /**
     * Any app link whose first segment is "transactions" matches, whatever follows. This is
     * distinct from isTransactionIdLink, which wants the singular "transaction" plus an id.
     */
    public static boolean isTransactionLink(Uri deepLink) {
        if (deepLink == null) return false;
        if (!isAppDeepLink(deepLink)) return false;
        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("transactions");
    }

    /**
     * Matches app links whose first segment is "savedNews"; extra segments after it are allowed
     * and ignored.
     */
    public static boolean isSavedNewsLink(Uri deepLink) {
        if (deepLink == null) return false;
        if (!isAppDeepLink(deepLink)) return false;
        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("savedNews");
    }

    /**
     * Resolves the exam or category segment. Index 1 goes through normalizeSegment; if that gives
     * null or empty and a third segment exists, index 2 is normalized instead. For x/default/ssc,
     * "default" normalizes to null, so the result comes from "ssc". With exactly two segments no
     * fallback is tried and the null stands.
     */
    public static String getPrimarySegment(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments == null || segments.size() < 2) {
            return null;
        }
        String category = normalizeSegment(segments.get(1));
        if (TextUtils.isEmpty(category) && segments.size() > 2) {
            category = normalizeSegment(segments.get(2));
        }
        return category;
    }

    /**
     * Throws when the path has fewer than two segments. getPathSegments has already decoded the
     * segment once, and Uri.decode decodes it again, so a raw %2520 in the link ends up as a
     * space.
     */
    public static String getDecodedSecondSegment(Uri uri) {
        String exam = uri.getPathSegments().get(1);
        return exam != null ? Uri.decode(exam) : "";
    }

    /**
     * Returns null below three segments instead of throwing; anything past the third segment is
     * ignored.
     */
    public static String getThirdPathSegment(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() < 3) {
            return null;
        }
        return pathSegments.get(2);
    }

    /**
     * Accepts four or five segments starting with "live-masterclass", with segments 1 to 3
     * non-empty. A fifth segment, when present, is not inspected. The size test runs first, so the
     * index reads cannot go out of bounds.
     */
    public static boolean isLiveMasterclassLink(Uri uri) {
        if (uri == null) return false;
        if (!isAppDeepLink(uri)) return false;
        List<String> segments = uri.getPathSegments();
        return (segments.size() == 4 || segments.size() == 5) && segments.get(0).equals("live-masterclass")
                && !TextUtils.isEmpty(segments.get(1))
                && !TextUtils.isEmpty(segments.get(2))
                && !TextUtils.isEmpty(segments.get(3));
    }

    /**
     * Matches exactly videos/category/{any}. The three-segment count keeps it apart from
     * isVideosListLink (two segments) and isVideosRootLink (one).
     */
    public static boolean isVideoCategoryLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }

        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 3
                && pathSegments.get(0).equals("videos")
                && pathSegments.get(1).equals("category");
    }
    /**
     * Unlike most matchers this one skips isAppDeepLink, so a web or other-scheme link with path
     * selectCategory/a/b also matches. At least three segments are required, and only the first is
     * compared.
     */
    public static boolean isSelectCategoryLink(Uri deepLink) {
        if (deepLink == null) return false;
        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 3 && pathSegments.get(0).equals("selectCategory");
    }
    /**
     * Requires at least three segments even though only index 1 is read, then normalizes it. A
     * second segment of "default" therefore yields null, and a two-segment path also yields null.
     */
    public static String getNormalizedSecondSegment(Uri uri) {
        List<String> segs = uri.getPathSegments();
        if (segs == null || segs.size() < 3) {
            return null;
        }
        return normalizeSegment(segs.get(1));
    }

    /**
     * A missing url query parameter becomes an empty string; the value comes back already decoded
     * by getQueryParameter.
     */
    public static String getUrlParam(Uri uri) {
        String url = uri.getQueryParameter("url");
        return url != null ? url : "";
    }

    /**
     * Returns the raw, un-normalized second segment, or null when there are fewer than two.
     */
    public static String getSecondSegmentIfPresent(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() < 2) {
            return null;
        }
        return pathSegments.get(1);
    }

    /**
     * Needs seven or more segments: live-masterclass, three non-empty ids, the literal "super",
     * then two non-empty values. A link that passes isLiveMasterclassLink has four or five
     * segments, so it can never pass this one, and callers can test both without overlap.
     */
    public static boolean isLiveMasterclassSuperLink(Uri uri) {
        if (uri == null) return false;
        if (!isAppDeepLink(uri)) return false;
        List<String> segments = uri.getPathSegments();
        return segments.size() >= 7 && segments.get(0).equals("live-masterclass")
                && !TextUtils.isEmpty(segments.get(1))
                && !TextUtils.isEmpty(segments.get(2))
                && !TextUtils.isEmpty(segments.get(3))
                && segments.get(4).equals("super")
                && !TextUtils.isEmpty(segments.get(5))
                && !TextUtils.isEmpty(segments.get(6));
    }

    /**
     * Matches only the single-segment path videomodule on an app link; any extra segment makes it
     * false.
     */
    public static boolean isVideoModuleLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }

        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 1 && pathSegments.get(0).equals("videomodule");
    }

    /**
     * Returns a boxed Boolean and, having no scheme or host gate, matches any link whose whole
     * path is "select". A null link throws NullPointerException here rather than returning false.
     */
    public static Boolean isSelectPageLink(Uri deepLink) {
       return (deepLink.getPathSegments().size() == 1 && deepLink.getPathSegments().get(0).equals("select"));
    }

    /**
     * Gives the same result as getPrimarySegment: the normalized second segment, or the normalized
     * third when the second normalizes to null or empty and a third exists. Fewer than two
     * segments gives null.
     */
    public static String getSecondSegmentFallback(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null || pathSegments.size() < 2) {
            return null;
        }

        String exam = normalizeSegment(pathSegments.get(1));
        return pathSegments.size() > 2 && TextUtils.isEmpty(exam)
                ? normalizeSegment(pathSegments.get(2))
                : exam;
    }

    /**
     * Takes one of two routes. For a web blog link (isBlogSegmentLink) it returns the value of the
     * first query parameter name the set yields, or empty when there is no query. For any other
     * link with two or more segments it returns the raw second segment. Otherwise it returns
     * empty. A web link /blog/post?slug=abc gives "abc", while an app link blog/abc gives "abc"
     * from the path.
     */
    public static String getFirstQueryValueOrSegment(Uri uri) {
        if(uri != null && uri.getPathSegments() != null && isBlogSegmentLink(uri)) {
            Set<String> blogIdSet = uri.getQueryParameterNames();
            String blogSlug = "";

            // toArray()[0] is reached only when the set is non-empty, so the index cannot fail.
            // When a name repeats, getQueryParameter returns its first value.
            if (blogIdSet.size() != 0)
                blogSlug = uri.getQueryParameter(blogIdSet.toArray()[0].toString());
            return blogSlug;
        }else if(uri != null && uri.getPathSegments() != null && uri.getPathSegments().size() > 1){
            return uri.getPathSegments().get(1);
        }
        return "";
    }

    /**
     * Both the host and the scheme must equal the app's own values. A null Uri, or one with no
     * host or scheme, gives false. Most matchers below call this first, which also makes them
     * return false for null input without their own check.
     */
    public static boolean isAppDeepLink(Uri uri) {
         if (uri == null) return false;
        
        return isAppHost(uri.getHost()) && isAppScheme(uri.getScheme());
    }

    /**
     * Matches exactly livepanel/pro_tests; the two-segment count rules out any trailing id.
     */
    public static boolean isLivePanelProTestsLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> segments = deepLink.getPathSegments();
        return segments.size() == 2 && segments.get(0).equals("livepanel") && segments.get(1).equals("pro_tests");
    }

    /**
     * Matches two segments with "videos" first and any second. A three-segment path such as
     * videos/category/x is left to isVideoCategoryLink, and videos/id/x to isVideoIdLink.
     */
    public static boolean isVideosListLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }

        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 2
                && pathSegments.get(0).equals("videos");
    }

    /**
     * Has no scheme or host gate, so any link with skillCategory first and at least three segments
     * matches.
     */
    public static boolean isSkillCategoryLink(Uri deepLink) {
        if (deepLink == null) return false;
        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 3 && pathSegments.get(0).equals("skillCategory");
    }

    /**
     * Throws IndexOutOfBoundsException when fewer than three segments exist; callers must confirm
     * the shape first.
     */
    public static String getThirdSegmentUnchecked(Uri uri) {
        return uri.getPathSegments().get(2);
    }

    /**
     * Parses a raw URL string and returns its final decoded path segment. A URL with no path, such
     * as a bare host, yields an empty string. For a path /a/b/c the result is "c".
     */
    public static String getLastSegmentOfUrl(String url) {
        List<String> segments = Uri.parse(url).getPathSegments();
        return segments != null && segments.size() > 0 ? segments.get(segments.size() - 1) : "";
    }

    /**
     * Checks only that the first segment is "courses", with no scheme or host gate; a null Uri or
     * an empty path returns false instead of throwing.
     */
    public static boolean isCoursesPath(Uri uri){
        if(uri == null || uri.getPathSegments() == null || uri.getPathSegments().isEmpty()){
            return false;
        }

        String courseId = uri.getPathSegments().get(0);
        return "courses".equals(courseId);
    }

    /**
     * Exactly four segments with "masterclass" first and three non-empty segments after it.
     * masterclass/landing/a/b passes here and also passes isMasterclassLandingLink, so the order
     * in which callers test them decides the route.
     */
    public static boolean isMasterclassLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 4 && pathSegments.get(0).equals("masterclass")
                && !TextUtils.isEmpty(pathSegments.get(1)) && !TextUtils.isEmpty(pathSegments.get(2))
                && !TextUtils.isEmpty(pathSegments.get(3));
    }

    /**
     * Matches an app link whose whole path is videos and nothing else.
     */
    public static boolean isVideosRootLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }

        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 1 && pathSegments.get(0).equals("videos");
    }

    /**
     * Has no scheme or host gate and throws on a null link; it is true only when the entire path
     * is the single segment "skill".
     */
    public static Boolean isSkillLink(Uri deepLink) {
        return deepLink.getPathSegments().size() == 1 && deepLink.getPathSegments().get(0).equals("skill");
    }

    public static List<String> getAllPathSegments(Uri uri) {
        return uri.getPathSegments();
    }

    /**
     * Maps the second segment to a tab index: "analysis" gives 1, "bookmarks" gives 2, and
     * anything else, or a path shorter than two segments, gives 0. Matching is case-sensitive, so
     * "Analysis" falls through to 0.
     */
    public static int getBookmarkTabIndex(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() < 2) {
            return 0;
        }
        
        String index = pathSegments.get(1);
        if (index.equals("analysis")) {
            return 1;
        } else if (index.equals("bookmarks")) {
            return 2;
        }
        return 0;
    }

    /**
     * Matches only the bare discuss path on an app link; discuss/{x} is handled by
     * isDiscussRootLink.
     */
    public static boolean isDiscussLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }

        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 1
                && pathSegments.get(0).equals("discuss");
    }

    /**
     * Needs "masterseries" followed by a non-empty second segment; further segments are allowed
     * and ignored.
     */
    public static boolean isMasterSeriesLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("masterseries")
                && !TextUtils.isEmpty(pathSegments.get(1));
    }

    /**
     * Matches exactly videos/id/{any}; the third segment is not checked for emptiness.
     */
    public static boolean isVideoIdLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }

        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 3
                && pathSegments.get(0).equals("videos")
                && pathSegments.get(1).equals("id");
    }

    /**
     * Has no scheme or host gate: any link shaped goal/{any}/entity with exactly three segments
     * matches. A null link throws.
     */
    public static boolean isGoalEntityLink(Uri deepLink) {
        List<String> segments = deepLink.getPathSegments();
        return segments.size() == 3 && segments.get(0).equals("goal") && segments.get(2).equals("entity");
    }

    /**
     * Gives an empty string, not null, when the third segment is missing.
     */
    public static String getThirdSegmentOrEmpty(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        return (pathSegments.size() > 2) ? pathSegments.get(2) : "";
    }

    /**
     * Splits the third segment on the literal text "-online-coaching-". String.split takes a
     * regex, but this text has no special characters, so it matches as written. For
     * ssc-online-coaching-cgl the array is [ssc, cgl]. Without the separator, the array holds the
     * whole segment as its only element. Fewer than three segments throws.
     */
    public static String[] splitOnlineCoachingSegment(Uri deepLink) {
        return deepLink.getPathSegments().get(2).split("-online-coaching-");
    }

    /**
     * Accepts either the app form or the web form, as long as the first segment is "blog". A bare
     * /blog path with nothing after it also matches here, unlike isBlogPostLink and
     * isBlogSegmentLink.
     */
    public static boolean isBlogWebOrAppLink(Uri uri) {
        if (uri == null) return false;
        if (!isAppDeepLink(uri) && !isWebLink(uri)) return false;

        List<String> segments = uri.getPathSegments();
        return segments != null && segments.size() >= 1 && "blog".equals(segments.get(0));
    }

    /**
     * Needs "masterclass_supergroup" followed by a non-empty second segment.
     */
    public static boolean isMasterclassSupergroupLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("masterclass_supergroup")
                && !TextUtils.isEmpty(pathSegments.get(1));
    }

    /**
     * Matches an app link whose entire path is your_exams.
     */
    public static boolean isYourExamsLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 1 && "your_exams".equals(pathSegments.get(0));
    }

    /**
     * Exactly six segments, alternating fixed words and non-empty ids:
     * goal/{id}/parent/{id}/entity/{id}.
     */
    public static boolean isGoalParentEntityLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 6 && pathSegments.get(0).equals("goal")
                && !TextUtils.isEmpty(pathSegments.get(1)) && pathSegments.get(2).equals("parent")
                && !TextUtils.isEmpty(pathSegments.get(3)) && pathSegments.get(4).equals("entity")
                && !TextUtils.isEmpty(pathSegments.get(5));
    }

    /**
     * Throws when fewer than five segments exist.
     */
    public static String getFifthPathSegment(Uri uri) {
        return uri.getPathSegments().get(4);
    }

    /**
     * Throws on an empty path; use getSegmentAtIndex(uri, 0) when the path may be empty.
     */
    public static String getRootSegment(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    /**
     * App-only counterpart of isBlogSegmentLink: needs at least two segments, with "blog" first
     * and a non-empty second, as in blog/my-post.
     */
    public static boolean isBlogPostLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("blog") && !TextUtils.isEmpty(pathSegments.get(1));
    }

    /**
     * Needs five or more segments with "masterclassVideo" first and segments 1 to 4 non-empty;
     * segments past the fifth are ignored.
     */
    public static boolean isMasterclassVideoLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 5 && "masterclassVideo".equals(pathSegments.get(0)) && !TextUtils.isEmpty(pathSegments.get(1))
                && !TextUtils.isEmpty(pathSegments.get(2)) && !TextUtils.isEmpty(pathSegments.get(3))
                && !TextUtils.isEmpty(pathSegments.get(4));
    }

    /**
     * Needs super/promotedLessonEntity as the first two segments; anything after them is ignored.
     */
    public static boolean isSuperPromotedLessonLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("super")
                && pathSegments.get(1).equals("promotedLessonEntity");
    }

    /**
     * Has no scheme or host gate: exactly four segments with "goal" first and "tab" third.
     */
    public static boolean isGoalTabLink(Uri deepLink) {
        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 4 && pathSegments.get(0).equals("goal") && pathSegments.get(2).equals("tab");
    }

    /**
     * Returns null when the date parameter is absent, unlike the other parameter getters that
     * default to an empty string.
     */
    public static String getDateQueryParam(Uri uri) {
        return uri.getQueryParameter("date");
    }

    public static String getLeadingSegment(Uri deepLink) {
        return deepLink.getPathSegments().get(0);
    }

    /**
     * Parses the string once per matcher and is true for an app blog post link or a web blog link
     * with a slug. A null or empty string returns false before any parsing.
     */
    public static boolean isBlogOrQuestionUrl(String url){
        if(TextUtils.isEmpty(url)) return false;

        if(isBlogPostLink(Uri.parse(url)) || isBlogSegmentLink(Uri.parse(url))){
            return true;
        }
        return false;
    }

    /**
     * Any app link starting with "mocktest" matches; isMockTestAltLink applies the same test.
     */
    public static boolean isMockTestLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("mocktest");
    }

    /**
     * Exactly four segments, with skillAssignment first and assignment last. The submission form
     * of the same prefix is matched by isSkillSubmissionLink.
     */
    public static boolean isSkillAssignmentLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }
        return uri.getPathSegments().size() == 4 &&
                uri.getPathSegments().get(0).equals("skillAssignment") &&
                uri.getPathSegments().get(3).equals("assignment");
    }

    /**
     * No scheme or host gate; true only when the whole path is "study", and a null link throws.
     */
    public static boolean isStudyLink(Uri deepLink) {
                return deepLink.getPathSegments().size() == 1 && deepLink.getPathSegments().get(0).equals("study");
    }

    /**
     * Builds a Triple of segments 1, 2 and 3 in that order, and throws when fewer than four
     * segments exist. For path a/b/c/d it gives (b, c, d).
     */
    public static Triple<String, String, String> getSegmentTriple(Uri uri) {
        return new Triple<>(uri.getPathSegments().get(1), uri.getPathSegments().get(2), uri.getPathSegments().get(3));
    }

    /**
     * Turns the NullPointerException from a null Uri into a null result. A missing key also gives
     * null, straight from getQueryParameter.
     */
    public static String getQueryParamSafe(Uri uri,String key){
        try{
            return uri.getQueryParameter(key);
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Any app link starting with "cart" matches, regardless of what follows.
     */
    public static boolean isCartLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("cart");
    }

    /**
     * Puts the app gate in front of two first-segment tests that have no gate of their own, so
     * only app links starting with "courses" or "select" pass.
     */
    public static boolean isCourseOrSelectLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        return isCoursesPath(uri) || isSelectSegmentLink(uri);
    }

    /**
     * Exactly five segments beginning lesson/course; the last three are not inspected.
     */
    public static boolean isLessonCourseLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }
        return uri.getPathSegments().size() == 5 &&
                uri.getPathSegments().get(0).equals("lesson") &&
                uri.getPathSegments().get(1).equals("course");
    }

    /**
     * Same prefix and count as isSkillAssignmentLink; only the fourth segment, "submission", tells
     * the two apart.
     */
    public static boolean isSkillSubmissionLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }
        return uri.getPathSegments().size() == 4 &&
                uri.getPathSegments().get(0).equals("skillAssignment") &&
                uri.getPathSegments().get(3).equals("submission");
    }

    /**
     * Same result as getSegmentTriple: segments 1 to 3 in order, throwing below four segments.
     */
    public static Triple<String, String, String> getSegmentTripleCopy(Uri deepLink){
        return new Triple<>(deepLink.getPathSegments().get(1), deepLink.getPathSegments().get(2), deepLink.getPathSegments().get(3));
    }

    /**
     * Returns null instead of throwing when the third segment is missing.
     */
    public static String getOptionalThirdSegment(Uri uri){
        List<String> pathSegments = uri.getPathSegments();
        return (pathSegments != null && pathSegments.size() >= 3)  ? pathSegments.get(2) : null;
    }

    /**
     * Matches course/{id}/codingModule/{id} exactly, with no scheme or host gate. The five-segment
     * form is handled by isCodingModuleFiveLink.
     */
    public static boolean isCodingModuleLink(Uri deepLink) {
        if (deepLink == null) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 4 && pathSegments.get(0).equals("course")
                && !TextUtils.isEmpty(pathSegments.get(1)) && pathSegments.get(2).equals("codingModule")
                && !TextUtils.isEmpty(pathSegments.get(3));
    }

    /**
     * Any app link starting with "newsFeed" matches.
     */
    public static boolean isNewsFeedLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("newsFeed");
    }

    /**
     * Has no scheme or host gate and throws on a null Uri. It needs exactly two segments with
     * enroll_dialog first.
     */
    public static boolean isEnrollDialogLink(Uri uri) {
        return (uri.getPathSegments().size() == 2 && uri.getPathSegments().get(0).equals("enroll_dialog"));
    }

    /**
     * Has no scheme or host gate: exactly goal/{any}/course/{any}. Longer goal course paths are
     * left to isGoalCourseFiveLink.
     */
    public static boolean isGoalCourseLink(Uri deepLink){
        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 4 && pathSegments.get(0).equals("goal") && pathSegments.get(2).equals("course");
    }

    public static String getFirstSegmentRaw(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    /**
     * Returns null when the path is shorter than four segments.
     */
    public static String getFourthSegmentIfPresent(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null || pathSegments.size() < 4) {
            return null;
        }
        return pathSegments.get(3);
    }


    /**
     * Five-segment variant of isCodingModuleLink: course/{id}/codingModule/{id}/{id}, all ids
     * non-empty, with no scheme or host gate.
     */
    public static boolean isCodingModuleFiveLink(Uri deepLink){
        if (deepLink == null) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 5 && pathSegments.get(0).equals("course")
                && !TextUtils.isEmpty(pathSegments.get(1)) && pathSegments.get(2).equals("codingModule")
                && !TextUtils.isEmpty(pathSegments.get(3)) && !TextUtils.isEmpty(pathSegments.get(4));
    }

    /**
     * Any app link starting with "offers" matches.
     */
    public static boolean isOffersLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("offers");
    }

    /**
     * Accepts both link forms. A null input is handled because isAppDeepLink and isWebLink each
     * return false for null. No query parameter is required.
     */
    public static boolean isLandingSuperLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink) && !isWebLink(deepLink)) return false;

        List<String> segments = deepLink.getPathSegments();
        return segments.size() >= 2 && "landing".equals(segments.get(0)) && "super".equals(segments.get(1));
    }

    /**
     * Like isLandingSuperLink, but with "free-lessons" first and a non-empty goalId query
     * parameter required, as in free-lessons/super?goalId=g1.
     */
    public static boolean isBeldaRixSuperLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink) && !isWebLink(deepLink)) return false;

        List<String> segments = deepLink.getPathSegments();
        return segments.size() >= 2 && "free-lessons".equals(segments.get(0)) && "super".equals(segments.get(1)) && !TextUtils.isEmpty(deepLink.getQueryParameter("goalId"));
    }


    /**
     * Builds the site's discussion topic address from the third segment, appended as decoded by
     * getPathSegments with no re-encoding. Fewer than three segments gives null.
     */
    public static String getDiscussUrl(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 3) {
            return null;
        }
        return "https://learnhub.example/discuss/t/" + segments.get(2);
    }

    /**
     * Returns null below four segments rather than throwing.
     */
    public static String getFourthPathSegmentOrNull(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() < 4) {
            return null;
        }
        return pathSegments.get(3);
    }

    /**
     * Any app link starting with "comboPack" matches.
     */
    public static boolean isComboPackLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("comboPack");
    }

    /**
     * Exactly pyp/pdf/{id}/{id}, with both ids non-empty. A lone pyp path goes to isPypLink.
     */
    public static boolean isPypPdfLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 4 && pathSegments.get(0).equals("pyp") && pathSegments.get(1).equals("pdf")
                && !TextUtils.isEmpty(pathSegments.get(2)) && !TextUtils.isEmpty(pathSegments.get(3));
    }

    /**
     * Exactly five segments: select/supergroup/{any}/customgroup/{any}. Segments 2 and 4 are not
     * checked, so they may be empty.
     */
    public static boolean isSelectSupergroupCustomLink(Uri uri) {
        if (!isAppDeepLink(uri)) return false;
        List<String> segments = uri.getPathSegments();
        return segments.size() == 5 && "select".equals(segments.get(0)) && "supergroup".equals(segments.get(1))
                && "customgroup".equals(segments.get(3));
    }

    /**
     * Needs exactly four segments beginning target/quiz; the last two are not inspected.
     */
    public static boolean isTargetQuizLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> segments = uri.getPathSegments();
        return segments != null && !segments.isEmpty() && segments.size()==4 && segments.get(0).equals("target") && segments.get(1).equals("quiz");
    }

    /**
     * Returns the sixth segment only for a path of exactly six segments, so five or seven segments
     * both give null.
     */
    public static String getSixthPathSegment(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if(pathSegments.size() != 6){
            return null;
        }
        return pathSegments.get(5);
    }

    public static String getThirdSegmentDirect(Uri uri){
        return uri.getPathSegments().get(2);
    }

    /**
     * Accepts the app or web form whose whole path is "courses"; courses/{x} is matched by
     * isCoursesRootTwoLink instead.
     */
    public static boolean isCoursesRootLink(Uri uri){
        if (!isAppDeepLink(uri) && !isWebLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 1 && pathSegments.get(0).equals("courses");
    }

    /**
     * Exactly discuss/d/{any}. The four-segment discuss/d/{a}/{b} goes to isDiscussDetailLink.
     */
    public static boolean isDiscussDLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 3 && pathSegments.get(0).equals("discuss") && pathSegments.get(1).equals("d");
    }

    /**
     * Accepts both link forms whenever the first segment is "customerGlu"; further segments are
     * ignored.
     */
    public static boolean isCustomerGluLink(Uri uri) {
        if (!isAppDeepLink(uri) && !isWebLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() >= 1 && "customerGlu".equals(pathSegments.get(0));
    }

    /**
     * Exactly four segments beginning testseries/category.
     */
    public static boolean isTestSeriesCategoryLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) {
            return false;
        }
        List<String> segments = deepLink.getPathSegments();
        return segments != null && !segments.isEmpty() && segments.size() == 4 && segments.get(0).equals("testseries") &&  segments.get(1).equals("category");
    }

    /**
     * Throws when fewer than two segments exist; same result as getSecondSegmentPlain and the
     * other unchecked second-segment getters.
     */
    public static String getSecondSegmentDirect(Uri uri){
        return uri.getPathSegments().get(1);
    }

    public static String getSecondSegmentPlain(Uri uri){
        return uri.getPathSegments().get(1);
    }

    /**
     * Needs four or more segments: goal/{non-empty}/courseTag/{non-empty}.
     */
    public static boolean isGoalCourseTagLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> segments = deepLink.getPathSegments();
        return segments.size() >= 4 && "goal".equals(segments.get(0)) && !TextUtils.isEmpty(segments.get(1))
                && "courseTag".equals(segments.get(2)) && !TextUtils.isEmpty(segments.get(3));
    }

    /**
     * Exactly four segments beginning discuss/d; segments 2 and 3 are not inspected.
     */
    public static boolean isDiscussDetailLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 4 && pathSegments.get(0).equals("discuss") && pathSegments.get(1).equals("d");
    }

    /**
     * Beyond the path direct-purchase/super, both goalId and subIds must be non-empty query
     * parameters. A link carrying only one of them returns false.
     */
    public static boolean isDirectPurchaseLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink) && !isWebLink(deepLink)) return false;

        List<String> segments = deepLink.getPathSegments();
        return segments.size() >= 2 && "direct-purchase".equals(segments.get(0)) && "super".equals(segments.get(1))
                 && !TextUtils.isEmpty(deepLink.getQueryParameter("goalId")) && !TextUtils.isEmpty(deepLink.getQueryParameter("subIds"));
    }

    /**
     * Needs pdfactivities/{non-empty} and a non-empty type query parameter. The parameter is read
     * before the size check, which is harmless because reading it cannot go out of bounds.
     */
    public static boolean isPdfActivityLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        String type = deepLink.getQueryParameter("type");
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("pdfactivities") && !TextUtils.isEmpty(pathSegments.get(1)) && !TextUtils.isEmpty(type);
    }

    /**
     * Returns null below three segments; otherwise it turns any literal %20 left in the decoded
     * third segment into a space.
     */
    public static String getThirdSegmentDecoded(Uri uri){
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null || pathSegments.size() < 3) {
            return null;
        }
        return pathSegments.get(2).replace("%20", " ");
    }

    /**
     * Gives an empty string when the second segment is missing.
     */
    public static String getSecondSegmentOrEmpty(Uri uri){
        return (uri.getPathSegments().size() >= 2) ? uri.getPathSegments().get(1) : "";
    }

    /**
     * Exactly courses/{any}/intercom.
     */
    public static boolean isCoursesIntercomLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 3 && pathSegments.get(0).equals("courses") && pathSegments.get(2).equals("intercom");
    }

    /**
     * Exactly two segments with discuss first, so discuss/{x} passes while bare discuss and
     * discuss/d/{x} do not.
     */
    public static boolean isDiscussRootLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 2 && pathSegments.get(0).equals("discuss");
    }

    /**
     * Exactly entity/{any}/doubt/{any}.
     */
    public static boolean isEntityDoubtLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 4 && pathSegments.get(0).equals("entity") && pathSegments.get(2).equals("doubt");
    }

    /**
     * True when the link carries at least one query parameter name, even one with an empty value
     * such as ?a=. A null Uri throws.
     */
    public static boolean hasQueryParams(Uri uri){
        return uri.getQueryParameterNames().size() > 0;
    }

    public static String getFourthSegmentDirect(Uri uri){
        return uri.getPathSegments().get(3);
    }

    public static String getSecondSegmentOnly(Uri uri){
        return uri.getPathSegments().get(1);
    }

    /**
     * Exactly two segments with select first; returns a boxed Boolean.
     */
    public static Boolean isSelectTwoLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) {
            return false;
        }
        List<String> segments = deepLink.getPathSegments();
        return (segments.size() == 2 && segments.get(0).equals("select"));

    }


    /**
     * Accepts both link forms whenever the first segment is "pass".
     */
    public static boolean isPassLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink) && !isWebLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("pass");
    }

    /**
     * Has no scheme or host gate and throws on null; it needs the whole path to be "doubt".
     */
    public static boolean isDoubtLink(Uri deepLink) {
        return deepLink.getPathSegments().size() == 1 && deepLink.getPathSegments().get(0).equals("doubt");
    }

    /**
     * Web-only: needs http or https on the site host and a path of two or more segments with
     * "blog" first. The app form of the same path is matched by isBlogPostLink.
     */
    public static boolean isBlogSegmentLink(Uri uri) {
        if(uri == null) return false;
        if (!isWebLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() > 1 && pathSegments.get(0).equals("blog");
    }

    public static String getThirdSegmentPlain(Uri uri){
        return uri.getPathSegments().get(2);
    }

    public static String getFifthSegmentDirect(Uri uri){
        return uri.getPathSegments().get(4);
    }

    /**
     * Exactly select/{any}/coupon/{any}.
     */
    public static Boolean isSelectCouponLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) {
            return false;
        }
        List<String> segments = deepLink.getPathSegments();
        return (segments.size() == 4 && segments.get(0).equals("select") && segments.get(2).equals("coupon"));
    }

    /**
     * Needs payment/tbpass plus at least one more segment; the third segment is not checked for
     * emptiness.
     */
    public static boolean isPassPaymentLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 3 && pathSegments.get(0).equals("payment") && pathSegments.get(1).equals("tbpass");
    }

    /**
     * Exactly three segments with download_curriculum first.
     */
    public static boolean isDownloadCurriculumLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) {
            return false;
        }
        return (deepLink.getPathSegments().size() == 3 && deepLink.getPathSegments().get(0).equals("download_curriculum"));
    }

    /**
     * Returns null when the name is absent, keeping that case apart from a present but empty
     * value, which comes back as an empty string.
     */
    public static String getQueryParamIfPresent(Uri deepLink, String param){
        return deepLink.getQueryParameterNames().contains(param) ? deepLink.getQueryParameter(param) : null;
    }

    public static String getSecondSegmentRaw(Uri deepLink) {
        return deepLink.getPathSegments().get(1);
    }

    public static String getThirdSegmentValue(Uri uri){
        return uri.getPathSegments().get(2);
    }

    /**
     * The second segment contains spaces. getPathSegments decodes %20, so a raw link writes it as
     * gk%20and%20current%20affairs. At least three segments are needed, and anything after the
     * third is ignored.
     */
    public static boolean isDailyQuizArticlesLink(Uri uri) {
        if (!isAppDeepLink(uri)) return false;
        List<String> segments = uri.getPathSegments();
        return segments.size() >= 3 && segments.get(0).equals("daily_quiz")  && segments.get(1).equals("gk and current affairs") && segments.get(2).equals("articles");
    }

    /**
     * Any app link starting with "tbpasspopup" matches.
     */
    public static boolean isPassPopupLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("tbpasspopup");
    }

    /**
     * Exactly three segments with download-placement-guide first.
     */
    public static boolean isPlacementGuideLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) {
            return false;
        }
        return (deepLink.getPathSegments().size() == 3 && deepLink.getPathSegments().get(0).equals("download-placement-guide"));
    }

    public static boolean isWebLink(Uri deepLink) {
        if (deepLink == null) return false;
        return isWebHost(deepLink.getHost()) && isHttpScheme(deepLink.getScheme());
    }
    public static String getSecondSegmentValue(Uri uri){
        return uri.getPathSegments().get(1);
    }

    public static String getFifthSegmentValue(Uri uri){
        return uri.getPathSegments().get(4);
    }

    /**
     * Same gate and shape as isDailyQuizArticlesLink, with "quizzes" as the third segment.
     */
    public static boolean isDailyQuizQuizzesLink(Uri uri) {
        if (!isAppDeepLink(uri)) return false;
        List<String> segments = uri.getPathSegments();
        return segments.size() >= 3 && segments.get(0).equals("daily_quiz")
                && segments.get(1).equals("gk and current affairs") && segments.get(2).equals("quizzes");
    }

    /**
     * Any app link starting with "practice" matches.
     */
    public static boolean isPracticeLink(Uri deepLink) {
        if (deepLink == null) return false;
        if (!isAppDeepLink(deepLink)) return false;
        List<String> segments = deepLink.getPathSegments();
        return segments.size() >= 1 && segments.get(0).equals("practice");
    }

    /**
     * Exactly three segments with download_selection_proof first.
     */
    public static boolean isSelectionProofLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) {
            return false;
        }
        return (deepLink.getPathSegments().size() == 3 && deepLink.getPathSegments().get(0).equals("download_selection_proof"));
    }

    /**
     * Web-only, two or three segments with "videos" first. A bare /videos path and paths of four
     * or more segments do not match.
     */
    public static Boolean isVideosShortLink(Uri deepLink) {
        if (!isWebLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() > 1 && pathSegments.size() <= 3 && pathSegments.get(0).equals("videos");
    }

    public static String getThirdSegmentText(Uri uri){
        return uri.getPathSegments().get(2);
    }

    public static String getThirdSegmentLabel(Uri deepLink) {
        return deepLink.getPathSegments().get(2);
    }

    /**
     * Same shape as isDailyQuizArticlesLink, with "videos" as the third segment.
     */
    public static boolean isDailyQuizVideosLink(Uri uri) {
        if (!isAppDeepLink(uri)) return false;
        List<String> segments = uri.getPathSegments();
        return segments.size() >= 3 && segments.get(0).equals("daily_quiz")
                && segments.get(1).equals("gk and current affairs") && segments.get(2).equals("videos");
    }

    /**
     * App-only: home/{non-empty}/{non-empty} or longer. The looser isHomeRootLink also accepts web
     * links and a bare home path.
     */
    public static boolean isHomeLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 3 && pathSegments.get(0).equals("home") && !TextUtils.isEmpty(pathSegments.get(1))
                && !TextUtils.isEmpty(pathSegments.get(2));
    }

    /**
     * Exactly four segments, downloadpdf/super followed by two non-empty segments.
     */
    public static boolean isDownloadPdfSuperLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) {
            return false;
        }
        return (deepLink.getPathSegments().size() == 4 &&
                deepLink.getPathSegments().get(0).equals("downloadpdf") &&
                deepLink.getPathSegments().get(1).equals("super") &&
                !deepLink.getPathSegments().get(2).isEmpty() && !deepLink.getPathSegments().get(3).isEmpty());
    }

    /**
     * Checks only that the first segment is "select", with no scheme or host gate; a null Uri or
     * an empty path gives false.
     */
    public static boolean isSelectSegmentLink(Uri uri) {
        if(uri == null || uri.getPathSegments() == null || uri.getPathSegments().isEmpty()){
            return false;
        }

        String courseId = uri.getPathSegments().get(0);
        return "select".equals(courseId);
    }

    /**
     * Returns the second segment only when the path has exactly six segments; any other count
     * gives null.
     */
    public static String getSecondSegmentOfSix(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if(pathSegments.size() != 6){
            return null;
        }
        return pathSegments.get(1);
    }

    public static String getSixthSegmentRaw(Uri uri){
        return uri.getPathSegments().get(5);
    }

    /**
     * Needs at least three segments starting daily_quiz/all; the third and any later segments are
     * not inspected.
     */
    public static boolean isDailyQuizAllLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) {
            return false;
        }
        List<String> segments = deepLink.getPathSegments();

        if(segments.size() < 3) return false;

        return (segments.get(0).equals("daily_quiz") && segments.get(1).equals("all"));
    }

    /**
     * Checks only that the third segment is "dailyPlan" and that a date query parameter name is
     * present. The first two segments are free, and the date value may be empty.
     */
    public static boolean isDailyPlanLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        Set<String> paramSet = uri.getQueryParameterNames();
        return pathSegments.size() == 3 && pathSegments.get(2).equals("dailyPlan") && paramSet.contains("date");
    }

    /**
     * Exactly three segments with examDiscussion first; returns a boxed Boolean.
     */
    public static Boolean isExamDiscussionLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) {
            return false;
        }
        return deepLink.getPathSegments().size() == 3 && deepLink.getPathSegments().get(0).equals("examDiscussion");
    }

    /**
     * Accepts only the bare site host and its www form, compared case-sensitively; an empty or
     * null host gives false.
     */
    private static boolean isWebHost(String host) {
        if (TextUtils.isEmpty(host)) return false;
        return host.equals("learnhub.example") || host.equals("www.learnhub.example");
    }
    public static String getThirdSegmentNoCheck(Uri uri) {
        return uri.getPathSegments().get(2);
    }

    public static String getSixthSegmentText(Uri uri) {
        return uri.getPathSegments().get(5);
    }


    /**
     * Needs at least four segments starting daily_quiz/subject; later segments are not inspected.
     */
    public static boolean isDailyQuizSubjectLink(Uri uri) {
        if (!isAppDeepLink(uri)) return false;
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 4) return false;
        return segments.get(0).equals("daily_quiz") && segments.get(1).equals("subject");
    }

    /**
     * Exactly two segments with quiz first.
     */
    public static boolean isQuizLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> segments = uri.getPathSegments();
        return segments.size() == 2 && segments.get(0).equals("quiz");
    }

    /**
     * Exactly three segments with examDiscussionDetails first.
     */
    public static Boolean isExamDiscussionDetailsLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) return false;

        return deepLink.getPathSegments().size() == 3 && deepLink.getPathSegments().get(0).equals("examDiscussionDetails");
    }

    /**
     * Only lowercase http and https pass, because equals is case-sensitive; a null or empty scheme
     * gives false.
     */
    private static boolean isHttpScheme(String scheme) {
        if (TextUtils.isEmpty(scheme)) return false;
        return scheme.equals("http") || scheme.equals("https");
    }

    /**
     * Returns null when the third segment is missing.
     */
    public static String getThirdSegmentOrNull(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        return (pathSegments.size() > 2) ? pathSegments.get(2) : null;
    }
    public static String getFourthSegmentValue(Uri uri){
        return uri.getPathSegments().get(3);
    }

    /**
     * Requires four or more segments with "demomodules" third and either "courses" or "select"
     * first, as in courses/12/demomodules/3.
     */
    public static boolean isDemoModulesLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 4 && pathSegments.get(2).equals("demomodules") && (isCoursesPath(deepLink) || isSelectSegmentLink(deepLink));
    }

    /**
     * Any app link starting with "referral" matches. The hyphenated referral-pass and
     * referral-select paths do not, because equals compares the whole segment.
     */
    public static boolean isReferralLink(Uri deepLink) {
        if (deepLink == null) return false;
        if (!isAppDeepLink(deepLink)) return false;
        List<String> segments = deepLink.getPathSegments();
        return segments.size() >= 1 && segments.get(0).equals("referral");
    }

    /**
     * Exactly two segments with examPage first; the three-segment form is isExamPageWrapped.
     */
    public static Boolean isExamPageLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) {
            return false;
        }
        return deepLink.getPathSegments().size() == 2 && deepLink.getPathSegments().get(0).equals("examPage");
    }

    /**
     * The app host is one fixed value; anything else, including an empty host, is rejected.
     */
    private static boolean isAppHost(String host) {
        if (TextUtils.isEmpty(host)) return false;
        return host.equals("tbapp");
    }
    public static String getThirdSegmentFallback(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        return (pathSegments.size() > 2) ? pathSegments.get(2) : null;
    }

    public static String getFifthSegmentAlt(Uri uri){
        return uri.getPathSegments().get(4);
    }

    /**
     * Needs directPay followed by a non-empty second segment.
     */
    public static boolean isDirectPayLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("directPay") && !TextUtils.isEmpty(pathSegments.get(1));
    }

    /**
     * Needs vault/reported_question/{non-empty} or longer.
     */
    public static boolean isVaultMireLinLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 3 && pathSegments.get(0).equals("vault") && pathSegments.get(1).equals("reported_question") && !TextUtils.isEmpty(pathSegments.get(2));
    }

    /**
     * No scheme or host gate: exactly two segments with examOverview first. A null link throws.
     */
    public static Boolean isExamOverviewLink(Uri deepLink) {
        return (deepLink.getPathSegments().size() == 2 && deepLink.getPathSegments().get(0).equals("examOverview"));
    }

    /**
     * The app scheme is one fixed value, compared case-sensitively; an empty scheme gives false.
     */
    private static boolean isAppScheme(String scheme){
        if (TextUtils.isEmpty(scheme)) return false;
        return scheme.equals("testbook");
    }

    /**
     * A missing goalId becomes an empty string.
     */
    public static String getGoalIdParam(Uri uri) {
        String goalId = uri.getQueryParameter("goalId");
        return goalId != null ? goalId : "";
    }

    public static String getFourthSegmentAlt(Uri uri){
        return uri.getPathSegments().get(3);
    }

    /**
     * Needs goal/{non-empty}/doubt, with later segments ignored.
     */
    public static boolean isGoalDoubtLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 3 && pathSegments.get(0).equals("goal") && !TextUtils.isEmpty(pathSegments.get(1))
                && pathSegments.get(2).equals("doubt");
    }

    /**
     * Needs remoteconfig/reset as the first two segments.
     */
    public static boolean isRemoteConfigResetLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("remoteconfig") && pathSegments.get(1).equals("reset");
    }

    /**
     * Compares the first segment ignoring case, unlike the other matchers, but "child" in third
     * place must match exactly. It needs four segments and has no scheme or host gate.
     */
    public static Boolean isExamOverviewChildLink(Uri deepLink) {
        return (deepLink.getPathSegments().size() == 4 && deepLink.getPathSegments().get(0).equalsIgnoreCase("examOverview") && deepLink.getPathSegments().get(2).equals("child"));
    }

    /**
     * Rebuilds the URL from its parts and copies every query parameter whose name does not begin
     * with "utm". For ?id=5&utm_source=mail&utm_medium=x the result keeps only ?id=5. The prefix
     * test is case-sensitive, so a name like UTM_source survives.
     */
    public static String stripUtmParams(String urlString) {
        Uri uri = Uri.parse(urlString);
        Uri.Builder uriBuilder = new Uri.Builder();
        Set<String> queryParameterNames = uri.getQueryParameterNames();

        // Construct the new Uri by retaining all query parameters except those that start with "utm"
        uriBuilder.scheme(uri.getScheme())
                .authority(uri.getAuthority())
                .path(uri.getPath())
                .encodedFragment(uri.getEncodedFragment());

        // getQueryParameterNames yields each name once and getQueryParameter returns the first
        // value, so a name repeated as ?a=1&a=2 comes out as a single a=1.
        for (String parameterName : queryParameterNames) {
            if (!parameterName.startsWith("utm")) {
                uriBuilder.appendQueryParameter(parameterName, uri.getQueryParameter(parameterName));
            }
        }

        // build() encodes the decoded path and the parameter values again, so the output can
        // differ textually from the input even when no parameter was removed.
        return uriBuilder.build().toString();
    }

    /**
     * A null link counts as zero segments instead of throwing.
     */
    public static int getPathSegmentCount(Uri deepLink) {
        return deepLink == null ? 0 : deepLink.getPathSegments().size();
    }

    /**
     * No scheme or host gate; paths of fewer than five segments give false instead of throwing.
     */
    public static boolean isFifthSegmentSuper(Uri uri){
        if(uri.getPathSegments().size() >= 5){
            return uri.getPathSegments().get(4).equals("super");
        }
        return false;
    }

    public static String getThirdSegmentSimple(Uri uri){
        return uri.getPathSegments().get(2);
    }

    /**
     * Matches an app link whose whole path is "downloads".
     */
    public static boolean isDownloadsLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 1 && pathSegments.get(0).equals("downloads");
    }

    /**
     * Matches an app link whose whole path is "saved".
     */
    public static boolean isSavedLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 1 && "saved".equals(pathSegments.get(0));
    }

    /**
     * Three-segment counterpart of isExamPageLink, with examPage first.
     */
    public static Boolean isExamPageWrapped(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }
        return uri.getPathSegments().size() == 3 && uri.getPathSegments().get(0).equals("examPage");
    }

    /**
     * Parses the string and returns true as soon as any matcher in the chain accepts it; ||
     * short-circuits, so later matchers are not evaluated after a hit. A null or empty string
     * gives false. Several matchers, such as isCoursesRootLink, also accept web links, so a site
     * URL can pass here too.
     */
    public static boolean isKnownDeepLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) return false;

        // Use existing methods to check for known deep links
        return isDailyQuizAllLink(uri) ||
                isBlogPostLink(uri) ||
                isMockTestAltLink(uri) ||
                isReferralLink(uri) ||
                isCartLink(uri) ||
                isEcardPromoLink(uri) ||
                isFeedbackLink(uri) ||
                isGoalDoubtLink(uri) ||
                isCoursesRootLink(uri) ||
                isGoalCaltaZaLink(uri) ||
                isPdfActivityLink(uri) ||
                isAllCoursesSuperLink(uri) ||
                isRemoteConfigResetLink(uri) ||
                isAllCaltaZaLink(uri) ||
                isAllTestSeriesLink(uri) ||
                isAllDrariRoLink(uri) ||
                isAllEducatorsSuperLink(uri) ||
                isDailyQuizSubjectLink(uri) ||
                isDailyQuizStartLink(uri) ||
                isHomeLink(uri) ||
                isTestLink(uri) ||
                isTestSolutionLink(uri) ||
                isTestAnalysisLink(uri) ||
                isVaultMireLinLink(uri) ||
                isBlogSegmentLink(uri) ||
                isDailyQuizQuizzesLink(uri) ||
                isDailyQuizArticlesLink(uri) ||
                isDailyQuizVideosLink(uri) ||
                isCoursesRootTwoLink(uri) ||
                isCoursesDashboardLink(uri) ||
                isCoursesScheduleLink(uri) ||
                isCoursesAnnouncementsLink(uri) ||
                isDownloadsLink(uri) ||
                isCoursesNotesLink(uri) ||
                isCourseVideoLink(uri) ||
                isCoursesDiscussLink(uri) ||
                isDiscussLink(uri) ||
                isDiscussRootLink(uri) ||
                isDiscussDLink(uri) ||
                isDiscussDetailLink(uri) ||
                isTestSeriesRootLink(uri) ||
                isTestSeriesPairLink(uri) ||
                isChangeLangLink(uri) ||
                isEntityDoubtLink(uri) ||
                isCodingModuleLink(uri) ||
                isCodingModuleFiveLink(uri) ||
                isScholarshipTestLink(uri) ||
                isNewsFeedLink(uri) ||
                isPypPdfLink(uri) ||
                isSavedNewsLink(uri) ||
                isMasterSeriesLink(uri) ||
                isMasterclassLink(uri) ||
                isGalveVanSectionLessonLink(uri) ||
                isGalveVanHomeLink(uri) ||
                isGalveVanSubjectLink(uri) ||
                isGalveVanSubjectChapterLink(uri) ||
                isMasterclassLink(uri) ||
                isMasterclassSupergroupLink(uri) ||
                isGalveVanSubjectsLink(uri) ||
                isGalveVanPracticeSubjectsChaptersLink(uri) ||
                isGalveVanPracticeSixLink(uri) ||
                isGalveVanPracticeLink(uri) ||
                isGalveVanCompletedLink(uri) ||
                isTransactionIdLink(uri) ||
                isEmiInstallmentsLink(uri) ||
                isDirectPayLink(uri) ||
                isGoalSubjectChapterLink(uri) ||
                isGoalMasterclassLessonLink(uri) ||
                isDirectPayLink(uri) ||
                isReferralSelectLink(uri) ||
                isReferralPassLink(uri) ||
                isMasterclassLandingLink(uri) ||
                isGoalCourseFiveLink(uri) ||
                isGoalCourseTagLink(uri) ||
                isMasterclassRecentVideoLink(uri) ||
                isCustomChromeClientLink(uri) ||
                isLivePanelProTestsLink(uri);
    }

    /**
     * Sorts a link into a named type string. A deferred link is reported first, before the
     * app-link test. Any other app link is "app_deeplink". Remaining links are tested by
     * matchesSegment against the text of the segment list, in order, and the first hit wins. Null
     * input gives null, as does a path that matches no bucket.
     */
    public static String classifyDeepLink(Uri uri) {
        if (uri == null)
            return null;

        List<String> segments = uri.getPathSegments();

        if(NavigationUtils.INSTANCE.isDeferredLink(uri.toString())){
            return "deferred";
        }

        if (isAppDeepLink(uri)) {
            return "app_deeplink";
        } else if (matchesSegment("online-test-series", segments.toString(), 1)) {
           return "online-test-series";
        } else if (matchesSegment("test-series", segments.toString(), 1)) {
            return "test-series";
        } else if (matchesSegment("online-course", segments.toString(), 0)) {
            return "online-course";
        } else if (matchesSegment("online-coaching", segments.toString(), 0)) {
            return "online-coaching";
        } else if (matchesSegment("home", segments.toString(), 1)) {
            return "home";
        } else if (matchesSegment("blog", segments.toString(), 0)) {
               return "blog";
        }else if (matchesSegment("blog", segments.toString(), 0)) {
               return "blog";
        }else if (matchesSegment("master-class-series", segments.toString(), -1)) {
            return "master-class-series";
        }else if (matchesSegment("master-class-series", segments.toString(), 0)) {
            return "master-class-series";
        }else if (matchesSegment("objective-questions", segments.toString(), 0)) {
            return "objective-questions";
        }else if (matchesSegment("question-answer", segments.toString(), 0)) {
            return "question-answer";
        }else if (matchesSegment("super-teachers", segments.toString(), 1)) {
            return "super-teachers";
        }else if (matchesSegment("super-teacher", segments.toString(), 1)) {
            return "super-teacher";
        }else if (matchesSegment("course", segments.toString(), 1)) {
            return "course";
        }else if (matchesSegment("questions", segments.toString(), 1)) {
           return "questions";
        }else if (matchesSegment("skill-academy", segments.toString(), 1)) {
            return "skill-academy";
        }else if (matchesSegment("pass", segments.toString(), 1)) {
            return "pass";
        }else if (matchesSegment("coaching", segments.toString(), 1)) {
          return "coaching";
        }else if (matchesSegment("select", segments.toString(), 1)) {
            return "select";
        }else{
            return null;
        }
    }

    public static String getFourthSegmentRawText(Uri uri){
        return uri.getPathSegments().get(3);
    }

    public static String getFourthSegmentText(Uri uri){
        return uri.getPathSegments().get(3);
    }

    /**
     * Needs emiInstallments followed by a non-empty second segment.
     */
    public static boolean isEmiInstallmentsLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("emiInstallments") && !TextUtils.isEmpty(pathSegments.get(1));
    }

    /**
     * Needs scholarshiptest followed by a non-empty second segment.
     */
    public static boolean isScholarshipTestLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("scholarshiptest") && !TextUtils.isEmpty(pathSegments.get(1));
    }

    /**
     * Exactly three segments with examPreparation first.
     */
    public static Boolean isExamPreparationLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) {
            return false;
        }
        return (deepLink.getPathSegments().size() == 3 && deepLink.getPathSegments().get(0).equals("examPreparation"));
    }

    // flag 1: segment at the end, -1: segment at the start, otherwise anywhere
    // (input is the path segments' list text, e.g. "[ssc, ssc-coaching]")
    public static boolean matchesSegment(String segment, String input, int flag) {
        // An empty path still renders as "[]", so this guard trips only for a truly empty string.
        if (input.isEmpty()) {
            return false;
        }
        Pattern pattern;
        switch (flag) {
            // segment goes into the pattern unescaped, so it must hold no regex metacharacters.
            // The callers' names use only letters and hyphens, which match literally. The input is
            // lowercased but segment is not, so segment must be given in lowercase.
            case 1:
                pattern = Pattern.compile(".*" + segment + "\\]$");
                break;
            case -1:
                pattern = Pattern.compile("^\\[" + segment + ".*");
                break;
            default:
                pattern = Pattern.compile(".*" + segment + ".*");
                break;
        }
        // find() searches for a match anywhere in the text; flags 1 and -1 anchor the segment at
        // the list's closing or opening bracket, so "home" is found in "[home]" but not in
        // "[homeopathy]", while "test-series" is still found in "[online-test-series]".
        return pattern.matcher(input.toLowerCase()).find();
    }

    public static String getFifthSegmentRaw(Uri uri){
        return uri.getPathSegments().get(4);
    }

    public static String getThirdSegmentRawText(Uri uri){
        return uri.getPathSegments().get(2);
    }

    /**
     * Any app link starting with "ecard_promo" matches.
     */
    public static boolean isEcardPromoLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("ecard_promo");
    }

    /**
     * Needs search/{non-empty}/tab, with later segments ignored.
     */
    public static boolean isSearchTabLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }

        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() >= 3
                && pathSegments.get(0).equals("search")
                && pathSegments.get(2).equals("tab")
                && !TextUtils.isEmpty(pathSegments.get(1));
    }

    /**
     * Accepts both link forms with studentSpecificGoals/super as the first two segments.
     */
    public static boolean isStudentGoalsLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink) && !isWebLink(deepLink)) return false;

        List<String> segments = deepLink.getPathSegments();
        return segments.size() >= 2 && "studentSpecificGoals".equals(segments.get(0)) && "super".equals(segments.get(1));
    }

    /**
     * Tests only for the presence of the name, so ?lessonId= with an empty value still gives true.
     */
    public static boolean hasLessonIdParam(Uri uri) {
        return uri.getQueryParameterNames().contains("lessonId");
    }

    /**
     * Returns null when lessonId is absent; pair it with hasLessonIdParam when absence and
     * emptiness must be told apart.
     */
    public static String getLessonIdParam(Uri uri) {
        return uri.getQueryParameter("lessonId");
    }

    /**
     * A missing subIds becomes an empty string; the value is returned as one string, with no
     * splitting.
     */
    public static String getSubIdsParam(Uri uri) {
        String subIds = uri.getQueryParameter("subIds");
        return subIds != null ? subIds : "";
    }

    /**
     * Matches an app link whose whole path is testseries; testseries/{x} goes to
     * isTestSeriesPairLink.
     */
    public static boolean isTestSeriesRootLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) {
            return false;
        }
        List<String> segments = deepLink.getPathSegments();
        return segments.size() == 1 && segments.get(0).equals("testseries");
    }

    /**
     * Checks only the first segment for selectCourseCurriculum, with no scheme or host gate; a
     * null Uri or an empty path gives false.
     */
    public static boolean isSelectCourseCurriculumLink(Uri uri) {
        if(uri == null || uri.getPathSegments() == null || uri.getPathSegments().isEmpty()){
            return false;
        }

        String courseId = uri.getPathSegments().get(0);
        return "selectCourseCurriculum".equals(courseId);
    }


    /**
     * Accepts both link forms with purchase/super as the first two segments; no query parameters
     * are required.
     */
    public static boolean isPurchaseSuperLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink) && !isWebLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 2 && "purchase".equals(pathSegments.get(0)) && "super".equals(pathSegments.get(1));
    }

    /**
     * Returns the fixed discussion base address for any link with at least one segment; an empty
     * path gives null. The segment values themselves are not used.
     */
    public static String getDiscussBaseUrl(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 1) {
            return null;
        }
        return "https://learnhub.example/discuss/";
    }

    public static String getSecondSegmentRawValue(Uri uri){
        return uri.getPathSegments().get(1);
    }

    /**
     * Returns null below four segments; otherwise it replaces any literal %20 left in the decoded
     * fourth segment with a space.
     */
    public static String getFourthSegmentDecoded(Uri uri){
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() < 4) {
            return null;
        }
        return pathSegments.get(3).replace("%20", " ");
    }
    /**
     * Any app link starting with "feedback" matches.
     */
    public static boolean isFeedbackLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("feedback");
    }

    /**
     * Any app link starting with "settings" matches.
     */
    public static boolean isSettingsLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("settings");
    }

    /**
     * Exactly course/{any}/lesson/{any}.
     */
    public static boolean isCourseLessonLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        return (uri.getPathSegments().size() == 4 && uri.getPathSegments().get(0).equals("course")
                && uri.getPathSegments().get(2).equals("lesson"));
    }

    public static String getFourthSegmentUnchecked(Uri uri){
        return uri.getPathSegments().get(3);
    }

    public static String getFifthSegmentTextual(Uri uri){
        return uri.getPathSegments().get(4);
    }

    /**
     * Removes every occurrence of "-online-course" from the second segment, then trims;
     * ssc-cgl-online-course gives ssc-cgl. Fewer than two segments throws.
     */
    public static String getOnlineCourseName(Uri uri) {
        return uri.getPathSegments().get(1).replace("-online-course", "").trim();
    }

    /**
     * Needs allCourses/super as the first two segments; the goalId read here does not affect the
     * result.
     */
    public static boolean isAllCoursesSuperLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        String goalId = deepLink.getQueryParameter("goalId");
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("allCourses") && pathSegments.get(1).equals("super");
    }

    /**
     * Exactly two segments with testseries first.
     */
    public static boolean isTestSeriesPairLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 2 && pathSegments.get(0).equals("testseries");
    }

    /**
     * Exactly four segments beginning livepanel/category.
     */
    public static boolean isLivePanelCategoryLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) return false;

        List<String> segments = deepLink.getPathSegments();
        return segments != null && !segments.isEmpty() && segments.size() == 4
                && segments.get(0).equals("livepanel") && segments.get(1).equals("category");
    }

    /**
     * Returns an empty string when the second segment is missing.
     */
    public static String getSecondSegmentOrBlank(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() > 1) {
            return pathSegments.get(1);
        }
        return "";
    }

    /**
     * Reads the parameter named module, not moduleId; getModuleIdParam reads the other name and
     * returns null when it is absent.
     */
    public static String getModuleParam(Uri uri) {
        String moduleId = uri.getQueryParameter("module");
        return moduleId != null ? moduleId : "";
    }


    /**
     * Removes the text "online-coaching-" wherever it occurs in the second segment and trims, so
     * online-coaching-ssc gives ssc. Fewer than two segments throws.
     */
    public static String getOnlineCoachingName(Uri uri) {
        return uri.getPathSegments().get(1).replace("online-coaching-", "").trim();
    }

    /** The test series slug of a test-series link, e.g. ".../ssc-cgl-test-series" gives "ssc-cgl". */
    public static String getPrefixForTestSeries(Uri uri) {
        return uri.getPathSegments().get(1).replace("-test-series", "").trim();
    }

    /**
     * Needs allEducators/super as the first two segments.
     */
    public static boolean isAllEducatorsSuperLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("allEducators") && pathSegments.get(1).equals("super");
    }

    /**
     * Needs transaction followed by a non-empty id, as opposed to the plural "transactions"
     * accepted by isTransactionLink.
     */
    public static boolean isTransactionIdLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("transaction") && !TextUtils.isEmpty(pathSegments.get(1));
    }

    /**
     * Exactly two segments with live-quiz first.
     */
    public static boolean isRenroVelLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        return (uri.getPathSegments().size() == 2 && uri.getPathSegments().get(0).equals("live-quiz"));
    }

    /**
     * Returns an empty string when the second segment is missing.
     */
    public static String getSecondSegmentOrDefault(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        return (pathSegments.size() > 1) ? pathSegments.get(1) : "";
    }

    public static String getFifthSegmentString(Uri uri){
        return uri.getPathSegments().get(4);
    }
    public static String getThirdSegmentString(Uri uri){
        return uri.getPathSegments().get(2);
    }

    /**
     * Needs allCaltaZa/super as the first two segments.
     */
    public static boolean isAllCaltaZaLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("allCaltaZa") && pathSegments.get(1).equals("super");
    }

    /**
     * Needs at least four segments starting daily_quiz/start.
     */
    public static boolean isDailyQuizStartLink(Uri uri) {
        if (!isAppDeepLink(uri)) return false;
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 4) return false;
        return segments.get(0).equals("daily_quiz") && segments.get(1).equals("start");
    }

    /**
     * Exactly two segments with live-test first.
     */
    public static boolean isLiveTestLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        return (uri.getPathSegments().size() == 2 && uri.getPathSegments().get(0).equals("live-test"));
    }

    /**
     * Returns null below three segments.
     */
    public static String getThirdSegmentIfAny(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if(pathSegments.size() < 3){
            return null;
        }
        return pathSegments.get(2);
    }

    public static String getSixthSegmentString(Uri uri){
        return uri.getPathSegments().get(5);
    }

    /**
     * Returns an empty string when the fourth segment is missing.
     */
    public static String getFourthSegmentOrEmpty(Uri uri) {
        return (uri.getPathSegments().size() > 3) ? uri.getPathSegments().get(3) : "";
    }

    /**
     * Needs allDrariRo/super as the first two segments.
     */
    public static boolean isAllDrariRoLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("allDrariRo") && pathSegments.get(1).equals("super");
    }

    /**
     * Any app link starting with "peltedor" matches.
     */
    public static boolean isPeltedorLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }

        return uri.getPathSegments().size() >= 1 && uri.getPathSegments().get(0).equals("peltedor");
    }

    /**
     * Matches an app link whose whole path is "liveTestBanner".
     */
    public static boolean isLiveTestBannerLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 1 && pathSegments.get(0).equals("liveTestBanner");
    }

    public static String getThirdSegmentOrBlank(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() > 2) {
            return pathSegments.get(2);
        }
        return "";
    }

    public static String getModuleIdParam(Uri uri){
        return uri.getQueryParameter("moduleId");
    }

    public static String getFourthSegmentPlain(Uri uri){
        return uri.getPathSegments().get(3);
    }

    /**
     * Needs allTestSeries/super as the first two segments.
     */
    public static boolean isAllTestSeriesLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("allTestSeries") && pathSegments.get(1).equals("super");
    }

    /**
     * Exactly galveVan/practice/{non-empty}/{non-empty}. galveVan/practice/subjects/x passes both
     * this and isGalveVanSubjectsLink, so the order in which callers test them decides the route.
     */
    public static boolean isGalveVanPracticeLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 4 && "galveVan".equals(pathSegments.get(0)) && "practice".equals(pathSegments.get(1)) && !TextUtils.isEmpty(pathSegments.get(2)) && !TextUtils.isEmpty(pathSegments.get(3));
    }

    /**
     * Needs masterclass/landing first. With exactly four non-empty segments the same link also
     * satisfies isMasterclassLink.
     */
    public static boolean isMasterclassLandingLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 2 && pathSegments.get(0).equals("masterclass") && pathSegments.get(1).equals("landing");
    }

    /**
     * Returns an empty string when the third segment is missing.
     */
    public static String getThirdSegmentOrEmptyText(Uri destinationUri) {
        List<String> pathSegments = destinationUri.getPathSegments();
        if (pathSegments.size() > 2) {
            return pathSegments.get(2);
        }
        return "";
    }

    /**
     * Returns null when moduleType is absent.
     */
    public static String getModuleTypeParam(Uri uri) {
        return uri.getQueryParameter("moduleType");
    }

    public static String getThirdSegmentAsString(Uri uri){
        return uri.getPathSegments().get(2);
    }

    /**
     * Needs six or more segments: goal/{id}/subjects/{id}/chapters/{id}, all ids non-empty.
     */
    public static boolean isGoalSubjectChapterLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 6 && pathSegments.get(0).equals("goal") && !TextUtils.isEmpty(pathSegments.get(1))
                && pathSegments.get(2).equals("subjects") && !TextUtils.isEmpty(pathSegments.get(3))
                && pathSegments.get(4).equals("chapters") && !TextUtils.isEmpty(pathSegments.get(5));
    }

    /**
     * Exactly galveVan/subjects/{id}/chapters/{id}; galveVan/subjects/{id} alone is
     * isGalveVanSubjectLink.
     */
    public static boolean isGalveVanSubjectChapterLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 5 && pathSegments.get(0).equals("galveVan")
                && pathSegments.get(1).equals("subjects") && !TextUtils.isEmpty(pathSegments.get(2))
                && pathSegments.get(3).equals("chapters") && !TextUtils.isEmpty(pathSegments.get(4));
    }

    /**
     * No scheme or host gate: exactly three segments with mySeries last, and a null link throws.
     */
    public static boolean isMySeriesLink(Uri deepLink) {
        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 3 && pathSegments.get(2).equals("mySeries");
    }

    /**
     * Returns null below three segments.
     */
    public static String getThirdSegmentChecked(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null || pathSegments.size() < 3) {
            return null;
        }
        return pathSegments.get(2);
    }

    public static String getFourthSegmentAsString(Uri uri){
        return uri.getPathSegments().get(3);
    }


    public static String getThirdSegmentPlainValue(Uri uri){
        return uri.getPathSegments().get(2);
    }

    /**
     * Needs at least five segments: goal/{id}/course/{id}/{non-empty}. The four-segment
     * goal/{id}/course/{id} form goes to isGoalCourseLink instead.
     */
    public static boolean isGoalCourseFiveLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 5 && "goal".equals(pathSegments.get(0)) && !TextUtils.isEmpty(pathSegments.get(1))
                && "course".equals(pathSegments.get(2)) && !TextUtils.isEmpty(pathSegments.get(3))
                && !TextUtils.isEmpty(pathSegments.get(4));
    }

    /**
     * Exactly galveVan/completedLessons.
     */
    public static boolean isGalveVanCompletedLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 2 && "galveVan".equals(pathSegments.get(0)) && "completedLessons".equals(pathSegments.get(1));
    }
    /**
     * Exactly six segments beginning lesson/nonCourse; the remaining four are not inspected.
     */
    public static boolean isNonCourseLessonLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        return (uri.getPathSegments().size() == 6 && uri.getPathSegments().get(0).equals("lesson")
                && uri.getPathSegments().get(1).equals("nonCourse"));
    }

    /**
     * Returns an empty string when the fourth segment is missing.
     */
    public static String getFourthSegmentOrBlank(Uri uri) {
        return (uri.getPathSegments().size() > 3) ? uri.getPathSegments().get(3) : "";
    }

    public static String getThirdSegmentDirectly(Uri uri){
        return uri.getPathSegments().get(2);
    }

    /**
     * Returns an empty string instead of throwing when the fourth segment is missing or the Uri is
     * null, since any exception is caught.
     */
    public static String getFourthSegmentSafe(Uri uri) {
        try {
            return uri.getPathSegments().get(3);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Needs six or more segments: goal/{id}/masterclass/{id}/lesson/{id}, all ids non-empty.
     */
    public static boolean isGoalMasterclassLessonLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 6 && pathSegments.get(0).equals("goal") && !TextUtils.isEmpty(pathSegments.get(1))
                && pathSegments.get(2).equals("masterclass") && !TextUtils.isEmpty(pathSegments.get(3))
                && pathSegments.get(4).equals("lesson") && !TextUtils.isEmpty(pathSegments.get(5));
    }
    /**
     * Exactly galveVan/home.
     */
    public static boolean isGalveVanHomeLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 2 && pathSegments.get(0).equals("galveVan") && pathSegments.get(1).equals("home");
    }

    /**
     * Exactly two segments with objective-questions first.
     */
    public static boolean isObjectiveQuestionsLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 2 && "objective-questions".equals(pathSegments.get(0));
    }

    /**
     * Returns an empty string when the fifth segment is missing.
     */
    public static String getFifthSegmentOrEmpty(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() > 4) {
            return pathSegments.get(4);
        }
        return "";
    }

    /**
     * Returns null when index is not below the segment count; callers pass an index of zero or
     * more.
     */
    public static String getSegmentAtIndex(Uri uri, int index) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments != null && pathSegments.size() > index) {
            return pathSegments.get(index);
        }
        return null;
    }

    /**
     * Returns null when the path is shorter than three segments.
     */
    public static String getThirdSegmentOrNullValue(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        return (pathSegments != null && pathSegments.size() >= 3) ? pathSegments.get(2) : null;
    }

    /**
     * Needs goal/{non-empty}/live-series, with later segments ignored.
     */
    public static boolean isGoalCaltaZaLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 3 && pathSegments.get(0).equals("goal") && !TextUtils.isEmpty(pathSegments.get(1))
                && pathSegments.get(2).equals("live-series");
    }
    /**
     * Exactly galveVan/sections/{id}/lessons/{id}, with both ids non-empty.
     */
    public static boolean isGalveVanSectionLessonLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 5 && pathSegments.get(0).equals("galveVan")
                && pathSegments.get(1).equals("sections") && !TextUtils.isEmpty(pathSegments.get(2))
                && pathSegments.get(3).equals("lessons") && !TextUtils.isEmpty(pathSegments.get(4));
    }

    /**
     * Requires an app link of the form customchromeclient/{non-empty}, and the host of the URL
     * embedded after the link's fixed-length prefix must equal, ignoring case, a domain in the
     * remote config whitelist. The embedded part is URL-decoded as UTF-8 before parsing. Any
     * exception on the way, such as a link shorter than the prefix, a malformed escape or an
     * embedded URL with no host, is caught and gives false.
     */
    public static boolean isCustomChromeClientLink(Uri deepLink) {
        if (deepLink == null) return false;
        try{
            if (!isAppDeepLink(deepLink)) return false;
            // the encoded target URL follows a fixed-length prefix of the deep link
            String encodedUrl = deepLink.toString().substring(36);
            encodedUrl = URLDecoder.decode(encodedUrl, "utf-8");
            Uri destinationUri = Uri.parse(encodedUrl);
            String domain= destinationUri.getHost();
            // The whitelist is fetched from remote config on every call; an empty list leaves
            // isWhitelistedDomain false, so no link matches.
            List<String> whitelistedDomains = AppRemoteConfig.getInstance().getCustomUrlWhitelistedDomains();
            Boolean isWhitelistedDomain=false;
            for(int i=0;i<whitelistedDomains.size();i++){
                if(domain.equalsIgnoreCase(whitelistedDomains.get(i))){
                    isWhitelistedDomain=true;
                }
            }
            List<String> pathSegments = deepLink.getPathSegments();
            return pathSegments.size() >= 2 && "customchromeclient".equals(pathSegments.get(0)) && !TextUtils.isEmpty(pathSegments.get(1)) && isWhitelistedDomain;
        }catch(Exception e){
        }
        return false;

    }

    /**
     * A missing couponCode becomes an empty string; getCouponParam reads the separate name coupon.
     */
    public static String getCouponCodeParam(Uri uri) {
        String couponCode = uri.getQueryParameter("couponCode");
        return couponCode != null ? couponCode : "";
    }

    public static String getThirdSegmentAsIs(Uri uri){
        return uri.getPathSegments().get(2);
    }

    /**
     * Returns null below two segments.
     */
    public static String getSecondSegmentIfAtLeastTwo(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if(pathSegments != null && pathSegments.size() >= 2 ) {
            return pathSegments.get(1);
        }
        return null;
    }

    /**
     * Looser than isHomeLink: accepts the web form too, and any path whose first segment is
     * "home", including a bare home.
     */
    public static boolean isHomeRootLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink) && !isWebLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("home");
    }

    /**
     * Exactly six segments, galveVan/practice followed by four non-empty segments.
     */
    public static boolean isGalveVanPracticeSixLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 6 && "galveVan".equals(pathSegments.get(0)) && "practice".equals(pathSegments.get(1)) && !TextUtils.isEmpty(pathSegments.get(2)) && !TextUtils.isEmpty(pathSegments.get(3))
                && !TextUtils.isEmpty(pathSegments.get(4)) && !TextUtils.isEmpty(pathSegments.get(5));
    }

    /**
     * Needs open-pdf plus at least one more segment and a non-empty url query parameter; the
     * second segment itself may be empty.
     */
    public static boolean isOpenPdfLink(Uri deepLink){
        if (!isAppDeepLink(deepLink)) {
            return false;
        }

        List<String> pathSegments = deepLink.getPathSegments();
        return (pathSegments.size() >= 2 && "open-pdf".equals(pathSegments.get(0)) && !TextUtils.isEmpty(deepLink.getQueryParameter("url")));
    }

    /**
     * A missing coupon becomes an empty string.
     */
    public static String getCouponParam(Uri uri) {
        String coupon = uri.getQueryParameter("coupon");
        return coupon != null ? coupon : "";
    }

    /**
     * Returns the fourth segment only when the path has exactly six segments; any other count
     * gives null.
     */
    public static String getFourthSegmentIfSix(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if(pathSegments.size() != 6){
            return null;
        }
        return pathSegments.get(3);
    }

    /**
     * Returns null below three segments.
     */
    public static String getThirdSegmentSafe(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null || pathSegments.size() < 3) {
            return null;
        }
        return pathSegments.get(2);
    }

    /**
     * Exactly three segments with faculty first; returns a boxed Boolean.
     */
    public static Boolean isFacultyLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) {
            return false;
        }
        return deepLink.getPathSegments().size() == 3 && deepLink.getPathSegments().get(0).equals("faculty");
    }

    /**
     * Exactly galveVan/practice/subjects/{id}/chapters/{id}, with both ids non-empty.
     */
    public static boolean isGalveVanPracticeSubjectsChaptersLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 6 && "galveVan".equals(pathSegments.get(0)) && "practice".equals(pathSegments.get(1)) && "subjects".equals(pathSegments.get(2))
                && !TextUtils.isEmpty(pathSegments.get(3)) && "chapters".equals(pathSegments.get(4)) && !TextUtils.isEmpty(pathSegments.get(5));
    }

    /**
     * Any app link starting with "talnevik" matches, all lowercase.
     */
    public static boolean isTalneVikLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("talnevik");
    }

    /**
     * Reads the lowercase name categorytype; a missing value becomes an empty string.
     */
    public static String getCategoryTypeParam(Uri uri){
        String categoryType = uri.getQueryParameter("categorytype");
        return categoryType != null ? categoryType : "";
    }

    public static String getFourthSegmentValueAlt(Uri uri){
        return uri.getPathSegments().get(3);
    }

    public static String getThirdSegmentRaw(Uri uri){
        return uri.getPathSegments().get(2);
    }

    /**
     * Any app link starting with "changelang" matches.
     */
    public static boolean isChangeLangLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("changelang");
    }

    /**
     * Exactly galveVan/practice/subjects/{non-empty}.
     */
    public static boolean isGalveVanSubjectsLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 4 && "galveVan".equals(pathSegments.get(0)) && "practice".equals(pathSegments.get(1)) && "subjects".equals(pathSegments.get(2))
                && !TextUtils.isEmpty(pathSegments.get(3));
    }

    /**
     * Matches an app link whose whole path is "pyp".
     */
    public static boolean isPypLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 1 && pathSegments.get(0).equals("pyp");
    }

    /**
     * Returns null below three segments; otherwise it normalizes the third segment, so "default"
     * there also gives null.
     */
    public static String getThirdSegmentNormalized(Uri deepLink) {
        List<String> segments = deepLink.getPathSegments();
        if (segments.size() < 3) {
            return null;
        }
        return normalizeSegment(segments.get(2));
    }

    /**
     * Builds the site's discussion thread address from segments 2 and 3 joined by a slash; fewer
     * than four segments gives null.
     */
    public static String getDiscussThreadUrl(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 4) {
            return null;
        }
        return "https://learnhub.example/discuss/d/" + segments.get(2) + "/" + segments.get(3);
    }

    public static String getFourthSegmentRawCopy(Uri uri){
        return uri.getPathSegments().get(3);
    }

    /**
     * Exactly courses/{any}/announcements.
     */
    public static boolean isCoursesAnnouncementsLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 3 && pathSegments.get(0).equals("courses") && pathSegments.get(2).equals("announcements");
    }

    /**
     * Exactly galveVan/subjects/{non-empty}.
     */
    public static boolean isGalveVanSubjectLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 3 && pathSegments.get(0).equals("galveVan") && pathSegments.get(1).equals("subjects") && !TextUtils.isEmpty(pathSegments.get(2));
    }

    /**
     * Rebuilds the Uri with raw spaces turned into %20 before parsing, so a link written with
     * literal spaces still splits into segments, which getPathSegments decodes back to spaces. It
     * then needs pyp/target/{non-empty}.
     */
    public static boolean isPypTargetLink(Uri deepLinkUri) {
        if (deepLinkUri == null) return false;

        Uri uri = Uri.parse(deepLinkUri.toString().replace(" ", "%20"));


        if (!isAppDeepLink(uri)) return false;

        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() >= 3 && pathSegments.get(0).equals("pyp") && pathSegments.get(1).equals("target") && !TextUtils.isEmpty(pathSegments.get(2));
    }

    /**
     * Needs four segments yet normalizes and returns the third; three-segment paths give null.
     */
    public static String getThirdSegmentIfFour(Uri target) {
        List<String> segments = target.getPathSegments();
        if (segments.size() < 4) {
            return null;
        }
        return normalizeSegment(segments.get(2));
    }

    /**
     * Builds the discussion topic address from the second segment; fewer than two segments gives
     * null.
     */
    public static String getDiscussTopicUrl(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) {
            return null;
        }
        return "https://learnhub.example/discuss/t/" + segments.get(1);
    }

    /**
     * Returns null below two segments.
     */
    public static String getSecondSegmentOrNull(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) return null;
        return segments.get(1);
    }

    /**
     * Exactly courses/{any}/dashboard.
     */
    public static boolean isCoursesDashboardLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 3 && pathSegments.get(0).equals("courses") && pathSegments.get(2).equals("dashboard");
    }

    /**
     * Exactly four segments, galveVanVideo followed by three non-empty ids.
     */
    public static boolean isGalveVanVideoLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 4 && "galveVanVideo".equals(pathSegments.get(0)) && !TextUtils.isEmpty(pathSegments.get(1))
                && !TextUtils.isEmpty(pathSegments.get(2)) && !TextUtils.isEmpty(pathSegments.get(3));
    }

    /**
     * Exactly two segments with question-answer first.
     */
    public static boolean isQuestionAnswerLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 2 && "question-answer".equals(pathSegments.get(0));
    }

    /**
     * Returns null when courseId is absent; getCourseIdParamOrEmpty gives an empty string instead.
     */
    public static String getCourseIdParam(Uri uri) {
        return uri.getQueryParameter("courseId");
    }

    /**
     * Builds the discussion address from the third segment alone; fewer than three segments gives
     * null.
     */
    public static String getDiscussDUrl(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 3) {
            return null;
        }
        return "https://learnhub.example/discuss/d/" + segments.get(2);
    }

    public static String getSecondSegmentText(Uri uri){
        return uri.getPathSegments().get(1);
    }

    /**
     * Exactly courses/{any}/demo.
     */
    public static boolean isCoursesDemoLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 3 && pathSegments.get(0).equals("courses") && pathSegments.get(2).equals("demo");
    }

    /**
     * No scheme or host gate: any link starting with "suggested-test-series" matches, and a null
     * link gives false.
     */
    public static boolean isSuggestedTestSeriesLink(Uri deepLink) {
        if(deepLink == null) return false;
        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 1 && ("suggested-test-series").equals(pathSegments.get(0));
    }

    /**
     * Exactly four segments beginning quizzes/category.
     */
    public static boolean isQuizzesCategoryLink(Uri uri){

        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> segments = uri.getPathSegments();
        return segments != null && !segments.isEmpty() && segments.size() == 4 && segments.get(0).equals("quizzes") && segments.get(1).equals("category");
    }
    public static String getSecondSegmentAsIs(Uri uri){
        return uri.getPathSegments().get(1);
    }

    /**
     * A missing partners value becomes an empty string.
     */
    public static String getPartnersParam(Uri uri) {
        String partners = uri.getQueryParameter("partners");
        return partners != null ? partners : "";
    }

    public static String getCourseTypeName(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // Reads segments 0 and 1 with no bounds check, so the path needs at least two segments.
        // The tests are substring checks applied in a fixed priority: m-select in the first
        // segment, then super-coaching in the first, then online-coaching in the second. For
        // super-coaching/ssc-online-coaching the result is "DalteVia" because super-coaching is
        // tested first.
        boolean hasOnlineCoaching = segments.get(1).contains("online-coaching");
        boolean hasMSelect = segments.get(0).contains("m-select");
        boolean hasZalteTia = segments.get(0).contains("super-coaching");
        String courseTypeName = "";
        if (hasMSelect) {
            courseTypeName = "MSelectCourse";
        } else if (hasZalteTia) {
            courseTypeName = "DalteVia";
        } else if (hasOnlineCoaching) {
            courseTypeName = "SelectCourse";
        } else {
            courseTypeName = "NormalCourse";
        }
        return courseTypeName;
}

    /**
     * Exactly courses/discuss/{any}. Here the second segment is the fixed word, unlike the other
     * courses matchers, which fix the third.
     */
    public static boolean isCoursesDiscussLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 3 && pathSegments.get(0).equals("courses") && pathSegments.get(1).equals("discuss");
    }

    /**
     * Exactly three segments with super first; returns a boxed Boolean.
     */
    public static Boolean isSuperRootLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) {
            return false;
        }
        List<String> segments =  deepLink.getPathSegments();
        return segments.size() == 3 && segments.get(0).equals("super");
    }

    /**
     * Exactly three segments beginning quizzes/filter.
     */
    public static boolean isQuizzesFilterLink(Uri uri) {
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> segments = uri.getPathSegments();
        return segments != null && !segments.isEmpty() && segments.size() == 3 && segments.get(0).equals("quizzes") && segments.get(1).equals("filter");
    }

    /**
     * Turns a path segment into a catalog key. The literal "default" means no value and gives
     * null. A segment already present in ExamConfig.CourseCatalog.nameByRootPath is returned
     * unchanged. Any other segment has literal %20 replaced by spaces and is passed to
     * AppUtils.keyForValue. A null segment throws, so callers pass only list elements.
     */
    private static String normalizeSegment(String segment) {
        if (segment.equals("default")) {
            return null;
        }
        return ExamConfig.CourseCatalog.nameByRootPath.get(segment) == null
                ? AppUtils.keyForValue(segment.replace("%20", " "))
                : segment;
    }

    /**
     * A missing ids value becomes an empty string, returned unsplit.
     */
    public static String getIdsParam(Uri uri) {
        String ids = uri.getQueryParameter("ids");
        return ids != null ? ids : "";
    }

    /**
     * A missing ui value becomes an empty string.
     */
    public static String getUiParam(Uri uri) {
        String ui = uri.getQueryParameter("ui");
        return ui != null ? ui : "";
    }

    /**
     * Exactly courses/{any}/doubt.
     */
    public static boolean isCoursesDoubtLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 3 && pathSegments.get(0).equals("courses") && pathSegments.get(2).equals("doubt");
    }

    /**
     * Exactly requestCallback/super/{non-empty}.
     */
    public static boolean isRequestCallbackLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 3 && pathSegments.get(0).equals("requestCallback") && pathSegments.get(1).equals("super")
                && !TextUtils.isEmpty(pathSegments.get(2));
    }

    /**
     * Exactly five segments beginning refer-earn/pass; the six-segment refer-earn form is
     * isReferEarnSixLink.
     */
    public static boolean isReferEarnPassLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) {
            return false;
        }
        return deepLink.getPathSegments().size() == 5 && "refer-earn".equals(deepLink.getPathSegments().get(0)) && "pass".equals(deepLink.getPathSegments().get(1));
    }

    public static String getThirdSegmentAt(Uri uri) {
        return uri.getPathSegments().get(2);
    }

    /**
     * Returns an empty string when the third segment is missing.
     */
    public static String getThirdSegmentOrBlankValue(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() > 2) {
            return pathSegments.get(2);
        }
        return "";
    }

    public static String getSixthSegmentRawValue(Uri uri){
        return uri.getPathSegments().get(5);
    }

    /**
     * Exactly courses/{any}/downloads.
     */
    public static boolean isCoursesDownloadsLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 3 && pathSegments.get(0).equals("courses") && pathSegments.get(2).equals("downloads");
    }

    /**
     * Exactly test/{non-empty}. A two-segment test/analysis also passes here, while
     * test/analysis/{id} with three segments goes to isTestAnalysisLink.
     */
    public static boolean isTestLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 2 && pathSegments.get(0).equals("test") && !TextUtils.isEmpty(pathSegments.get(1));
    }

    /**
     * Matches an app link whose whole path is referral-pass.
     */
    public static boolean isReferralPassLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 1 && "referral-pass".equals(pathSegments.get(0));
    }

    /**
     * Returns an empty string when the second segment is missing.
     */
    public static String getSecondSegmentOrBlankText(Uri uri) {
        return (uri.getPathSegments().size() > 1) ? uri.getPathSegments().get(1) : "";
    }

    /**
     * Returns the type parameter only when it is exactly "pass" or "talneVik". Any other value, or
     * no value, gives "pass".
     */
    public static String getPassTypeParam(Uri uri) {
        String type = uri.getQueryParameter("type");
        if ("pass".equals(type) || "talneVik".equals(type)) {
            return type;
        } else {
            return "pass";
        }
    }

    public static String getSecondSegmentRawString(Uri uri){
        return uri.getPathSegments().get(1);
    }

    /**
     * Exactly four segments: courses/{any}/notes/{any}.
     */
    public static boolean isCoursesNotesLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 4 && pathSegments.get(0).equals("courses") && pathSegments.get(2).equals("notes");
    }

    /**
     * Needs test/analysis/{non-empty} or longer.
     */
    public static boolean isTestAnalysisLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 3 && pathSegments.get(0).equals("test") && pathSegments.get(1).equals("analysis")
                && !TextUtils.isEmpty(pathSegments.get(2));
    }

    /**
     * Any six-segment app link starting with refer-earn matches; segments 1 to 5 are not
     * inspected.
     */
    public static boolean isReferEarnSixLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 6 && "refer-earn".equals(pathSegments.get(0));
    }

    /**
     * Needs three or more segments even though only the second is returned; otherwise it gives
     * null.
     */
    public static String getSecondSegmentOfThree(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        if(pathSegments.size() < 3){
            return null;
        }
        return pathSegments.get(1);
    }

    /**
     * A missing talneVikCoupon becomes an empty string.
     */
    public static String getTalneVikCouponParam(Uri uri){
        String talneVikCoupon = uri.getQueryParameter("talneVikCoupon");
        return talneVikCoupon != null ? talneVikCoupon : "";
    }

    public static String getFifthSegmentTextValue(Uri uri){
        return uri.getPathSegments().get(4);
    }

    /**
     * Exactly courses/{any}/schedule.
     */
    public static boolean isCoursesScheduleLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 3 && pathSegments.get(0).equals("courses") && pathSegments.get(2).equals("schedule");
    }

    /**
     * Same test as isMockTestLink: any app link starting with "mocktest".
     */
    public static boolean isMockTestAltLink(Uri uri) {
        if (uri == null) return false;

        if (!isAppDeepLink(uri)) return false;

        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() >= 1 && pathSegments.get(0).equals("mocktest");
    }

    /**
     * Exactly two segments with referral-select first and any second segment except "pass".
     */
    public static boolean isReferralSelectLink(Uri deepLink) {
        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 2 && "referral-select".equals(pathSegments.get(0)) && !"pass".equals(pathSegments.get(1));
    }

    public static String getCourseIdParamOrEmpty(Uri uri){
        String courseId = uri.getQueryParameter("courseId");
        return courseId != null ? courseId : "";
    }

    /**
     * A missing talneVikIds becomes an empty string.
     */
    public static String getTalneVikIdsParam(Uri uri){
        String talneVikIds = uri.getQueryParameter("talneVikIds");
        return talneVikIds != null ? talneVikIds : "";
    }

    public static String getThirdSegmentVerbatim(Uri uri){
        return uri.getPathSegments().get(2);
    }

    /**
     * Exactly two segments with courses first, on an app link only.
     */
    public static boolean isCoursesRootTwoLink(Uri uri){
        if (!isAppDeepLink(uri)) {
            return false;
        }
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() == 2 && pathSegments.get(0).equals("courses");
    }

    /**
     * Needs test/solution/{non-empty} or longer.
     */
    public static boolean isTestSolutionLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() >= 3 && pathSegments.get(0).equals("test") && pathSegments.get(1).equals("solution")
                && !TextUtils.isEmpty(pathSegments.get(2));
    }

    /**
     * Exactly masterclass/recentVideo; longer masterclass paths go to the other masterclass
     * matchers.
     */
    public static boolean isMasterclassRecentVideoLink(Uri deepLink) {
        if (deepLink == null) return false;

        if (!isAppDeepLink(deepLink)) return false;

        List<String> pathSegments = deepLink.getPathSegments();
        return pathSegments.size() == 2 && pathSegments.get(0).equals("masterclass") && pathSegments.get(1).equals("recentVideo");
    }
}
