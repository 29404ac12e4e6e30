/*
 * Links this device's push alias to the cached user name and installs one process-wide receiver
 * for custom push messages. The receiver parses each message as JSON, picks a handler by its
 * "type", converts "data" into a bean and posts it on the default EventBus. Accepted location
 * replies are also appended to Constants.agreeMsgList.
 */
package com.brivinor.location.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.brivinor.location.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.solneto.xbqcore.bean.AskFriendLocationEvent;
import com.solneto.xbqcore.bean.FriendAddEvent;
import com.solneto.xbqcore.bean.JPushBean;
import com.solneto.xbqcore.bean.ReplyAskForFriendLocationMsg;
import com.solneto.xbqcore.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * Binds the push alias to the logged-in user and turns custom push messages into EventBus events.
 * A message is one JSON string: {"type":"friend_request"|"ask_location"|"reply_location","data":{...}}.
 */
public class MyJpushManager {

    private static final String TAG = "MyJpushManager";
    public static final String TYPE_FRIEND_REQUEST = "friend_request";
    public static final String TYPE_ASK_LOCATION = "ask_location";
    public static final String TYPE_REPLY_LOCATION = "reply_location";

    /**
     * The sequence number sent with each alias request, incremented before every call so
     * successive requests carry distinct numbers (1, 2, 3 and so on); it is guarded by the
     * synchronized method.
     */
    private static int sequence = 0;
    /**
     * Null until the first registration. Being static, it makes later calls skip re-registering.
     */
    private static MessageReceiver receiver;

    /**
     * Sets the alias on every call (the user may have changed); the receiver is registered once
     * per process on the application context.
     */
    public static synchronized void registerJpushManager(Context context) {
        String userName = CacheUtils.getUserPassword().getUserName();
        JPushInterface.setAlias(context, ++sequence, userName);

        if (receiver == null) {
            receiver = new MessageReceiver();
            IntentFilter filter = new IntentFilter(JPushInterface.ACTION_MESSAGE_RECEIVED);
            // Registering on the application context keeps the receiver alive after the calling
            // screen is gone, for the rest of the process.
            Context appContext = context.getApplicationContext();
            // The registerReceiver overload with an export flag exists only from API 33.
            // RECEIVER_EXPORTED lets broadcasts from outside this app reach the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                appContext.registerReceiver(receiver, filter);
            }
        }
    }

    private static class MessageReceiver extends BroadcastReceiver {
        private final Gson gson = new Gson();

        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            // A missing or empty payload is dropped before parsing.
            if (TextUtils.isEmpty(message)) {
                return;
            }
            try {
                // Input that is not a JSON object throws IllegalStateException, and a missing
                // "type" makes json.get return null. Both are caught below. For example,
                // {"type":"ask_location","data":{...}} posts AskFriendLocationEvent(msg, false).
                JsonObject json = JsonParser.parseString(message).getAsJsonObject();
                String type = json.get("type").getAsString();
                JsonElement data = json.get("data");
                switch (type) {
                    case TYPE_FRIEND_REQUEST: {
                        JPushBean jPushBean = gson.fromJson(data, JPushBean.class);
                        EventBus.getDefault().post(new FriendAddEvent(jPushBean));
                        break;
                    }
                    case TYPE_ASK_LOCATION: {
                        ReplyAskForFriendLocationMsg msg = gson.fromJson(data, ReplyAskForFriendLocationMsg.class);
                        // false marks an incoming request for this user's location; the reply
                        // branch posts true.
                        EventBus.getDefault().post(new AskFriendLocationEvent(msg, false));
                        break;
                    }
                    case TYPE_REPLY_LOCATION: {
                        // A missing "data" field gives a null msg here, and its getAgreement call
                        // then throws the NullPointerException caught below.
                        ReplyAskForFriendLocationMsg msg = gson.fromJson(data, ReplyAskForFriendLocationMsg.class);
                        // An agreed reply is kept so a later tap on that friend opens the location.
                        if (Boolean.TRUE.equals(msg.getAgreement())) {
                            Constants.agreeMsgList.add(msg);
                        }
                        EventBus.getDefault().post(new AskFriendLocationEvent(msg, true));
                        break;
                    }
                    // Unknown types are ignored without logging.
                    default:
                        break;
                }
            } catch (JsonParseException | IllegalStateException | NullPointerException e) {
                // A bad message is logged with its raw text and dropped; the receiver keeps
                // handling later ones.
                Log.e(TAG, "bad push message: " + message, e);
            }
        }
    }
}
