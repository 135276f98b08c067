package com.dorvivel.nature.wallpapers.services

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import b8.a_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.protobuf.w0_2
import com.dorvivel.nature.wallpapers.MainActivityMountain
import com.dorvivel.nature.wallpapers.R
import f0.t_2
import g0.i_2

/**
 * Shows a system notification for incoming messages that carry a notification payload.
 */
class FirebaseNotificationServiceMountain : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {

            // From Android 13, notifications need the POST_NOTIFICATIONS runtime grant. Without it
            // the message is only logged and dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (i_2.a(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Log.i("notify","sorry notification permission not enable")
                }else{
                    showNotification(remoteMessage)
                }
            } else {
                showNotification(remoteMessage)
            }

        }
    }

    override fun onNewToken(token: String) {}



    private fun showNotification(remoteMessage: RemoteMessage) {
        val channel_id= w0_2.j(getString(R.string.app_name),"2023")
        // Title and body come from the notification payload, else from the data map.
        val title=remoteMessage.notification?.title ?: remoteMessage.data["title"]
        val body=remoteMessage.notification?.body ?: remoteMessage.data["body"]
        val intent = Intent(this, MainActivityMountain::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val builder = t_2(this, channel_id)
        builder.c(true)
        builder.e = t_2.b(title)
        builder.f = t_2.b(body)
        builder.s.icon = R.mipmap.ic_launcher_round
        // Pattern: wait 0 ms, vibrate 400 ms, pause 250 ms, vibrate 400 ms.
        builder.s.vibrate= longArrayOf(0,400,250,400)
        builder.j = Notification.PRIORITY_HIGH
        builder.g = pendingIntent
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating an existing channel id again does not reset
        // the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            a_2.A()
            notificationManager.createNotificationChannel(
                a_2.y(channel_id)
            )
        }
        // The fixed id 0 makes each new notification replace the previous one.
        notificationManager.notify(0, builder.a())
    }
}
