// Local stand-in for the app's own backend servers: the coupon codes a student types at checkout (CouponApi,
// CouponApi2) and the goal coupons it is offered (GoalApi.getBestCoupon), checked against data.json's "coupons"
// and priced from its products. Nothing is paid here.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.HttpError;
import com.google.gson.JsonArray;
import java.util.Arrays;
import java.util.List;

final class CouponRoutes {

    private CouponRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // A typed coupon (api/v2.1/students/coupon?coupon=&for=&itemType=&itemId=): a known code answers the
        // products it applies to (those of itemId when the app names some: passes, goals' subscriptions, paid courses) at
        // their price less the discount, of the kind of product the checkout names (for, else itemType) when it names one;
        // an unknown code, or one for none of the named products or of another kind, answers 400 with the message the app shows.
        s.route("GET", "api/v2.1/students/coupon", r -> {
            r.me();
            String code = r.param("coupon", "");
            Store.Coupon coupon = null;
            for (Store.Coupon c : st.data.coupons) if (c.code.equals(code)) coupon = c;
            if (coupon == null) throw new HttpError(400, "Invalid coupon code");
            if (System.currentTimeMillis() >= st.couponTill(coupon)) throw new HttpError(400, "This coupon has expired");
            String itemId = r.param("itemId", "");
            List<String> asked = itemId.isEmpty() ? coupon.products : Arrays.asList(itemId.split(","));
            String kind = kindAsked(r.param("for", ""), r.param("itemType", ""));
            JsonArray products = new JsonArray();
            for (String id : coupon.products) {
                int[] cost = costs(st, id);
                // a goal's id (itemType goalSubs) names its subscriptions
                boolean named = asked.contains(id) || id.endsWith("-sub") && asked.contains(id.substring(0, id.length() - 4));
                if (cost == null || !named || !kind.isEmpty() && !kind.equals(kindOf(st, id))) continue;
                products.add(obj("_id", id, "oldCost", cost[1], "originalCost", cost[0], "cost", priceWith(st, code, id, cost[0]),
                        "couponDesc", coupon.desc, "discountType", coupon.discountType, "discountValue", coupon.discountValue));
            }
            if (products.size() == 0) throw new HttpError(400, "Invalid coupon code");
            return ok(obj("products", products, "coupon", obj("couponDesc", coupon.desc, "code", coupon.code,
                    "discountType", coupon.discountType, "discountValue", coupon.discountValue)));
        });
        // The coupons a student is offered unasked (api/v2/students/best-coupon?goalId=&productType=): those that cover a
        // goal's subscription, that of goalId when named, as the app's Coupon reads them, running for the coupon's
        // validDays from when the store created it. A pass page's curtain (productType globalPass or talneVik) is offered none: the data set's
        // pass coupons are typed at checkout.
        s.route("GET", "api/v2/students/best-coupon", r -> {
            r.me();
            String type = r.param("productType", "");
            JsonArray coupons = new JsonArray();
            for (Store.Goal g : st.data.goals) {
                Store.Coupon c = goalCoupon(st, g.id);
                if (c == null || !type.isEmpty() && !type.equals("goal") || !r.param("goalId", g.id).equals(g.id)) continue;
                coupons.add(couponJson(st, c, g.id));
            }
            return ok(obj("coupons", coupons));
        });
    }

    /** A running coupon as the app's Coupon reads it, offered on goal [goalId]'s page ("" for none). */
    static com.google.gson.JsonObject couponJson(Store st, Store.Coupon c, String goalId) {
        String from = BackendServer.iso(new java.util.Date(st.createdAt));
        String till = BackendServer.iso(new java.util.Date(st.couponTill(c)));
        return obj("_id", c.code, "code", c.code, "shortDesc", c.desc, "longDesc", c.desc, "discountType", c.discountType,
                "discountValue", c.discountValue, "products", c.products, "goalId", goalId, "type", goalId.isEmpty() ? "product" : "goal",
                "isActive", true, "client", "android", "createdOn", from, "validFrom", from, "expiresOn", till, "usableBy", "all",
                "useLimitPerAccount", 1, "image", "", "isAnd", false, "blockReferral", false, "medium", obj("type", "app"));
    }

    /** Whether coupon [c] covers one of the [asked] products (a goal's id names its subscription). */
    static boolean covers(Store.Coupon c, List<String> asked) {
        for (String id : c.products) {
            if (asked.contains(id) || id.endsWith("-sub") && asked.contains(id.substring(0, id.length() - 4))) return true;
        }
        return false;
    }

    /** The first running coupon of the data set that covers goal [goalId]'s subscription, or null. */
    static Store.Coupon goalCoupon(Store st, String goalId) {
        for (Store.Coupon c : st.data.coupons) if (c.products.contains(goalId + "-sub") && System.currentTimeMillis() < st.couponTill(c)) return c;
        return null;
    }

    /** The kind of product a checkout names by its "for" (else its itemType): pass, goal or course; "" when it names none. */
    static String kindAsked(String forWhat, String itemType) {
        for (String k : Arrays.asList(forWhat, itemType)) {
            switch (k) {
                case "pass": case "talneVik": case "globalPass": case "testbookPass": return "pass";
                case "goal": case "goalSubs": return "goal";
                case "select": case "Select": case "course": return "course";
                default:
            }
        }
        return "";
    }

    /** The kind of product [id] of the data set: pass, goal (a goal's subscription) or course. */
    static String kindOf(Store st, String id) {
        for (Store.Pass p : st.data.passes) if (p.id.equals(id)) return "pass";
        return id.endsWith("-sub") ? "goal" : "course";
    }

    /** A pass's, goal subscription's or course's {cost, oldCost}; null if the data set has no product [id]. */
    static int[] costs(Store st, String id) {
        for (Store.Pass p : st.data.passes) if (p.id.equals(id)) return new int[] {p.cost, p.oldCost};
        for (Store.Goal g : st.data.goals) if ((g.id + "-sub").equals(id)) return new int[] {g.cost, g.oldCost};
        for (Store.Course c : st.data.courses) if (c.id.equals(id) && !c.isFree) return new int[] {c.cost, c.oldCost};
        return null;
    }

    /** A product's price with the coupon [code] applied when the code is known, runs and covers it, else [cost]. */
    static int priceWith(Store st, String code, String productId, int cost) {
        for (Store.Coupon c : st.data.coupons) {
            if (!c.code.equals(code) || !c.products.contains(productId) || System.currentTimeMillis() >= st.couponTill(c)) continue;
            long off = "percent".equals(c.discountType) ? cost * c.discountValue / 100 : c.discountValue;
            return (int) Math.max(0, cost - off);
        }
        return cost;
    }
}
