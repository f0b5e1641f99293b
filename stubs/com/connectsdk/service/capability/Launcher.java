// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.service.capability;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import java.util.List;

/** The TV's apps. */
public interface Launcher {
    interface AppListListener extends ResponseListener<List<AppInfo>> {}

    void getAppList(AppListListener listener);

    void launchAppWithInfo(AppInfo appInfo, ResponseListener<Object> listener);
}
