// Local stand-in for the app's own backend servers: the endpoints of the home jobs (goal landing page, passes,
// payments, call-back requests), computed from data.json and from what the student posted or bought. Nothing
// is paid here: an item is bought only through a test's own backend.markPaid(...).
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.Store.Goal;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.List;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        int[] orders = {0};

        // The goal's courses, live series and course languages, each with how many it holds.
        s.route("GET", "api/v1/goals/{goalId}/tag-stats", r -> {
            Goal g = st.goal(r.param("goalId"));
            if (g == null) throw BackendServer.notFound("Goal");
            JsonArray classes = new JsonArray();
            JsonArray languages = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (Store.Course c : st.data.courses) {
                if (!g.id.equals(c.goal)) continue;
                classes.add(obj("_id", c.id, "titles", c.title, "count", c.chapters.size()));
                if (c.language != null && !seen.contains(c.language)) {
                    seen.add(c.language);
                    languages.add(obj("_id", c.language, "titles", c.language, "count", st.data.courses.stream()
                            .filter(o -> g.id.equals(o.goal) && c.language.equals(o.language)).count()));
                }
            }
            JsonArray series = new JsonArray();
            for (Store.MasterclassSeries m : st.data.masterclassSeries) {
                if (g.targets.contains(m.target)) series.add(obj("_id", m.id, "titles", m.title, "count", m.lessons.size()));
            }
            return ok(obj("classes", classes, "masterClassSeries", series, "courseLanguages", languages));
        });
        // The goals' test series (FacultyService.getSelbeBex), with their free and paid test counts.
        s.route("GET", "api/v2/test-series", r -> {
            List<String> goalIds = java.util.Arrays.asList(r.param("goalIds", "").split(","));
            JsonArray list = new JsonArray();
            for (Store.TestSeries ts : st.data.testSeries) {
                if (!goalIds.contains(ts.goal)) continue;
                int free = 0;
                for (Store.Test t : ts.tests) if (t.isFree) free++;
                list.add(obj("details", obj("id", ts.id, "name", ts.title, "icon", ts.logo,
                        "freeTestCount", free, "paidTestCount", ts.tests.size() - free, "sections", new JsonArray())));
            }
            return ok(obj("testSeries", list));
        });
        // The pass pages (PassApi/PassService.pass-screen): "talneVikScreen" for the pro passes, else the pass page;
        // titled by its passes, with how many exams they cover; its header counts what the passes open (the mock tests,
        // quizzes aside, the courses, the previous years' papers) and the students holding one of them; its FAQ asks
        // after each pass (how long it holds, what it covers, its price); what the pass gives access to; no announcement strip.
        s.route("GET", "api/v1/pass-screen", r -> {
            String type = r.param("type", "passScreen");
            String passType = type.equals("talneVikScreen") ? "talneVik" : "globalPass";
            JsonArray titles = new JsonArray(), faq = new JsonArray();
            int exams = st.data.targets.size(), mocks = 0, holders = 0;
            for (Store.Pass p : st.data.passes) {
                if (!p.type.equals(passType)) continue;
                titles.add(p.title);
                faq.add(obj("ques", "What does " + p.title + " give?", "ans", p.validityDays + " days of all " + exams
                        + " exams' tests and courses, for \u20b9" + p.cost + " (\u20b9" + p.oldCost + " before the offer)."));
            }
            for (Store.Student u : st.students.values()) {
                if (st.data.passes.stream().anyMatch(p -> p.type.equals(passType) && st.hasPaid(u, p.id))) holders++;
            }
            int courses = st.data.courses.size(), papers = st.data.previousYearPapers.size();
            // What a pass of the page's type gives access to (the pro pitch's rows): pass pro each pro-only test by
            // name, then the mock tests the pass opens (quizzes aside, pro-only ones with pro alone), the exams and
            // the previous years' papers; each row with a placeholder icon.
            JsonArray access = new JsonArray();
            int opened = 0;
            for (Store.TestSeries ts : st.data.testSeries) for (Store.Test t : ts.tests) {
                if (t.proOnly && passType.equals("talneVik")) access.add(obj("logo", ArtRoutes.url(r, "", "access-" + t.id), "title", t.title));
                if (t.isQuiz) continue;
                mocks++;
                if (!t.proOnly || passType.equals("talneVik")) opened++;
            }
            if (opened > 0) access.add(obj("logo", ArtRoutes.url(r, "", "access-tests"), "title", opened + " Mock Tests"));
            if (exams > 0) access.add(obj("logo", ArtRoutes.url(r, "", "access-exams"), "title", exams + " Exams"));
            if (papers > 0) access.add(obj("logo", ArtRoutes.url(r, "", "access-papers"), "title", papers + " Previous Year Papers"));
            return ok(obj("_id", type, "type", type, "title", titles.size() == 0 ? "" : titles.get(0).getAsString(),
                    "examCountInfo", exams + " exams", "examCountInfoInt", exams, "pointer", titles,
                    "mockTests", obj("count", "" + mocks, "countInt", mocks, "title", "Mock Tests"),
                    "onlineCourses", obj("count", "" + courses, "title", "Online Courses"),
                    "totalPYPCount", obj("count", "" + papers, "countInt", papers, "title", "Previous Year Papers"),
                    "activeGlobalPasses", obj("count", "" + holders, "countInt", holders, "title", "Active passes"),
                    "faq", faq, "benefits", new JsonArray(), "getAccessTo", access, "announce", ""));
        });
        // Plan comparison pitch (PassService.getTalneVikAndTbPassDetails): the data set holds none.
        s.route("GET", "api/v1/plan-details", r -> ok(obj("pitchDetails", null, "showPitch", false)));
        // Payments (PaymentApi): the app announces a purchase, then logs an order for the products; the order is
        // priced from the data set, less the coupon the student applied, and handed to the payment gateway (amount in
        // paise). Nothing is paid here: an order stays open and the student holds nothing until a test's own
        // backend.markPaid(...).
        // The announcement names a product of the data set (pid) and its amount (cost): its price, or its price with the coupon.
        s.route("POST", "api/v1/initiate-payment", r -> {
            r.me();
            Integer price = price(st, r.param("pid", ""), new ArrayList<>());
            if (price == null) throw BackendServer.notFound("Product " + r.param("pid", ""));
            int cost = r.intParam("cost", -1);
            if (cost != price && cost != CouponRoutes.priceWith(st, r.param("code", ""), r.param("pid", ""), price)) {
                throw new BackendServer.HttpError(400, "Amount " + cost + " is not the price of " + r.param("pid", ""));
            }
            st.events.add("initiate-payment " + r.body);
            return BackendServer.done("Payment initiated");
        });
        s.route("GET", "api/v2/payment/bnpl-eligibility", r -> ok(obj("simpl", null)));
        s.route("POST", "api/v2/payment/log", r -> {
            Store.Student me = r.me();
            String[] ids = r.param("products", r.param("ecardProducts", "")).split(",");   // an e-card's products
            int cost = 0;
            List<String> titles = new ArrayList<>();
            Store.Order order = new Store.Order();
            for (String id : ids) {
                Integer price = price(st, id, titles);
                if (price == null) throw BackendServer.notFound("Product " + id);
                cost += CouponRoutes.priceWith(st, r.param("coupon", ""), id, price);
                order.prices.add(price);
            }
            String transaction = "txn-" + (++orders[0]);
            st.events.add("payment-log " + me.id + " " + transaction + " " + String.join(",", ids) + " " + cost);
            // kept as the student's transaction (PaymentRoutes), open until paid
            order.transaction = transaction;
            order.coupon = r.param("coupon", "");
            order.createdOn = BackendServer.now();
            order.products.addAll(java.util.Arrays.asList(ids));
            order.titles.addAll(titles);
            order.cost = cost;
            me.orders.add(order);
            // isFree is a purchase settled without paying (coins, ClassApi.publishFreeTestResponse): never, the stand-in
            // answers unpaid; a free course comes with no gateway amount, on which the app enrols it (markCourseFree)
            return ok(obj("transaction", transaction, "isFree", false, "url", "", "name", String.join(", ", titles),
                    "productId", ids, "razorpayClientParams", cost == 0 ? null : obj("name", String.join(", ", titles),
                            "key", "standin-gateway", "order_id", "order-" + transaction, "description", String.join(", ", titles),
                            "amount", cost * 100)));
        });
        // Leads (PassApi/ProductService/StudentApi2.postLead): a call-back request or interest in a goal or product,
        // kept with the student's number; the parent goal must exist.
        s.route("POST", "api/v1/leads", r -> {
            Store.Student me = r.me();
            com.google.gson.JsonObject lead = r.body.isEmpty() ? new com.google.gson.JsonObject()
                    : com.google.gson.JsonParser.parseString(r.body).getAsJsonObject();
            String action = lead.has("action") && !lead.get("action").isJsonNull() ? lead.get("action").getAsString() : "";
            // the skill programs' lead form (StudentApi2.postSkillLead) sends the mobile number alone
            if (action.isEmpty() && !lead.has("mobile")) throw new BackendServer.HttpError(400, "action is required");
            String type = lead.has("type") && !lead.get("type").isJsonNull() ? lead.get("type").getAsString() : "";
            String parent = lead.has("parentId") && !lead.get("parentId").isJsonNull() ? lead.get("parentId").getAsString() : "";
            if (type.equals("goal") && st.goal(parent) == null) throw BackendServer.notFound("Goal");
            String mobile = lead.has("mobile") && !lead.get("mobile").isJsonNull() ? lead.get("mobile").getAsString() : me.mobile;
            st.events.add("lead " + me.id + " " + action + " " + type + " " + parent + " " + mobile);
            me.leads.add(obj("_id", st.newId(), "classId", parent, "client", "android", "createdAt", BackendServer.now(), "mobile", mobile, "sid", me.id));
            return obj("success", true, "message", "We will call you back on " + mobile, "curTime", BackendServer.now());
        });
        // No sale runs in the data set: the app's "no promotion" answer, unless a coupon covers the goal's subscription;
        // then its curtain (the "bottomCurtain" component) shows, for as long as that coupon runs.
        s.route("GET", "api/v1/promotion-state", r -> {
            Goal g = st.goal(r.param("goalId", ""));
            if (g == null) throw BackendServer.notFound("Goal");
            Store.Coupon c = CouponRoutes.goalCoupon(st, g.id);
            if (c == null) return obj("success", false, "message", "No promotion is running", "data", null);
            String till = BackendServer.iso(new java.util.Date(st.couponTill(c)));
            return ok(obj("promotionState", obj("showPopup", false, "validFrom", BackendServer.iso(new java.util.Date(st.createdAt)), "validTill", till,
                    "componentState", List.of(obj("type", "bottomCurtain", "isVisible", true)))));
        });
        // The dashboard page suggested to the student after onboarding (PageSuggestionService): the goal page of the
        // goals that hold the student's exams ("goalSelectionPage", their ids), or no page when no goal holds them.
        s.route("GET", "api/v1/page-suggestion", r -> {
            Store.Student me = r.me();
            JsonArray ids = new JsonArray();
            for (Goal g : st.data.goals) {
                for (String t : g.targets) if (me.targets.contains(t) && !ids.contains(new com.google.gson.JsonPrimitive(g.id))) ids.add(g.id);
            }
            return ok(obj("pageInfo", obj("page", ids.isEmpty() ? "" : "goalSelectionPage", "ids", ids)));
        });
    }

    /** The price of a pass, goal subscription or course of the data set, its title added to [titles]; null if none has the id. */
    private static Integer price(Store st, String id, List<String> titles) {
        for (Store.Pass p : st.data.passes) if (p.id.equals(id)) { titles.add(p.title); return p.cost; }
        for (Goal g : st.data.goals) if ((g.id + "-sub").equals(id) || g.id.equals(id)) { titles.add(g.title); return g.cost; }
        for (Store.Course c : st.data.courses) if (c.id.equals(id)) { titles.add(c.title); return c.isFree ? 0 : c.cost; }
        return null;
    }
}
