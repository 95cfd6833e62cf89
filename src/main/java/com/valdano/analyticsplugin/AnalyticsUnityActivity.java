/*
 * Extends the Unity native activity so that incoming push messages are shown as system
 * notifications. Before the base onCreate runs, it initializes the push SDK with the application
 * context, creates a shared WindowView, and adds itself to a shared listener list; onDestroy
 * removes it from that list. Each message arrives through onNotificationReceive and becomes a
 * notification whose tap launches ClickReceiver with the message URL, task id and message id. The
 * notification is posted, and a feedback message sent, unless a given package is installed and the
 * subtype is "box". Analytics helper calls follow the base resume and pause.
 */
package com.valdano.analyticsplugin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.abc.abc.ClickReceiver;
import com.abc.abc.ListenerManager;
import com.abc.abc.PushDemoReceiver;
import com.abc.abc.PushModel;
import com.abc.abc.WindowView;
import com.abc.abc.util.Util;
import com.igexin.sdk.PushManager;
import com.unity3d.player.UnityPlayerNativeActivity;

public class AnalyticsUnityActivity extends UnityPlayerNativeActivity implements PushDemoReceiver.NotificationListener {
	
	/**
	 * Static, so each new activity instance replaces the view built by the previous one.
	 */
	public static WindowView windowView;

    @Override
    protected void onCreate(Bundle bundle) {
    	// These run before super.onCreate, so the push SDK and listener registration exist before
    	// the UnityPlayer is created.
    	setView();
    	registNotification();
        super.onCreate(bundle);
        UnityAnalyticsHelper.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        UnityAnalyticsHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        UnityAnalyticsHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        // Without this removal, the shared list would still hold this activity after it is
        // destroyed.
        ListenerManager.notificationListener.remove(this);
        super.onDestroy();
    }
    
    public void setView(){
        PushManager.getInstance().initialize(this.getApplicationContext());
        windowView = new WindowView(this);
        
    }
    
    public void showNotification(String title,String content,String srcurl,String subtype,PushModel pushModel){
    	// With a fixed id, each new notification replaces the one still shown instead of adding
    	// another.
    	final int notifyId = 110;
    	NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    	Notification.Builder builder = new Notification.Builder(this);
	    	
	      // 当通知被点击时
	      Intent intent = new Intent(this, ClickReceiver.class);
	      intent.putExtra("url", srcurl);
	      intent.putExtra("getTaskid", pushModel.getTaskid());
	      intent.putExtra("getMessageid", pushModel.getMessageid());
	      // FLAG_UPDATE_CURRENT gives the existing matching PendingIntent this notification's extras.
	      PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	      
	      builder.setContentIntent(pendingIntent)
	      .setSmallIcon(2130837566)
	      .setWhen(System.currentTimeMillis())
	      .setAutoCancel(true)
	      .setContentTitle(title)
	      .setContentText(content);
	      
	      Notification notification = builder.getNotification();
	      // Assigning rather than OR-ing leaves sound as the only default, with no default
	      // vibration or lights.
	      notification.defaults = Notification.DEFAULT_SOUND;
	      
	      // Example: with the package absent, any subtype is posted; with it installed, "box" is
	      // skipped and "news" is posted. Feedback is sent only when the notification is posted.
	      if(!Util.checkApkExist(this, "com.m4399.gamecenter") || !subtype.equals("box")){
		      PushManager.getInstance().sendFeedbackMessage(this, pushModel.getTaskid(), pushModel.getMessageid(), 90002);
		      notificationManager.notify(notifyId, notification);
	      }
    }
    
    private void registNotification(){
    	// The contains check stops a repeated call from adding this activity to the list twice.
    	if(!ListenerManager.notificationListener.contains(this)){
    		ListenerManager.notificationListener.add(this);
    	}
    }

	@Override
	public void onNotificationReceive(String title, String content,String scrurl,String subtype,PushModel pushModel) {
		showNotification(title, content, scrurl,subtype,pushModel);
	}

}
