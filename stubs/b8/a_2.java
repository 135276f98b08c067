package b8;

import android.app.NotificationChannel;
import android.app.NotificationManager;

// Renamed API-26 outline: y() makes a NotificationChannel.
public final class a_2 {
    public static void A() {
    }

    public static NotificationChannel y(String channelId) {
        return new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
    }
}
