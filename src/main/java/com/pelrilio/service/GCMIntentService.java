/*
 * Receives push messages through the GCM library's base service and turns each one into a system
 * notification whose tap opens the matching screen. onMessage reads a "type" extra and a "message"
 * extra. For the storyline and story types, the message is parsed as JSON into the model, which is
 * passed as an extra to the activity it opens. A broadcast message is also relayed as an in-app
 * broadcast. The registration callbacks forward the device id to GcmServerRegistrar.
 */
package com.pelrilio.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.pelrilio.R;
import com.pelrilio.activity.HomeActivity;
import com.pelrilio.activity.StoryActivity;
import com.pelrilio.activity.StorylineActivity;
import com.pelrilio.app.Ngomik;
import com.pelrilio.model.Story;
import com.pelrilio.model.Storyline;

import org.json.JSONObject;

import unnamed.GcmServerRegistrar;

public class GCMIntentService extends GCMBaseIntentService
{
    public GCMIntentService() {
        // The sender id handed to the base class for registration.
        super("YOUR_GCM_SENDER_ID");
    }

    @Override
    protected final void onDeletedMessages(Context context) {
        Log.i("GCMIntentService", "Received deleted messages notification");
    }

    @Override
    protected final void onMessage(Context context, Intent intent) {
        Log.i("GCMIntentService", "Received message");
        String type = intent.getExtras().getString("type");
        String content = intent.getExtras().getString("message");

        // Each type maps to a fixed id: storyline 3, story 2, broadcast 1 and anything else 0. A
        // new message of a type therefore replaces that type's earlier notification instead of
        // stacking beside it.
        int notificationId = 0;

        // create the custom or default notification
        long when = System.currentTimeMillis();

        PendingIntent pendingIntent = null;

        String title = context.getString(R.string.app_name);
        String contentTitle = title;
        // Defaults used when the type is missing or unknown: the app name as the title and the raw
        // message as the text.
        String contentText = content;

        if (type != null && !type.isEmpty()) {
            if (type.equals("storyline")) {
                notificationId = 3;

                Storyline newStoryline = new Storyline();
                try {
                    JSONObject storylineData = new JSONObject(content);
                    // A malformed message leaves the reset defaults in place, giving for instance
                    // the title "New Storyline from " with an empty author name.
                    newStoryline.parseJson(storylineData);
                } catch (Exception e) {}

                contentTitle = "New Storyline from " + newStoryline.getAuthorName();
                contentText = newStoryline.getTitle();

                Intent notifIntent = new Intent(context, StorylineActivity.class);
                notifIntent.putExtra("series_data", newStoryline);

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                // Puts the parent chain declared in the manifest for HomeActivity beneath the
                // target activity.
                stackBuilder.addParentStack(HomeActivity.class);
                stackBuilder.addNextIntent(notifIntent);

                // With request code 0 and FLAG_UPDATE_CURRENT, a later pending intent that matches
                // an existing one updates that one's extras instead of creating another.
                pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            } else if (type.equals("story")) {
                notificationId = 2;

                Story newStory = new Story();
                try {
                    JSONObject storyData = new JSONObject(content);
                    newStory.parseJson(storyData);
                } catch (Exception e) {}

                contentTitle = "New Story from " + newStory.getStorylineTitle();
                // For example, number 5 and title "T" give the text "#5 T".
                contentText = "#" + newStory.getNumber() + " " + newStory.getTitle();

                Intent notifIntent = new Intent(context, StoryActivity.class);
                notifIntent.putExtra("storyline_data", newStory);

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addParentStack(HomeActivity.class);
                stackBuilder.addNextIntent(notifIntent);

                pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            } else if (type.equals("broadcast")) {
                // No pending intent is set in this branch, so a tap falls back to the home screen
                // below.
                notificationId = 1;
                // An open home screen also shows the message as a toast.
                context.sendBroadcast(new Intent(HomeActivity.DISPLAY_MESSAGE_ACTION)
                        .setPackage(context.getPackageName()).putExtra("message", content));
            }
        }

        // Reached for broadcast messages and for missing or unknown types; the tap opens
        // HomeActivity on its own.
        if (pendingIntent == null) {
            Intent notifIntent = new Intent(context, HomeActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(notifIntent);
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        Notification notification;

        // build notification
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher);

        notificationBuilder.setContentTitle(contentTitle);
        notificationBuilder.setContentText(contentText);

        notificationBuilder.setTicker(contentText);
        notificationBuilder.setWhen(when);

        notificationBuilder.setContentIntent(pendingIntent);

        // get the NotificationManager
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The flags and defaults below are set on the built object, so they must be applied before
        // notify.
        notification = notificationBuilder.build();

        // clear the notification after it's selected
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;

        // Play notification sound
        notification.defaults |= Notification.DEFAULT_SOUND;

        // Vibrate phone
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        // show the notification
        notificationManager.notify(notificationId, notification);
    }

    @Override
    protected final boolean onRecoverableError(Context context, String errorId) {
        Log.i("GCMIntentService", "Received recoverable error: " + errorId);
        // The base class decides whether the error is retried.
        return super.onRecoverableError(context, errorId);
    }

    @Override
    public final void onError(Context context, String errorId) {
        Log.i("GCMIntentService", "Received error: " + errorId);
    }

    @Override
    protected final void onRegistered(Context context, String regId) {
        Log.i("GCMIntentService", "Device registered");
        // The registration id is only reported while Ngomik.currentUser is set; otherwise it is
        // not sent.
        if (Ngomik.currentUser != null) {
            GcmServerRegistrar.register(context, regId);
        }
    }

    @Override
    protected final void onUnregistered(Context context, String regId) {
        Log.i("GCMIntentService", "Device unregistered");
        // Unregistration is forwarded whether or not a user is set.
        GcmServerRegistrar.unregister(context, regId);
    }
}
