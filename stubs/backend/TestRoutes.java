// Local stand-in for the app's own backend servers: the test-series and test endpoints of the test
// jobs (explore, enrolment, attempt, analysis, leaderboards, scholarship tests, previous-year papers)
// that LearnRoutes doesn't answer, computed from data.json and from what the app posted.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.Store.TestSeries;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class TestRoutes {

    private TestRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // Test categories of the explore screen (TestSeriesApi.getTestCategories): one per exam
        // category that holds a test series, counting its series.
        s.route("GET", "api/v1/test-series/categories", r -> {
            JsonArray list = new JsonArray();
            int order = 0;
            for (Store.Group g : st.data.superGroups) {
                int count = 0;
                for (TestSeries ts : st.data.testSeries) if (inGroup(st, ts, g.id)) count++;
                if (count > 0) {
                    list.add(obj("categoryId", g.id, "categoryName", g.title, "count", count, "order", order++, "icon", g.logo));
                }
            }
            return ok(list);
        });
        // Latest test series (TestSeriesApi.getLatestTestSeries): the data set's series, newest
        // (last added) first.
        s.route("GET", "api/v1/test-series/latest", r -> {
            JsonArray all = LearnRoutes.seriesList(st, r, false), latest = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) latest.add(all.get(i));
            return ok(obj("latestTestSeries", latest));
        });
        // Live tests and quizzes panel (LivePanelApi): the scheduled tests of the asked entities ("tests", "quizzes"):
        // those whose schedule is open now (dalbeNex; the quizzes also as liveQuizzes), the ones the student
        // registered for, and the student's attempts of them, ongoing or submitted.
        s.route("GET", "api/v2_1/live-panel/get", r -> {
            List<String> kinds = java.util.Arrays.asList(r.param("entities", "tests,quizzes").split(","));
            JsonArray live = new JsonArray(), quizzes = new JsonArray(), regTests = new JsonArray(), regQuizzes = new JsonArray(),
                    oldTests = new JsonArray(), oldQuizzes = new JsonArray(), onTests = new JsonArray(), onQuizzes = new JsonArray(),
                    submissions = new JsonArray();
            for (TestSeries ts : st.data.testSeries) {
                for (Store.Test t : ts.tests) {
                    if (t.availFrom == null || !kinds.contains(t.isQuiz ? "quizzes" : "tests")) continue;
                    JsonObject card = LearnRoutes.testCard(st, ts, t, r.student);
                    if (liveNow(t)) {
                        live.add(card);
                        if (t.isQuiz) quizzes.add(card);
                    }
                    if (r.student != null && r.student.registered.contains(t.id)) (t.isQuiz ? regQuizzes : regTests).add(t.id);
                    Store.Attempt a = r.student == null ? null : r.student.attempts.get(t.id);
                    if (a == null) continue;
                    if (a.submittedAt > 0) submissions.add(t.id);
                    (a.submittedAt > 0 ? t.isQuiz ? oldQuizzes : oldTests : t.isQuiz ? onQuizzes : onTests).add(card);
                }
            }
            return ok(obj("liveQuizzes", quizzes, "dalbeNex", live, "liveVideos", new JsonArray(), "oldAttemptedQuizzes", oldQuizzes,
                    "oldAttemptedTests", oldTests, "ongoingAttemptedQuizzes", onQuizzes, "ongoingAttemptedTests", onTests,
                    "registeredQuizzes", regQuizzes, "registeredTests", regTests, "submissions", submissions));
        });
        // The exam stage a student picks in a test series (TestSeriesApi.selectExamStage).
        s.route("POST", "api/v1/test-series/{id}/selected-stage", r -> {
            TestSeries ts = st.series(r.param("id"));
            if (ts == null) throw BackendServer.notFound("Test series");
            String stage = r.param("examStage");
            if (stage == null) throw new BackendServer.HttpError(400, "examStage is required");
            r.me().examStages.put(ts.id, stage);
            return BackendServer.done("Exam stage saved");
        });
        // The questions of a test the student saved (TestApi2.getNorraRio): saved items of type
        // "questions" among the test's questions.
        s.route("GET", "api/v1/saved-question/test/{testId}", r -> {
            Store.Test t = st.test(r.param("testId"));
            if (t == null) throw BackendServer.notFound("Test");
            JsonArray qids = new JsonArray();
            for (Store.Section sec : t.sections) {
                for (Store.Question q : sec.questions) if ("questions".equals(r.me().saved.get(q.id))) qids.add(q.id);
            }
            return ok(obj("qids", qids));
        });
        // The result card after a submit (TestApi.getDraroTo): the analysis in the card's shape.
        s.route("GET", "api/v2/tests/{testId}/mini-analysis", r -> {
            JsonObject a = LearnRoutes.analysis(st, r);
            Store.Test t = st.test(r.param("testId"));
            TestSeries ts = st.seriesOf(t.id);
            return ok(obj("draroTo", obj("_id", t.id + "-" + r.me().id, "tid", t.id, "sid", r.me().id, "name", t.title,
                    "marks", a.get("marks"), "maxMarks", a.get("maxMarks"), "correct", a.get("correct"),
                    "wrong", a.get("incorrect"), "skipped", a.get("skipped"), "partial", 0, "totalQues", a.get("totalQuestions"),
                    "rank", a.get("rank"), "totalStudents", a.getAsJsonObject("analysis").get("totalStudents"),
                    "timeTaken", a.get("timeTaken"), "duration", t.durationMin * 60, "createdOn", BackendServer.now(),
                    "expiresOn", "", "isAnalysisGenerated", true, "isFree", t.isFree || ts.isFree, "isLive", false,
                    "targetSuperGroup", new JsonArray(), "target", new JsonArray(), "isReattemptable", false,
                    "attemptNo", 1, "maxAllowedAttempts", 1, "attemptsCompleted", 1, "isResumableForNextAttempt", false)));
        });
        // The result card's exam suggestion (TestApi2.getTargetSuggestion): the exams of the test's series that
        // the student has not added.
        s.route("GET", "api/v1/students/target/suggestion/{testId}", r -> {
            Store.Student me = r.me();
            JsonArray out = new JsonArray();
            for (String id : st.seriesOf(test(st, r).id).targets) {
                Store.Target t = st.target(id);
                if (t != null && !me.targets.contains(id)) out.add(obj("_id", t.id, "title", t.title, "targetLogo", t.logo));
            }
            return ok(out);
        });
        // Merit lists of a test (ResponseMapper.getMeritList[BySection]): every student who submitted,
        // best score first, ranked (equal scores share a rank), paged by skip/limit.
        s.route("GET", "api/v2/tests/{testId}/meritlist", r -> meritList(st, r, null));
        s.route("GET", "api/v2/tests/{testId}/section/{sectionId}/meritlist", r -> {
            for (Store.Section sec : test(st, r).sections) if (sec.id.equals(r.param("sectionId"))) return meritList(st, r, sec);
            throw BackendServer.notFound("Section");
        });
        // What the analysis recommends next (ResponseMapper.getRecommendations): the other test series
        // for the test's exams and the paid courses of its series' goal.
        s.route("GET", "api/v2/tests/{testId}/recommend", r -> {
            TestSeries of = st.seriesOf(test(st, r).id);
            JsonArray series = new JsonArray(), courses = new JsonArray();
            for (com.google.gson.JsonElement e : LearnRoutes.seriesList(st, r, false)) {
                TestSeries ts = st.series(e.getAsJsonObject().get("id").getAsString());
                if (ts != of && ts.targets.stream().anyMatch(of.targets::contains)) series.add(e);
            }
            for (Store.Course c : st.data.courses) {
                if (!c.isFree && of.goal != null && of.goal.equals(c.goal)) courses.add(LearnRoutes.courseJson(st, c, r.student, false));
            }
            return ok(obj("items", obj("testSeries", series, "premiumClasses", courses)));
        });
        // Doubts on the subjects of an analysis (DoubtApi2.embedDoubts): the body lists the subjects
        // (subjectAnalysis, by tag); doubts on those subjects come back.
        s.route("POST", "api/v1/doubt/embed", r -> {
            java.util.Set<String> tags = new java.util.HashSet<>();
            JsonArray body = r.body.isEmpty() ? new JsonArray() : com.google.gson.JsonParser.parseString(r.body).getAsJsonArray();
            for (com.google.gson.JsonElement e : body) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("tag") && !o.get("tag").isJsonNull()) tags.add(o.get("tag").getAsString());
            }
            JsonArray doubts = new JsonArray();
            for (Store.Doubt d : st.data.doubts) {
                if (!tags.contains(d.subject)) continue;
                doubts.add(obj("_id", d.id, "sid", d.author, "subjectId", d.subject, "on", d.createdOn,
                        "details", obj("text", d.text, "images", new JsonArray()), "answersCount", d.answers.size(),
                        "answered", !d.answers.isEmpty(), "isSolved", !d.answers.isEmpty(), "upVotes", 0, "tags", new JsonArray()));
            }
            return ok(obj("doubts", doubts));
        });
        // The solutions of a submitted test (ResponseMapper.getStudentTestResult): per section each
        // question with its options, the student's answer, the right one, marks and solution.
        s.route("GET", "api/v1/tests/{testId}/student-test-result", r -> {
            JsonObject an = LearnRoutes.analysis(st, r);
            Store.Test t = test(st, r);
            Store.Attempt a = r.me().attempts.get(t.id);
            JsonArray sections = new JsonArray(), titles = new JsonArray();
            int n = 0;
            for (Store.Section sec : t.sections) {
                JsonArray responses = new JsonArray();
                double total = 0;
                int attempted = 0, correct = 0;
                long spent = 0;
                for (Store.Question q : sec.questions) {
                    JsonArray opts = new JsonArray();
                    for (String o : q.options) opts.add(obj("prompt", "" + (opts.size() + 1), "value", o));
                    Integer marked = a.answers.get(q.id);
                    int time = a.timeSpent.getOrDefault(q.id, 0);
                    String status = marked == null ? "Unattempted" : marked == q.answer ? "Correct" : "Incorrect";
                    double got = marked == null ? 0 : marked == q.answer ? q.marks : -q.negMarks;
                    total += q.marks;
                    spent += time;
                    if (marked != null) attempted++;
                    if ("Correct".equals(status)) correct++;
                    responses.add(obj("quesNum", "" + (++n),
                            "question", obj("_id", q.id, "lang", "English", "type", "mcq", "posMarks", q.marks, "negMarks", q.negMarks,
                                    "isNum", false, "ques", obj("value", q.text, "options", opts, "Range", obj()), "partialMarks", obj()),
                            "answer", obj("correctOption", "" + (q.answer + 1), "posMarks", q.marks, "negMarks", q.negMarks,
                                    "marksObtained", got, "studentResStatus", status, "range", obj(), "partialM", obj(),
                                    "studentResponse", obj("markedOption", marked == null ? "" : "" + (marked + 1), "time", time),
                                    "sol", obj("value", q.solution, "type", "text"), "stats", obj("attempts", obj()))));
                }
                titles.add(sec.title);
                sections.add(obj("title", sec.title, "responses", responses, "totalMarks", total, "score", LearnRoutes.sectionScore(sec, a),
                        "correct", correct, "accuracy", attempted == 0 ? 0 : correct * 100.0 / attempted, "timeSpent", spent,
                        "totalTimeAllotted", 0, "totalAttemptedCount", attempted, "totalQuesCount", sec.questions.size()));
            }
            TestSeries ts = st.seriesOf(t.id);
            // percentile: the share of the submissions scoring at most the student's; speed: seconds per question answered
            int submitted = 0, notAbove = 0;
            for (Store.Student u : st.students.values()) {
                Store.Attempt o = u.attempts.get(t.id);
                if (o == null || o.submittedAt == 0) continue;
                submitted++;
                if (LearnRoutes.scoreOf(t, o) <= LearnRoutes.scoreOf(t, a)) notAbove++;
            }
            int answered = an.get("correct").getAsInt() + an.get("incorrect").getAsInt();
            return ok(obj("title", t.title, "createdOn", BackendServer.iso(new java.util.Date(a.startedAt)),
                    "attemptedOn", BackendServer.iso(new java.util.Date(a.submittedAt)), "languages", BackendServer.arr(List.of("English")),
                    "savedTestLang", "English", "sections", sections, "subjectFilters", titles, "filters", new JsonArray(),
                    "containsSections", t.sections.size() > 1, "totalQuestions", an.get("totalQuestions"),
                    "totalAttemptedQues", an.get("correct").getAsInt() + an.get("incorrect").getAsInt(),
                    "totalTimeSpent", an.get("timeTaken"), "totalTimeAllotted", t.durationMin * 60, "isFree", t.isFree || ts.isFree,
                    "specificExams", new JsonArray(), "target", new JsonArray(),
                    "analysis", obj("marks", an.get("marks"), "accuracy", an.get("accuracy").getAsDouble() / 100, "rank", an.get("rank"),
                            "speed", answered == 0 ? 0 : an.get("timeTaken").getAsLong() / answered,
                            "percentile", submitted == 0 ? 0 : 100.0 * notAbove / submitted, "correct", an.get("correct"), "inCorrect", an.get("incorrect"), "partiallyCorrect", 0)));
        });
        // Previous-year papers (PypApi, StudentMiscApi): the data set's papers, by exam and year.
        s.route("GET", "api/v1/target-family-details", r -> {
            JsonArray groups = new JsonArray();
            String only = r.param("targetId");
            for (Store.Group g : st.data.superGroups) {
                List<Store.Target> targets = pypTargets(st, g.id);
                if (only != null && !only.isEmpty()) targets.removeIf(t -> !t.id.equals(only));
                if (targets.isEmpty()) continue;
                groups.add(obj("_id", g.id, "targetsCount", targets.size(), "stats", obj("pypTargetsCount", targets.size()),
                        "properties", obj("title", g.title, "logo", g.logo)));
            }
            return ok(obj("superGroup", groups));
        });
        s.route("GET", "api/v1/previous-year-papers/{groupId}/targets", r -> {
            JsonArray list = new JsonArray();
            for (Store.Target t : pypTargets(st, r.param("groupId"))) list.add(pypTarget(st, t));
            return ok(obj("targets", list));
        });
        s.route("GET", "api/v1/previous-year-papers/trending-exams", r -> {
            List<Store.Target> targets = pypTargets(st, null);
            targets.sort((a, b) -> Integer.compare(b.popularity, a.popularity));
            JsonArray list = new JsonArray();
            for (Store.Target t : targets) list.add(pypTarget(st, t));
            return ok(obj("targets", list));
        });
        s.route("GET", "api/v1/previous-year-papers/attempted", r -> {
            JsonArray tests = new JsonArray(), resumable = new JsonArray();
            for (Store.Pyp p : st.data.previousYearPapers) {
                Store.Attempt a = r.me().attempts.get(p.test);
                if (a == null) continue;
                tests.add(pypTest(st, p, r.student));
                if (a.submittedAt == 0) resumable.add(p.test);
            }
            return ok(obj("tests", tests, "resumableIds", resumable, "registeredIds", new JsonArray(), "summary", new JsonArray()));
        });
        s.route("GET", "api/v1/previous-year-papers/target/{targetId}", r -> {
            java.util.TreeMap<Integer, JsonArray> byYear = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            JsonArray resumable = new JsonArray();
            for (Store.Pyp p : st.data.previousYearPapers) {
                if (!p.target.equals(r.param("targetId"))) continue;
                if (r.intParam("year", 0) != 0 && r.intParam("year", 0) != p.year) continue;
                byYear.computeIfAbsent(p.year, y -> new JsonArray()).add(pypTest(st, p, r.student));
                Store.Attempt a = r.student == null ? null : r.student.attempts.get(p.test);
                if (a != null && a.submittedAt == 0) resumable.add(p.test);
            }
            JsonArray years = new JsonArray(), filters = new JsonArray();
            for (java.util.Map.Entry<Integer, JsonArray> e : byYear.entrySet()) {
                years.add(obj("year", e.getKey(), "tests", e.getValue()));
                filters.add(obj("year", e.getKey(), "count", e.getValue().size()));
            }
            return ok(obj("yearWiseTests", years, "yearFilters", filters, "resumableIds", resumable,
                    "registeredIds", new JsonArray(), "summary", new JsonArray(), "canUnlockTest", false, "stageFilters", new JsonArray()));
        });
        // An exam's overview (PypApi.getTargetOverview): its title, logo and description.
        s.route("GET", "api/v1/target/{targetId}/overview", r -> {
            Store.Target t = st.target(r.param("targetId"));
            if (t == null) throw BackendServer.notFound("Exam");
            return ok(obj("overView", obj("_id", t.id, "title", t.title, "logo", t.logo, "description", t.description,
                    "subTitle", "", "childPages", new JsonArray(), "sections", new JsonArray())));
        });
        // A scholarship test's page (StudentApi2.getScholarshipTestDetail): the reward, the test with the count of students
        // registered for it, the previous edition's winners (their pictures placeholders) and whether the student registered.
        s.route("GET", "api/v1/scholarship/{scholarshipId}", r -> {
            for (Store.Scholarship sc : st.data.scholarships) {
                if (!sc.id.equals(r.param("scholarshipId"))) continue;
                Store.Test t = st.test(sc.test);
                JsonObject card = LearnRoutes.testCard(st, st.seriesOf(t.id), t, r.student);
                card.addProperty("isScholarship", true);
                card.addProperty("scholarshipId", sc.id);
                card.addProperty("registeredCount", st.students.values().stream().filter(x -> x.registered.contains(t.id)).count());
                JsonArray winners = new JsonArray();
                if (sc.prevWinners != null) for (String w : sc.prevWinners.winners) winners.add(ArtRoutes.url(r, "", "winner-" + w));
                return ok(obj("scholarship", obj("_id", sc.id, "eid", t.id, "eType", "test", "image", "", "rewardTitle", sc.rewardTitle,
                        "subTitle", sc.subTitle, "courseId", sc.course, "createdOn", BackendServer.now(), "faq", new JsonArray(),
                        "rewardMarketing", obj("title", sc.rewardTitle, "image", ""), "prevWinners", sc.prevWinners == null ? null
                                : obj("attended", sc.prevWinners.attended, "scholsWon", sc.prevWinners.scholsWon, "images", winners)),
                        "test", card, "isRegistered", r.student != null && r.student.registered.contains(sc.test)));
            }
            throw BackendServer.notFound("Scholarship");
        });
        // The course a scholarship test's reward applies to (TestApi.getScholarshipPromo).
        s.route("GET", "api/v1/scholarship/{scholarshipId}/promo", r -> {
            for (Store.Scholarship sc : st.data.scholarships) {
                if (!sc.id.equals(r.param("scholarshipId"))) continue;
                return ok(obj("classes", BackendServer.arr(List.of(LearnRoutes.courseJson(st, st.course(sc.course), r.student, false)))));
            }
            throw BackendServer.notFound("Scholarship");
        });
        // Scholarship tests (StudentApi2.getScholarshipTest): every scholarship's test, and those the
        // student registered for.
        s.route("GET", "api/v1/tests/scholarship", r -> {
            JsonArray tests = new JsonArray(), registered = new JsonArray();
            for (Store.Scholarship sc : st.data.scholarships) {
                Store.Test t = st.test(sc.test);
                JsonObject card = LearnRoutes.testCard(st, st.seriesOf(t.id), t, r.student);
                card.addProperty("isScholarship", true);
                card.addProperty("scholarshipId", sc.id);
                tests.add(card);
                if (r.student != null && r.student.registered.contains(sc.test)) registered.add(t.id);
            }
            return ok(obj("tests", tests, "registeredTests", registered));
        });
    }

    /** Whether a scheduled test's window (availFrom to availTill) is open now. */
    static boolean liveNow(Store.Test t) {
        java.time.Instant now = java.time.Instant.now();
        return t.availFrom != null && !now.isBefore(java.time.Instant.parse(t.availFrom))
                && (t.availTill == null || now.isBefore(java.time.Instant.parse(t.availTill)));
    }

    private static Store.Test test(Store st, BackendServer.Req r) {
        Store.Test t = st.test(r.param("testId"));
        if (t == null) throw BackendServer.notFound("Test");
        return t;
    }

    private static JsonObject meritList(Store st, BackendServer.Req r, Store.Section section) {
        Store.Test t = test(st, r);
        List<Object[]> rows = new ArrayList<>();
        for (Store.Student s : st.students.values()) {
            Store.Attempt a = s.attempts.get(t.id);
            if (a == null || a.submittedAt == 0) continue;
            rows.add(new Object[] {s, section == null ? LearnRoutes.scoreOf(t, a) : LearnRoutes.sectionScore(section, a), a});
        }
        rows.sort((x, y) -> Double.compare((Double) y[1], (Double) x[1]));
        double total = 0;
        for (Store.Section sec : t.sections) if (section == null || sec == section) for (Store.Question q : sec.questions) total += q.marks;
        JsonArray list = new JsonArray();
        for (Object[] row : BackendServer.page(rows, r, 30)) {
            Store.Student s = (Store.Student) row[0];
            double marks = (Double) row[1];
            int rank = 1;
            for (Object[] o : rows) if ((Double) o[1] > marks) rank++;
            list.add(obj("id", s.id, "name", LearnRoutes.userName(st, s.id), "rank", rank, "marks", marks,
                    "totalMarks", total, "dp", "", "followeeCount", 0, "followerCount", 0, "isFollowee", false,
                    "timestamp", BackendServer.iso(new java.util.Date(((Store.Attempt) row[2]).submittedAt))));
        }
        return ok(list);
    }

    /** Exams that have previous-year papers, in an exam category (any with null). */
    private static List<Store.Target> pypTargets(Store st, String groupId) {
        List<Store.Target> out = new ArrayList<>();
        for (Store.Target t : st.data.targets) {
            if (groupId != null && !t.superGroups.contains(groupId)) continue;
            for (Store.Pyp p : st.data.previousYearPapers) {
                if (p.target.equals(t.id)) {
                    out.add(t);
                    break;
                }
            }
        }
        return out;
    }

    static JsonObject pypTarget(Store st, Store.Target t) {
        JsonArray groups = new JsonArray();
        for (String g : t.superGroups) if (st.group(g) != null) groups.add(obj("_id", g, "title", st.group(g).title));
        int papers = 0;
        for (Store.Pyp p : st.data.previousYearPapers) if (p.target.equals(t.id)) papers++;
        return obj("_id", t.id, "slug", t.slug, "properties", obj("title", t.title, "logo", t.logo, "description", t.description,
                "superGroupInfo", groups, "isEnrollable", true), "stats", obj("popularity", t.popularity, "studentCount", t.studentCount,
                "pypCount", obj("count", papers, "pdfCount", 0, "testsCount", papers)));
    }

    static JsonObject pypTest(Store st, Store.Pyp p, Store.Student me) {
        Store.Test t = st.test(p.test);
        TestSeries ts = st.seriesOf(t.id);
        int questions = 0;
        double marks = 0;
        for (Store.Section sec : t.sections) for (Store.Question q : sec.questions) {
            questions++;
            marks += q.marks;
        }
        Store.Target target = st.target(p.target);
        Store.Attempt a = me == null ? null : me.attempts.get(t.id);
        boolean access = t.isFree || ts.isFree || st.hasPaid(me, ts.id) || ts.goal != null && st.hasPaid(me, ts.goal)
                || LearnRoutes.heldPass(st, me) != null;
        return obj("_id", t.id, "title", t.title, "description", target.title + " " + p.year, "year", p.year,
                "isFree", t.isFree || ts.isFree, "hasAccess", access, "questionCount", questions, "duration", t.durationMin,
                "totalMark", marks, "totalAttempts", a != null && a.submittedAt > 0 ? 1 : 0, "languages", BackendServer.arr(List.of("English")),
                "isTestAvailable", true, "isPdfAvailable", false, "target", BackendServer.arr(List.of(obj("_id", target.id, "title", target.title))),
                "purchaseInfo", new JsonArray());
    }

    static boolean inGroup(Store st, TestSeries ts, String groupId) {
        for (String id : ts.targets) {
            Store.Target t = st.target(id);
            if (t != null && t.superGroups.contains(groupId)) return true;
        }
        return false;
    }
}
