/*
 * Types 0 and 1 are allowed only at availability 2.
 */
package o8;

// Play Core's AppUpdateInfo: 1 no update, 2 update available.
public final class AppUpdateInfo {
    private final int availability;

    public AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }

    public boolean isUpdateTypeAllowed(int type) {
        return availability == 2 && (type == 0 || type == 1);
    }
}
