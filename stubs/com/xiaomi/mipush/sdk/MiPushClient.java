// Stand-in for the Xiaomi push SDK: registration never completes here, so there is no id and no message.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.android.Region;

public class MiPushClient {

    private static Region region;

    private MiPushClient() {
    }

    public static void setRegion(Region newRegion) {
        region = newRegion;
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static String getRegId(Context context) {
        return null;
    }

    public static String getAppRegion(Context context) {
        return region == null ? null : region.name();
    }
}
