package f0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

// Renamed NotificationCompat.Builder: a() is build().
public final class t_2 extends NotificationCompat.Builder {
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int j = NotificationCompat.PRIORITY_DEFAULT;
    public final Notification s = new Notification();

    public t_2(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence b(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public t_2 c(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    public Notification a() {
        setContentTitle(e).setContentText(f).setContentIntent(g).setPriority(j)
                .setSmallIcon(s.icon).setVibrate(s.vibrate);
        return build();
    }
}
