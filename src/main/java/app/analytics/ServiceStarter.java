/*
 * Passes the application and the chosen App Center service classes straight to AppCenter.start;
 * SafeVarargs lets callers pass these generic classes without warnings.
 */
package app.analytics;

import android.app.Application;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.AppCenterService;

/**
 * Starts App Center's services for the app.
 */
public final class ServiceStarter {
    public static ServiceStarter instance;

    @SafeVarargs
    public final void start(Application application, Class<? extends AppCenterService>... services) {
        AppCenter.start(application, services);
    }
}
