// Stand-in for YlLib's core package (not served by any registry): only the members com.yl.adsdk.YlLib calls.
package core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppListProvider {
    private AppListProvider() {
    }

    /** The installed applications, each as package name to label. */
    public static List<Map.Entry<String, String>> getAppList(Context context) {
        PackageManager pm = context.getPackageManager();
        List<Map.Entry<String, String>> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            apps.add(new AbstractMap.SimpleEntry<>(info.packageName, String.valueOf(pm.getApplicationLabel(info))));
        }
        return apps;
    }
}
