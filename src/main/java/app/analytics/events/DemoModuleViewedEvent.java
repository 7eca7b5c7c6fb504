/*
 * Describes a "demo_module_viewed" analytics event built from seventeen constructor values
 * covering the module, its product, the screen and the target hierarchy. The values are stored
 * once and read whenever a provider-facing view is requested. getAttributes rebuilds the inherited
 * attributes map from them under fixed key names, and the three provider getters hand back that
 * same map. getEntityBundle copies a smaller subset into a Bundle under its own key names, and
 * isSupportedBy lists which providers accept the event.
 */
package app.analytics.events;

import android.os.Bundle;

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider;

import java.util.HashMap;

public class DemoModuleViewedEvent extends BaseAnalyticsEvent {

    String moduleName;
    String moduleId;
    String moduleType;
    String productName;
    String productId;
    String productCategory;
    String screen;
    boolean isFree;
    int productValue;
    int productCost;
    String module;
    String target;
    String targetId;
    String targetGroup;
    String targetGroupId;
    String superGroup;
    String superGroupId;


    /**
     * Arguments are stored as given with no checks, so nulls pass straight through to the
     * attribute map and the entity bundle.
     */
    public DemoModuleViewedEvent(String moduleName, String moduleId, String moduleType, String productName, String productId,
                                    String productCategory, String screen, boolean isFree, int productValue, int productCost,
                                    String module, String target, String targetId, String targetGroup, String targetGroupId,
                                    String superGroup, String superGroupId) {
        this.moduleName = moduleName;
        this.moduleId = moduleId;
        this.moduleType = moduleType;
        this.productName = productName;
        this.productId = productId;
        this.productCategory = productCategory;
        this.screen = screen;
        this.isFree = isFree;
        this.productValue = productValue;
        this.productCost = productCost;
        this.module = module;
        this.target = target;
        this.targetId = targetId;
        this.targetGroup = targetGroup;
        this.targetGroupId = targetGroupId;
        this.superGroup = superGroup;
        this.superGroupId = superGroupId;
    }

    /**
     * These key constants are used only by getAttributes; getEntityBundle writes its own literal
     * keys, so renaming one here leaves the bundle unchanged. Note the upper-case suffix, for
     * example moduleId goes out as "moduleID".
     */
    private final String moduleNameKey = "moduleName";
    private final String moduleIdKey = "moduleID";
    private final String moduleTypeKey = "moduleType";
    private final String productNameKey = "productName";
    private final String productIdKey = "productID";
    private final String productValueKey = "productValue";
    private final String productCategoryKey = "productCategory";
    private final String isFreeKey = "isFree";
    private final String screenKey = "screen";
    private final String productCostKey = "productCost";
    private final String moduleKey = "module";
    private final String targetKey = "target";
    private final String targetIdKey = "targetID";
    private final String targetGroupKey = "targetGroup";
    private final String targetGroupIdKey = "targetGroupID";
    private final String superGroupKey = "superGroup";
    private final String superGroupIdKey = "superGroupID";

    private final String eventName = "demo_module_viewed";

    @Override
    public Bundle getEntityBundle() {
        Bundle entityBundle = new Bundle();
        entityBundle.putString("productID", this.productId);
        entityBundle.putString("entityID", this.moduleId);
        entityBundle.putString("type", this.moduleType);
        entityBundle.putString("screen", this.screen);
        entityBundle.putString("entityName", this.moduleName);
        entityBundle.putString("clickText", "");
        entityBundle.putString("tabName", this.module);
        entityBundle.putString("productName", this.productName);
        return entityBundle;
    }

    @Override
    public HashMap<String, Object> getEventAttributes() {
        return getAttributes();
    }

    @Override
    public HashMap<String, Object> getBranchAttributes() {
        return getAttributes();
    }

    @Override
    public HashMap<String, Object> getWebEngageAttributes() {
        return getAttributes();
    }

    @Override
    public HashMap getAttributes() {
        attributes = new HashMap();
        putAttribute(moduleNameKey, this.moduleName);
        putAttribute(moduleIdKey, this.moduleId);
        putAttribute(moduleTypeKey, this.moduleType);
        putAttribute(productNameKey, this.productName);
        putAttribute(productIdKey, this.productId);
        putAttribute(productCategoryKey, this.productCategory);
        putAttribute(screenKey, this.screen);
        putAttribute(isFreeKey, this.isFree);
        putAttribute(productValueKey, this.productValue);
        putAttribute(productCostKey, this.productCost);

        putAttribute(moduleKey, this.module);
        putAttribute(targetKey, this.target);
        putAttribute(targetIdKey, this.targetId);
        putAttribute(targetGroupKey, this.targetGroup);
        putAttribute(targetGroupIdKey, this.targetGroupId);
        putAttribute(superGroupKey, this.superGroup);
        putAttribute(superGroupIdKey, this.superGroupId);
        return attributes;
    }

    @Override
    public boolean isSupportedBy(AnalyticsProvider provider) {
        switch (provider) {
            case WEB_ENGAGE:
            case BRANCH:
            case MIX_PANEL:
            case FB:
            case INTERCOM:
            case FIREBASE:
                return true;
            default:
                return false;
        }
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
