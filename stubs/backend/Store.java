// Local stand-in for the app's own backend servers: the data model of its store. The catalogue is read
// from stubs/backend/data.json; students, tokens, OTPs, saved items, doubts and test attempts are what
// the app posted while the server ran (kept in memory).
package backend;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Store {

    static class Language {
        String id, code, name, altText, img;
        int versionCode;
    }

    /** A category of exams (target super group) or a state. */
    static class Group {
        String id, title, smallTitle, logo, description;
        boolean isPrivate;
    }

    /** A named group of targets inside a super group. */
    static class TargetGroup {
        String id, title, superGroup;
    }

    /** An exam (target). */
    static class Target {
        String id, title, slug, logo, description, group;
        List<String> superGroups = new ArrayList<>(), states = new ArrayList<>();
        boolean isPrivate;
        int popularity, studentCount;
    }

    static class Goal {
        String id, title, slug, logo, description;
        List<String> targets = new ArrayList<>(), educators = new ArrayList<>();
        int cost, oldCost, validityDays;
        /** The goal's story for its holders (the stories an instance of the story service shows), if it has one. */
        String story;
    }

    static class Educator {
        String id, name, image, subject, about;
        int experienceYears;
    }

    static class Video {
        String id, title, url;
        int durationSec;
        /** A live class, on air since a few minutes ago, with the chat room it writes in. */
        boolean live;
        /** A live class due soon: it starts this many seconds after the student first asks for it (Student.classStarts). */
        int startsInSec;
        String chatRoomId;
    }

    static class Lesson {
        String id, title, type;
        boolean isFree;
        List<Video> videos = new ArrayList<>();
    }

    static class Chapter {
        String id, title;
        List<Lesson> lessons = new ArrayList<>();
    }

    static class Course {
        String id, title, slug, goal, educator, description, language;
        List<String> targets = new ArrayList<>();
        boolean isFree;
        int cost, oldCost;
        List<Chapter> chapters = new ArrayList<>();
        /** Its EMI plans as the app reads them (Emi: _id, frequency in days, split, totalAmount, payments), if sold in instalments. */
        com.google.gson.JsonArray emis = new com.google.gson.JsonArray();
        /** The stores it is sold from, as its product names them ("select"), if not through its goal's subscription. */
        List<String> servesFrom = new ArrayList<>();
        /** Sold through the all-payments page's gateway (its ways to pay, data.json paymentMethods) rather than the checkout's. */
        boolean isJuspayTrans;
    }

    static class Question {
        String id, text, solution;
        List<String> options = new ArrayList<>();
        int answer;
        double marks = 1, negMarks;
    }

    static class Section {
        String id, title;
        List<Question> questions = new ArrayList<>();
    }

    static class Test {
        String id, title;
        int durationMin;
        boolean isFree, isQuiz;
        /** Taken only with a pass pro (type talneVik), not with the series, its goal or a plain pass. */
        boolean proOnly;
        String availFrom, availTill;
        List<Section> sections = new ArrayList<>();
    }

    static class TestSeries {
        String id, title, slug, logo, goal;
        List<String> targets = new ArrayList<>();
        boolean isFree;
        List<Test> tests = new ArrayList<>();
        /** The series' sections (test groups such as full mocks and sectional tests); none: one section of all tests. */
        List<SeriesSection> sections = new ArrayList<>();
    }

    static class SeriesSection {
        String id, name;
        List<String> tests = new ArrayList<>();
    }

    static class Answer {
        String id, text, author, createdOn;
    }

    static class Doubt {
        String id, text, subject, target, author, createdOn;
        List<Answer> answers = new ArrayList<>();
        /** Its subject and chapter tags (id, name, type), as the app posted them (DoubtExtraRoutes). */
        com.google.gson.JsonArray tags = new com.google.gson.JsonArray();
        /** Posted and not yet filed under a tag or category: a draft, shown to its author only (DoubtExtraRoutes). */
        boolean draft;
        /** The pictures posted with it (details.images: the URLs api/v1/doubt/upload-image gave). */
        List<String> images = new ArrayList<>();
    }

    static class Article {
        String id, title, slug, category, body, image, publishedOn;
        /** The blog category (BlogRoutes) an article is filed under. */
        String blogCategory;
    }

    /** A practice of a course's chapter: scored questions without marks (CytaNoRoutes). */
    static class Practice {
        String id, course, chapter, title;
        List<Question> questions = new ArrayList<>();
    }

    /** A category of the blog; parent "0" for a top one. */
    static class BlogCategory {
        String id, name, parent;
    }

    static class Pass {
        String id, title, type;
        int cost, oldCost, validityDays;
    }

    /** A coupon code: its discount ("percent" of the cost, else cash off) on the listed products. */
    static class Coupon {
        String code, desc, discountType;
        long discountValue;
        /** How many days a coupon runs from when the store was created (couponTill). */
        int validDays = 1;
        List<String> products = new ArrayList<>();
    }

    static class Notification {
        String id, title, body, link, createdOn;
    }

    /** The card a blocked student is shown (login-state markupData). */
    static class AccountBlock {
        String id, type, title, description, icon, submitText;
    }

    /** A masterclass series' class: its start in days and minutes from the request, length. */
    static class MasterclassLesson {
        String id, title;
        int inDays, inMinutes, durationMin;

        /** The class's start: the asking minute plus its days and minutes, so its upcoming or past branch holds on any day. */
        java.time.Instant start() {
            return java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MINUTES).plus(java.time.Duration.ofDays(inDays).plusMinutes(inMinutes));
        }
    }

    static class MasterclassSeries {
        String id, title, educator, target, description;
        List<MasterclassLesson> lessons = new ArrayList<>();
    }

    static class QuickAction {
        String id, title, link, icon;
    }

    /** A previous-year paper: a test of the data set as an exam's paper of a year. */
    static class Pyp {
        String target, test;
        int year;
    }

    /** A scholarship test: one of the data set's tests with a reward on a course, and its previous edition's winners. */
    static class Scholarship {
        String id, test, course, rewardTitle, subTitle;
        PrevWinners prevWinners;
    }

    /** A scholarship's previous edition: how many attended and won (as the page shows them), its winners' placeholder pictures. */
    static class PrevWinners {
        String attended, scholsWon;
        List<String> winners = new ArrayList<>();
    }

    static class StudyChapter {
        String id, subjectId, subject, title;
        int lessonCount, questionCount, noteCount;
    }

    /** The catalogue as data.json holds it. */
    static class Catalogue {
        List<Language> languages = new ArrayList<>();
        List<Group> superGroups = new ArrayList<>(), states = new ArrayList<>();
        List<TargetGroup> targetGroups = new ArrayList<>();
        List<Target> targets = new ArrayList<>();
        List<Goal> goals = new ArrayList<>();
        List<Educator> educators = new ArrayList<>();
        List<Course> courses = new ArrayList<>();
        List<TestSeries> testSeries = new ArrayList<>();
        List<Doubt> doubts = new ArrayList<>();
        List<Article> articles = new ArrayList<>(), news = new ArrayList<>();
        List<BlogCategory> blogCategories = new ArrayList<>();
        List<Practice> practices = new ArrayList<>();
        List<Pass> passes = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
        List<MasterclassSeries> masterclassSeries = new ArrayList<>();
        List<QuickAction> quickActions = new ArrayList<>();
        /** The dashboard's bottom bar: its pages (component as the app's page suggestions name them, title), in order. */
        com.google.gson.JsonArray bottomNav = new com.google.gson.JsonArray();
        AccountBlock accountBlock;
        List<Pyp> previousYearPapers = new ArrayList<>();
        /** The sectional (ASM) tests, which the app attempts in their own screen (LearnRoutes answers isASM for them). */
        List<String> asmTests = new ArrayList<>();
        /** Question-paper PDFs of previous-year papers (SeriesVideoRoutes): id, the paper's test, name, language, page texts. */
        com.google.gson.JsonArray pypPdfs = new com.google.gson.JsonArray();
        /** The chat of past live classes by room (SeriesVideoRoutes): _id, appearTime (ms into the video), userId, userName, role, text. */
        com.google.gson.JsonObject replayChats = new com.google.gson.JsonObject();
        List<Scholarship> scholarships = new ArrayList<>();
        /** The study tab's chapters (the study search's chapter results; SearchRoutes). */
        List<StudyChapter> studyChapters = new ArrayList<>();
        /** The study chapters' sections (StudyChapterRoutes): chapterId, title, practices (id, title, questions, languages), notes (id, name). */
        com.google.gson.JsonArray studyChapterSections = new com.google.gson.JsonArray();
        /** Videos of a category that no course holds (SeriesVideoRoutes' entities/videos): id, category and its name, title, url, durationSec, daysAgo. */
        com.google.gson.JsonArray categoryVideos = new com.google.gson.JsonArray();
        /** The news cards' dictionary (StudyChapterRoutes' translatewithmeaning): word, its Hindi translation, definitions with examples. */
        com.google.gson.JsonArray dictionary = new com.google.gson.JsonArray();
        /** The practice page's courses, their chapters (in sections) and questions (StudyPracticeRoutes). */
        List<PracticeCourse> practiceCourses = new ArrayList<>();

        static class PracticeCourse {
            String id, title;
            String target; // the exam it prepares for (its MCQs' target)
            List<PracticeChapter> chapters = new ArrayList<>();
        }

        static class PracticeChapter {
            String id, title, section;
            List<Question> questions = new ArrayList<>();
        }

        /** The masterclass landing page's classes of a series (StudyPracticeRoutes): days and minutes from the request, length. */
        List<MasterclassClass> masterclassClasses = new ArrayList<>();

        /** A class of a masterclass series: a lesson with its series' id. */
        static class MasterclassClass extends MasterclassLesson {
            String series;
        }
        /** NPS feedback forms as the app reads them (NPSFeedbackForm's Form), served by FeedbackRoutes. */
        com.google.gson.JsonArray npsForms = new com.google.gson.JsonArray();
        /** Rating forms of a collection ("tests", ...) as the feedback sheet reads them (Form), served by FeedbackRoutes. */
        com.google.gson.JsonArray feedbackForms = new com.google.gson.JsonArray();
        /** The cashback a referral earns (ReferralRoutes). */
        int referralCashback;
        /** The refer-&-earn card of the tabs; "{code}" in its share text is the student's code. */
        com.google.gson.JsonObject referralCard;
        /** Notes lessons of the courses, with their PDFs' page texts (ModuleRoutes). */
        com.google.gson.JsonArray courseNotes = new com.google.gson.JsonArray();
        /** Assignments of the courses: dates in days from today, marks, the question sheet's texts (ModuleRoutes). */
        com.google.gson.JsonArray courseAssignments = new com.google.gson.JsonArray();
        /** The emojis a live chat offers (EmojiApi: id, name, unicode, url). */
        com.google.gson.JsonArray chatEmojis = new com.google.gson.JsonArray();
        /** The poll questions of each live class, by its video id (Que: _id, type, en.value, en.options, answer). */
        com.google.gson.JsonObject livePolls = new com.google.gson.JsonObject();
        /** Coupon codes a student may type at checkout (CouponRoutes). */
        List<Coupon> coupons = new ArrayList<>();
        /** The ways to pay the all-payments page lists (DoubtSavedRoutes: PaymentPartnersDetails as the app reads it). */
        com.google.gson.JsonObject paymentMethods = new com.google.gson.JsonObject();
        /** The profile form's choices (degrees, categories) that the profile settings offer. */
        com.google.gson.JsonObject profileConstants = new com.google.gson.JsonObject();
        /** E-cards a student may look up on the dashboard's e-cards page (ECardsRoutes): a code and the pass ids it holds. */
        com.google.gson.JsonArray ecards = new com.google.gson.JsonArray();
        /** Exams' "Updates & Info" pages (ExamInfoRoutes): the exam's recruitment facts, stages and child pages. */
        List<ExamInfo> examInfo = new ArrayList<>();
        /** Lesson videos that may be downloaded (OfflineVideoRoutes' licence): video, validDays of a licence, sizes (name, bytes). */
        com.google.gson.JsonArray offlineVideos = new com.google.gson.JsonArray();
        /** Courses taught as live classes (CoursePlanRoutes): course, classType, startsAt (local time), classDays (video id to its day, in days from today). */
        com.google.gson.JsonArray classPlans = new com.google.gson.JsonArray();
        /** Announcements to a goal's or course's students (gen-announcements): docId, collection, msg, createdOn, announcedBy. */
        com.google.gson.JsonArray announcements = new com.google.gson.JsonArray();
        /** The refer-&-earn terms (ReferralRoutes): rows of a type (their heading), rowType "1" a term, else a sub-term; "{cashback}" the cashback. */
        com.google.gson.JsonArray referralTerms = new com.google.gson.JsonArray();

        static class ExamInfo {
            String target, organisation, postName, salary, qualification, registrationStart, lastDateToApply;
            int vacancies;
            List<Map<String, String>> stages = new ArrayList<>();
            List<ExamInfoPage> pages = new ArrayList<>();
        }

        /** A child page of an exam's info page; [about] names the fact (a targetInfo key) that links to it. */
        static class ExamInfoPage {
            String slug, name, heading, about, subHeading, body, updatedOn;
        }
    }

    /** An order the student logged at checkout (PaymentRoutes): its products, their full price and the price with the coupon. */
    static class Order {
        String transaction, coupon, createdOn;
        final List<String> products = new ArrayList<>(), titles = new ArrayList<>();
        final List<Integer> prices = new ArrayList<>();
        int cost;
    }

    /** A test attempt: answers by question id and, once submitted, its time. */
    static class Attempt {
        final String testId;
        final Map<String, Integer> answers = new LinkedHashMap<>();
        final Map<String, Integer> timeSpent = new HashMap<>();
        final long startedAt = System.currentTimeMillis();
        long submittedAt;

        Attempt(String testId) {
            this.testId = testId;
        }
    }

    static class Student {
        String id, mobile, name, email, password, currentGoal, fcmId, fbAppId, createdOn, referrer, activeSession;
        boolean blocked;
        final Set<String> targets = new LinkedHashSet<>();
        final Set<String> paid = new LinkedHashSet<>();
        /** When each paid item was marked paid (ms). */
        final Map<String, Long> paidAt = new HashMap<>();
        /** When each class due soon (Video.startsInSec) starts for this student, by video id: fixed when first asked for. */
        final Map<String, Long> classStarts = new HashMap<>();
        final Set<String> enrolled = new LinkedHashSet<>();
        /** Courses the student left (unenroll) and has not enrolled in again. */
        final Set<String> unenrolled = new LinkedHashSet<>();
        /** Tests and course modules the student registered for (module-register: a live test, quiz or class). */
        final Set<String> registered = new LinkedHashSet<>();
        /** The exam groups the student keeps in the live panel's exam filter (none: the filter is cleared). */
        final Set<String> livePanelGroups = new LinkedHashSet<>();
        /** Saved items: entity id -> type. */
        final Map<String, String> saved = new LinkedHashMap<>();
        final Map<String, Attempt> attempts = new LinkedHashMap<>();
        final Set<String> readNotifications = new LinkedHashSet<>();
        final Set<String> deletedNotifications = new LinkedHashSet<>();
        /** The exam stage chosen in each test series. */
        final Map<String, String> examStages = new HashMap<>();
        /** Course modules (lessons, videos) the student marked: module id -> status. */
        final Map<String, String> moduleStatus = new LinkedHashMap<>();
        /** Practice responses by practice id, then question id: the marked option ("" skipped) and time. */
        final Map<String, Map<String, com.google.gson.JsonObject>> practiceResponses = new HashMap<>();
        /** Live class poll answers: question id to the option marked. */
        final Map<String, String> pollAnswers = new LinkedHashMap<>();
        /** The milliseconds each poll answer took, by question id. */
        final Map<String, Integer> pollTimes = new LinkedHashMap<>();
        /** NPS form types answered or dismissed, and the latest feedback posted on each form. */
        final Set<String> npsClosed = new LinkedHashSet<>();
        final Map<String, com.google.gson.JsonObject> npsFeedbacks = new LinkedHashMap<>();
        /** The latest rating on each item ("collection/docId"), and the app feedback texts sent. */
        final Map<String, com.google.gson.JsonObject> ratings = new LinkedHashMap<>();
        final List<String> appFeedback = new ArrayList<>();
        /** Assignment submissions: assignment id -> {resource, fileName, comment, createdAt}. */
        final Map<String, com.google.gson.JsonObject> submissions = new LinkedHashMap<>();
        /** Files uploaded to the assignment upload URLs: their public (cdn) URLs' keys. */
        final Set<String> uploads = new LinkedHashSet<>();
        /** The student's own notes on a course module (a video): module id -> {_id, note: [{type, value, isArchived}], dates}. */
        final Map<String, com.google.gson.JsonObject> moduleNotes = new HashMap<>();
        /** The orders logged at checkout, oldest first. */
        final List<Order> orders = new ArrayList<>();
        /** Call-back requests (leads) the student sent: {_id, classId (the goal or course), client, createdAt, mobile, sid}. */
        final List<com.google.gson.JsonObject> leads = new ArrayList<>();
        /** Course videos watched, as the app synced them (app-sync): video id to its spans {start, stop (seconds into the video), from, to (epoch seconds)}. */
        final Map<String, List<long[]>> watched = new LinkedHashMap<>();
    }

    final Catalogue data;
    final Map<String, Student> students = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** OTPs not yet used, and the last one sent, by mobile number. */
    final Map<String, String> pendingOtp = new HashMap<>(), lastOtp = new HashMap<>();
    final List<String> examRequests = new ArrayList<>();
    /** Analytics events posted to the ingestion and tracker paths. */
    final List<String> events = new ArrayList<>();
    // ---- doubt threads, saved lists, payments and profile (DoubtSavedRoutes) ----
    /** Comments on an answer, by the answer's id (CommentItem as the app reads it). */
    final Map<String, List<com.google.gson.JsonObject>> comments = new HashMap<>();
    /** Who voted for a doubt, answer or comment, or for a test question's solution (ReattemptRoutes), by its id. */
    final Map<String, Set<String>> votes = new HashMap<>();
    /** The students who added a doubt to their own list, by the doubt's id. */
    final Map<String, Set<String>> doubtFollowers = new HashMap<>();
    /** Reports of doubts, answers and comments (DoubtReport), blocks of their authors, and test questions' reports (ReattemptRoutes), as posted. */
    final List<com.google.gson.JsonObject> reports = new ArrayList<>();
    /** The students who follow an educator, by the educator's id. */
    final Map<String, Set<String>> educatorFollowers = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** When the store (and its coupons) came into being. */
    final long createdAt = System.currentTimeMillis();

    private Store(Catalogue data) {
        this.data = data;
    }

    /** stubs/backend/data.json under the working directory, or the file named by -Dbackend.data. */
    static File defaultDataFile() {
        String p = System.getProperty("backend.data");
        if (p != null) return new File(p);
        File f = new File("stubs/backend/data.json");
        return f.exists() ? f : new File(System.getProperty("user.dir"), "../stubs/backend/data.json");
    }

    static Store load(File file) {
        try (Reader r = file.exists() ? new FileReader(file, StandardCharsets.UTF_8) : resource()) {
            return new Store(BackendServer.GSON.fromJson(r, Catalogue.class));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read backend data " + file, e);
        }
    }

    private static Reader resource() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/backend/data.json");
        if (in == null) throw new IOException("data.json not found");
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    String newOtp(String mobile) {
        String otp = String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1_000_000));
        pendingOtp.put(mobile, otp);
        lastOtp.put(mobile, otp);
        return otp;
    }

    Student studentByMobile(String mobile) {
        for (Student s : students.values()) if (mobile != null && mobile.equals(s.mobile)) return s;
        return null;
    }

    Student studentByLogin(String login) {
        // a number with India's country code ("91" + 10 digits), as the password screens send it
        if (login != null && login.matches("91\\d{10}")) login = login.substring(2);
        for (Student s : students.values()) {
            if (login != null && (login.equals(s.mobile) || login.equalsIgnoreCase(s.email))) return s;
        }
        return null;
    }

    Student studentByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : students.get(id);
    }

    Student createStudent(String mobile) {
        Student s = new Student();
        s.id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        s.mobile = mobile;
        s.name = "";
        s.email = "";
        s.createdOn = BackendServer.now();
        students.put(s.id, s);
        return s;
    }

    String issueToken(Student s) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, s.id);
        s.activeSession = UUID.randomUUID().toString(); // the newest sign-in is the active session
        return token;
    }

    Target target(String id) {
        for (Target t : data.targets) if (t.id.equals(id) || id.equals(t.slug)) return t;
        return null;
    }

    Group group(String id) {
        for (Group g : data.superGroups) if (g.id.equals(id)) return g;
        for (Group g : data.states) if (g.id.equals(id)) return g;
        return null;
    }

    Goal goal(String id) {
        for (Goal g : data.goals) if (g.id.equals(id) || id.equals(g.slug)) return g;
        return null;
    }

    Educator educator(String id) {
        for (Educator e : data.educators) if (e.id.equals(id)) return e;
        return null;
    }

    Course course(String id) {
        for (Course c : data.courses) if (c.id.equals(id) || id.equals(c.slug)) return c;
        return null;
    }

    TestSeries series(String id) {
        for (TestSeries s : data.testSeries) if (s.id.equals(id) || id.equals(s.slug)) return s;
        return null;
    }

    Test test(String id) {
        for (TestSeries s : data.testSeries) for (Test t : s.tests) if (t.id.equals(id)) return t;
        return null;
    }

    TestSeries seriesOf(String testId) {
        for (TestSeries s : data.testSeries) for (Test t : s.tests) if (t.id.equals(testId)) return s;
        return null;
    }

    Doubt doubt(String id) {
        for (Doubt d : data.doubts) if (d.id.equals(id)) return d;
        return null;
    }

    /** Whether the student holds the item: marked paid (a test's markPaid call only), a pass or goal for its validity from then. */
    boolean hasPaid(Student s, String itemId) {
        if (s == null || itemId == null || !s.paid.contains(itemId)) return false;
        int days = 0;
        for (Pass p : data.passes) if (p.id.equals(itemId)) days = p.validityDays;
        for (Goal g : data.goals) if (g.id.equals(itemId)) days = g.validityDays;
        return days == 0 || System.currentTimeMillis() < s.paidAt.get(itemId) + days * 86_400_000L;
    }

    /** Whether the student holds a pass that runs: only a paid pass makes a premium account, not a course or goal. */
    boolean holdsPass(Student s) {
        for (Pass p : data.passes) if (hasPaid(s, p.id)) return true;
        return false;
    }

    /** Whether the data set sells [id]: a course, test series, goal or pass. */
    boolean sells(String id) {
        for (Pass p : data.passes) if (p.id.equals(id)) return true;
        for (Goal g : data.goals) if (g.id.equals(id)) return true;
        for (TestSeries ts : data.testSeries) if (ts.id.equals(id)) return true;
        for (Course c : data.courses) if (c.id.equals(id)) return true;
        return false;
    }

    /** When a coupon of the data set stops running: validDays after the store was created (coupons don't renew). */
    long couponTill(Coupon c) {
        return createdAt + c.validDays * 86_400_000L;
    }

    String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }
}
