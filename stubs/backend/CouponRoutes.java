// Local stand-in for the app's own backend servers: the coupon codes a student types at checkout (CouponApi,
// CouponApi2), checked against data.json's "coupons" and priced from its products. Nothing is paid here.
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
        // products it applies to (those of itemId when the app names some) at their price less the discount; an
        // unknown code, or one for none of the named products, answers 400 with the message the app shows.
        s.route("GET", "api/v2.1/students/coupon", r -> {
            r.me();
            String code = r.param("coupon", "");
            Store.Coupon coupon = null;
            for (Store.Coupon c : st.data.coupons) if (c.code.equals(code)) coupon = c;
            if (coupon == null) throw new HttpError(400, "Invalid coupon code");
            String itemId = r.param("itemId", "");
            List<String> asked = itemId.isEmpty() ? coupon.products : Arrays.asList(itemId.split(","));
            JsonArray products = new JsonArray();
            for (Store.Pass p : st.data.passes) {
                if (!coupon.products.contains(p.id) || !asked.contains(p.id)) continue;
                products.add(obj("_id", p.id, "oldCost", p.oldCost, "originalCost", p.cost, "cost", priceWith(st, code, p.id, p.cost),
                        "couponDesc", coupon.desc, "discountType", coupon.discountType, "discountValue", coupon.discountValue));
            }
            if (products.size() == 0) throw new HttpError(400, "Invalid coupon code");
            return ok(obj("products", products, "coupon", obj("couponDesc", coupon.desc, "code", coupon.code,
                    "discountType", coupon.discountType, "discountValue", coupon.discountValue)));
        });
    }

    /** A product's price with the coupon [code] applied when the code is known and covers it, else [cost]. */
    static int priceWith(Store st, String code, String productId, int cost) {
        for (Store.Coupon c : st.data.coupons) {
            if (!c.code.equals(code) || !c.products.contains(productId)) continue;
            long off = "percent".equals(c.discountType) ? cost * c.discountValue / 100 : c.discountValue;
            return (int) Math.max(0, cost - off);
        }
        return cost;
    }
}
