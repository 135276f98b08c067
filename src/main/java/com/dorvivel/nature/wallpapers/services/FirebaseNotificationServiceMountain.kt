/*
 * Receives push messages and, when a message carries a notification payload, posts a local
 * notification that opens MainActivityMountain when tapped. On Android 13 and later it first
 * checks the POST_NOTIFICATIONS permission and only logs if the permission is missing.
 * showNotification builds the notification on a channel named after the app, creating that channel
 * first on Android 8 and later.
 */
package com.dorvivel.nature.wallpapers.services

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dorvivel.nature.wallpapers.MainActivityMountain
import com.dorvivel.nature.wallpapers.R

class FirebaseNotificationServiceMountain : FirebaseMessagingService() {
    /**
     * Data-only messages produce no notification here.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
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

    /**
     * The new token is not stored or sent anywhere.
     */
    override fun onNewToken(token: String) {}



    private fun showNotification(remoteMessage: RemoteMessage) {
        // The channel ID is the app name plus a fixed suffix, and it also serves as the channel's
        // visible name.
        val channel_id= getString(R.string.app_name) + "2023"
        // Title and body come from the notification payload, else from the data map.
        val title=remoteMessage.notification?.title ?: remoteMessage.data["title"]
        val body=remoteMessage.notification?.body ?: remoteMessage.data["body"]
        val intent = Intent(this, MainActivityMountain::class.java)
        // CLEAR_TOP brings an existing MainActivityMountain to the front and closes any activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // With FLAG_ONE_SHOT the intent can be sent only once; FLAG_IMMUTABLE is required on
        // Android 12 and later.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(this, channel_id)
        builder.setAutoCancel(true)
        builder.setContentTitle(title)
        builder.setContentText(body)
        builder.setSmallIcon(R.mipmap.ic_launcher_round)
        // Pattern in milliseconds: wait 0, vibrate 400, pause 250, vibrate 400.
        builder.setVibrate(longArrayOf(0,400,250,400))
        // Priority only applies on Android 7.1 and earlier, while newer versions use the channel's
        // IMPORTANCE_HIGH.
        builder.setPriority(Notification.PRIORITY_HIGH)
        builder.setContentIntent(pendingIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every notification, but creating a channel that already exists does not
            // reset the settings the user chose for it.
            notificationManager.createNotificationChannel(
                NotificationChannel(channel_id, channel_id, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // The fixed ID 0 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, builder.build())
    }
}
