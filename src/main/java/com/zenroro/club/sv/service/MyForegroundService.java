/*
 * Runs a foreground service whose only visible part is a persistent notification. onCreate posts
 * the notification on a high-importance channel. The static start and requestStop helpers send
 * intents, and their action decides what onStartCommand does. The start action calls
 * LiveOnActivity.toggleLiveState(1), and the stop action removes the notification and stops the
 * service.
 */
package com.zenroro.club.sv.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.live.ui.live.LiveOnActivity;

import com.beltetix.hila.R;

public class MyForegroundService extends Service {

    public MyForegroundService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The notification is posted from onCreate because a service launched with
        // startForegroundService must call startForeground shortly after it starts, or the system
        // raises an error.
        startForegroundNotification();
    }

    private void startForegroundNotification() {
        // 创建通知
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);

        // 通知的标题
        String title = UserViewUtils.getString4(R.string.app_name);
        // 创建NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the channelId used by the builder below, so that the notification
            // lands on the channel created here.
            String CHANNEL_ID = "com.beltetix.hila";
            // Channels exist only from API 26 on. On older releases the builder ignores the
            // channel id, and the notification's own priority applies instead.
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    title,
                    NotificationManager.IMPORTANCE_HIGH);

            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }

        String channelId = "com.beltetix.hila";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(UserViewUtils.getString4(R.string.app_name));
        builder.setStyle(bigTextStyle);
        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(Notification.PRIORITY_MAX); // 设置优先级
        builder.setFullScreenIntent(pendingIntent, true);
        builder.setContentTitle("");
        builder.setContentText("");
        Notification notification = builder.build();
        // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all action.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // 启动前台服务
        startForeground(1999, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            switch (action) {
                // The start action leaves the notification in place and only switches the live
                // state.
                case ACTION_START_FOREGROUND_SERVICE:
                    LiveOnActivity.toggleLiveState(1);
                    break;
                case ACTION_STOP_FOREGROUND_SERVICE:
                    stopForegroundAndSelf();
                    break;
            }
        }
        return START_STICKY; // 在系统资源不足时继续运行并重新创建服务
    }

    private void stopForegroundAndSelf() {
        // Passing true removes the notification before stopSelf ends the service.
        stopForeground(true); // 移除通知
        stopSelf(); // 停止服务
    }

    // 定义操作常量
    private static final String ACTION_START_FOREGROUND_SERVICE = "com.beltetix.hila.ACTION_START_FOREGROUND_SERVICE";
    private static final String ACTION_STOP_FOREGROUND_SERVICE = "com.beltetix.hila.ACTION_STOP_FOREGROUND_SERVICE";


    /**
     * Uses startForegroundService so the service can be launched while the app is in the
     * background on API 26 and later. That is why onCreate must post the notification right away.
     */
    public static void start(Context context){
        Intent startIntent = new Intent(context, MyForegroundService.class);
        startIntent.setAction(ACTION_START_FOREGROUND_SERVICE);
        ContextCompat.startForegroundService(context, startIntent);
    }

    /**
     * Uses a plain startService. If the service is not running, this creates it first, so onCreate
     * posts the notification before the stop action takes it down.
     */
    public static void requestStop(Context context){
        Intent stopIntent = new Intent(context, MyForegroundService.class);
        stopIntent.setAction(ACTION_STOP_FOREGROUND_SERVICE);
        context.startService(stopIntent);
    }
}
