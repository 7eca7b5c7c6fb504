// Local stand-in for the app's own backend servers: what a student signs up for: a live test, quiz or class
// (module-register) and a course's call-back (request-callback), kept with the student for the routes that read
// them (TestRoutes' live panel and scholarships, ExploreRoutes' live quizzes, CourseRoutes' call-back status).
package backend;

import static backend.BackendServer.obj;

final class RegisterRoutes {

    private RegisterRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // Registration for a live test or quiz (mType liveTest, renroVel: the scholarship and live-test cards) or a
        // course's live class (RegisterModuleBody: mid, mType, pid); mid must name a test or a course's video.
        s.route("POST", "api/v2/students/module-register", r -> {
            String mid = r.param("mid", "");
            boolean known = st.test(mid) != null;
            for (Store.Course c : st.data.courses) for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) {
                for (Store.Video v : l.videos) known |= v.id.equals(mid);
            }
            if (!known) throw BackendServer.notFound("Module");
            r.me().registered.add(mid);
            return obj("success", true, "message", "Registered", "curTime", BackendServer.now());
        });
        // A course page's call-back request (StudentMiscApi.requestCallback*: classId, mobile), kept with the leads.
        s.route("POST", "api/v1/classes/request-callback", r -> {
            Store.Course c = st.course(r.param("classId", ""));
            if (c == null) throw BackendServer.notFound("Course");
            String mobile = r.param("mobile", r.me().mobile);
            r.me().leads.add(obj("_id", st.newId(), "classId", c.id, "client", "android", "createdAt", BackendServer.now(),
                    "mobile", mobile, "sid", r.me().id));
            return BackendServer.done("We will call you back on " + mobile);
        });
    }
}
