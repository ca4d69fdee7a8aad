package com.zenvatec.data.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zenvatec.data.R
import com.zenvatec.data.models.EventBusChangeReminder
import com.zenvatec.data.models.EventBusReminderUpdate
import com.zenvatec.data.ui.activities.MainActivity
import com.zenvatec.data.ui.activities.StartActivity

import java.util.Random

import org.greenrobot.eventbus.EventBus

class AlarmReceiver : BroadcastReceiver() {
    // variables to hold the context
    // and the broadcaster
    var context: Context? = null
    var broadcaster: LocalBroadcastManager? = null

    override fun onReceive(context: Context,intent: Intent) {
        Log.wtf("NOTIFICATION_TRIGGERED","TRIGGERED")

        // Subscribers are told a reminder fired before the notification is built, even if building
        // it later fails.
        EventBus.getDefault().post(EventBusReminderUpdate())
        EventBus.getDefault().post(EventBusChangeReminder())

        val intent1 = Intent("MyData")

        val title = intent.getStringExtra("title")
        val description = intent.getStringExtra("description")

        // description is dereferenced with !!, so an alarm intent without a "description" extra
        // throws here; title may be null.
        showNotification(title,description!!,context)

    }

    // lollipop notification icon
    private fun getNotificationIcon(): Int {

        val useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        return if (useWhiteIcon) R.mipmap.app_launcher else R.drawable.ic_launcher_foreground
    }

    // show notification method starts from here...
    private fun showNotification(title: String?, message: String, context: Context) {
        // The same id is used for the builder and for the channel created below; on API 26+ a
        // notification whose channel does not exist is not shown. One fixed id, so each firing
        // reuses the channel instead of adding another.
        val channelId = "reminders"
        val mBuilder:NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(getNotificationIcon())
            .setContentTitle(title)
            .setAutoCancel(true)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVibrate(longArrayOf(1000,1000))

        val resultIntent = Intent(context, MainActivity::class.java)
        // MainActivity receives the text under "MESSAGES" and the title under "title".
        resultIntent.putExtra("MESSAGES", message)
        resultIntent.putExtra("title",title)


        // The stack builder object will contain an artificial back stack for
        // the started Activity.
        // This ensures that navigating backward from the Activity leads out of
        // your app to the Home screen.
        val stackBuilder = TaskStackBuilder.create(context)

        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addParentStack(StartActivity::class.java)
        stackBuilder.addNextIntent(resultIntent)

        val random = Random()
        // Serves as both request code and notification id. Distinct request codes keep each
        // PendingIntent separate, so FLAG_UPDATE_CURRENT cannot overwrite an earlier
        // notification's extras, and distinct ids stop notify() from replacing an earlier
        // notification.
        val notificationId = random.nextInt()

        val resultPendingIntent = stackBuilder.getPendingIntent(
            notificationId,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        mBuilder.setContentIntent(resultPendingIntent)
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // NotificationChannel exists only from API 26; below that, the builder's priority and
        // vibration apply instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            val channel  = NotificationChannel(channelId,context.getString(R.string.nav_reminders), NotificationManager.IMPORTANCE_HIGH)
            channel.setShowBadge(false)
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)
            // On API 26+ this channel pattern applies, not the builder's setVibrate.
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            channel.enableLights(true)
            channel.enableVibration(true)
            mNotificationManager.createNotificationChannel(channel)
        }

        mNotificationManager.notify(notificationId, mBuilder.build()
        )

    }
}
