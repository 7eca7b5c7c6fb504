/*
 * Reports an "unlock_module" analytics event, copying course and module details out of two model
 * bundles once, at construction. The pass flag comes from AppPrefs at that moment. getAttributes
 * then rebuilds the attributes map from these copies, and the Branch and WebEngage getters return
 * it. Only WEB_ENGAGE, MIX_PANEL and FB accept the event.
 */
package app.analytics.events;

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider;
import com.dornerio.tbapp.models.moduleList.ModuleListBundle;
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

import app.prefs.AppPrefs;

import java.util.HashMap;

public class UnlockModuleEvent extends BaseAnalyticsEvent {

    private String courseId;
    private String productName;
    private String moduleName;
    private String moduleType;
    private boolean hasActivePass;
    private boolean hasActiveValneTro;
    private String moduleId;

    /**
     * Both arguments and the object from getLearningPassAccess must be non-null, or construction
     * throws NullPointerException. The stored values are snapshots, so a later change to the
     * stored pass does not reach the event.
     */
    public UnlockModuleEvent(ModuleListBundle bundle, UnpurchasedCourseModuleListBundle unpurchasedCourseModuleListBundle) {
        this.courseId = bundle.getCourseId();
        this.productName = bundle.getProductName();
        this.moduleName = unpurchasedCourseModuleListBundle.getModuleName();
        this.moduleType = unpurchasedCourseModuleListBundle.getModuleType();
        this.hasActivePass = AppPrefs.isGlobalPassValid();
        this.hasActiveValneTro = unpurchasedCourseModuleListBundle.getLearningPassAccess().getAccess();
        this.moduleId = unpurchasedCourseModuleListBundle.getModuleId();
    }

    @Override
    public String getEventName() {
        return "unlock_module";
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
        // courseId is sent under "productID", so the product key here carries the course id.
        putAttribute("productID", courseId);
        putAttribute("productName", productName);
        putAttribute("moduleName", moduleName);
        putAttribute("moduleType", moduleType);
        putAttribute("hasActivePass", hasActivePass);
        putAttribute("hasActiveValneTro", hasActiveValneTro);
        putAttribute("moduleID", moduleId);
        return attributes;
    }

    @Override
    public boolean isSupportedBy(AnalyticsProvider provider) {
        switch (provider) {
            case WEB_ENGAGE:
            case MIX_PANEL:
            case FB:
                return true;
            default:
                return false;
        }
    }
}
