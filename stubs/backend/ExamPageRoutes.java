// Part of the backend stand-in (see README.md): an exam page's test series, the student's submitted tests (its Tests
// tab) and the exam families of the student's exams (the quizzes page), computed from data.json's test series, exam
// categories and exams and from the student's exams and attempts (Store).
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.Store.Attempt;
import backend.Store.Student;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ExamPageRoutes {

    private ExamPageRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The exam's test series (ExamApi.getExamTestSeries, the exam page's "Test series for you"): each series for the
        // exam as its page answers it, with the student's stats; 404 for an unknown exam.
        s.route("GET", "api/v1/target/{examId}/test-series", r -> {
            Store.Target exam = st.target(r.param("examId"));
            if (exam == null) throw BackendServer.notFound("Exam");
            JsonArray list = new JsonArray();
            int tests = 0;
            for (Store.TestSeries ts : st.data.testSeries) {
                if (!ts.targets.contains(exam.id)) continue;
                list.add(LearnRoutes.seriesDetails(st, ts, r.student));
                tests += ts.tests.size();
            }
            return ok(obj("heading", exam.title + " test series", "subHeading", list.size() + " series", "testSeries", list,
                    "imageUrl", "", "showPassPitch", false, "mockTestCount", "" + tests));
        });
        // The student's submitted tests, newest first (StudentApi.getTestSubmissionsByTarget|ByGoal): quizzes or tests
        // (isQuiz), of the series for the exam targetId or of the goals goalIds when given, paged by skip and limit.
        s.route("GET", "api/v2/students/me/test-submissions", r -> {
            Student me = r.me();
            boolean quiz = "true".equals(r.param("isQuiz"));
            String exam = r.param("targetId", "");
            List<String> goals = Arrays.asList(r.param("goalIds", "").split(","));
            List<Object[]> done = new ArrayList<>();
            for (Store.TestSeries ts : st.data.testSeries) {
                if (!exam.isEmpty() && !ts.targets.contains(exam)) continue;
                if (!r.param("goalIds", "").isEmpty() && !goals.contains(ts.goal)) continue;
                for (Store.Test t : ts.tests) {
                    Attempt a = me.attempts.get(t.id);
                    if (t.isQuiz == quiz && a != null && a.submittedAt > 0) done.add(new Object[] {ts, t, a});
                }
            }
            done.sort((x, y) -> Long.compare(((Attempt) y[2]).submittedAt, ((Attempt) x[2]).submittedAt));
            JsonArray list = new JsonArray();
            for (Object[] d : BackendServer.page(done, r, 10)) {
                Store.Test t = (Store.Test) d[1];
                list.add(obj("details", LearnRoutes.testCard(st, (Store.TestSeries) d[0], t, me),
                        "summary", SeriesVaultRoutes.summary(st, t, (Attempt) d[2])));
            }
            return ok(obj("tests", list));
        });
        // The exam categories and their exams (StudentMiscApi.getTargetFamilyDetails, the quizzes page's exam family):
        // isEnrolled on the exams the student added and on the categories holding one of them.
        s.route("GET", "api/v1/students/target-family-details", r -> {
            Student me = r.me();
            JsonArray groups = new JsonArray();
            for (Store.Group g : st.data.superGroups) {
                JsonArray targets = new JsonArray();
                boolean enrolled = false;
                for (Store.Target t : st.data.targets) {
                    if (!t.superGroups.contains(g.id)) continue;
                    enrolled |= me.targets.contains(t.id);
                    targets.add(obj("_id", t.id, "id", t.id, "title", t.title, "isEnrolled", me.targets.contains(t.id)));
                }
                groups.add(obj("_id", g.id, "title", g.title, "isEnrolled", enrolled, "targets", targets));
            }
            return ok(obj("superGroup", groups));
        });
    }
}
