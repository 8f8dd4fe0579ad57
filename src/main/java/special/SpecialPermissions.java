package special;

import java.util.Set;

/**
 * Permissions granted through their own settings screen rather than the runtime dialog.
 */
public final class SpecialPermissions {
    public static final Set<String> all = Set.of(
            "android.permission.ACCESS_BACKGROUND_LOCATION",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.WRITE_SETTINGS",
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.BODY_SENSORS_BACKGROUND");
}
