/*
 * Runs a bound service whose only job is to own one status notification with a custom RemoteViews
 * layout. onCreate registers the channel and posts the notification. showNotice rewrites its text
 * and moves the service to the foreground, and cancelNotice drops foreground status and removes
 * the notification. Clients reach these methods through RecordBinder, which returns the service
 * object itself.
 */
package com.th.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.th.common.R;

public class RecordService extends Service {
    /**
     * A single id is used for notify, startForeground and cancel, so every call updates or removes
     * the same notification.
     */
    private final int NOTIFICATION_ID = 291;
    private NotificationManager mNotificationManager;
    private Notification mNotification;
    private NotificationCompat.Builder mNotificationBuilder;
    private RemoteViews mRemoteViews;

    private final RecordBinder musicBinder = new RecordBinder();


    @Override
    public void onCreate() {
        super.onCreate();
        initNotification();
    }

    private void initNotification() {
        // The manager must be assigned before the builder is created, because initChannelId uses
        // it to register the channel.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mRemoteViews = new RemoteViews(getPackageName(), R.layout.layout_notice);
        mNotificationBuilder = new NotificationCompat.Builder(this, initChannelId()).setContent(mRemoteViews)
                .setSmallIcon(R.drawable.ic_logo_small)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo))
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setShowWhen(false).setWhen(System.currentTimeMillis());
        mNotification = mNotificationBuilder.build();
        mNotificationManager.notify(NOTIFICATION_ID, mNotification);
    }

    private String initChannelId() {
        // The app name string serves as both the channel id and the user-visible channel name; on
        // API 26 and above the channel is created with low importance, no lights and no vibration,
        // while older versions ignore the id.
        String channelId = getResources().getString(R.string.app_name);
        // 兼容8.0
        CharSequence name = channelId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        return channelId;
    }

    public void cancelNotice(){
        Log.e("TAG", "----cancelNotice---");
        stopForeground(true);
        mNotificationManager.cancel(NOTIFICATION_ID);
    }

    public void showNotice(String noticeContentText) {
        Log.e("TAG", "----showNotice---");
        mRemoteViews.setTextViewText(R.id.tvDesc, noticeContentText);
        // The builder still holds mRemoteViews from setContent, so rebuilding after the text
        // change yields a notification with the new description.
        mNotification = mNotificationBuilder.build();
        startForeground(NOTIFICATION_ID, mNotification);
        mNotificationManager.notify(NOTIFICATION_ID, mNotification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return musicBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means that if the system kills the service, it is not recreated until
        // something starts or binds it again.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public class RecordBinder extends Binder {
        public RecordService getService() {
            return RecordService.this;
        }
    }

}
