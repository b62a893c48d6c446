/*
 * Hooks the chat SDK client so incoming chat messages are converted, stored and broadcast, and a
 * dropped connection is reported with a toast. Each start of the service registers a new message
 * listener and a new connection listener. They are held in static fields so a later start can
 * remove the previous pair first. For each text or image message the listener fills a MessageBean,
 * saves it through DbManager and shows a system notification when the chat screen is not in the
 * foreground. It then posts all converted messages in one ChatMessageEvent. showNotification picks
 * the activity to open from the top activity and the login state.
 */
package com.zalbelor.intomoney.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.telvovan.fastloan.R;
import com.telvovan.modulebaiduai.activity.ChatActivity;
import com.telvovan.modulebaiduai.activity.onlinechart.OnlineChatActivity;
import com.telvovan.modulebaiduai.model.MessageBean;
import com.telvovan.modulebaiduai.model.event.ChatMessageEvent;
import com.telvovan.modulebaiduai.utils.DbManager;
import com.telvovan.modulebaiduai.utils.MsgUtils;
import com.zalbelor.intomoney.activity.SplashActivity;
import com.zalbelor.intomoney.activity.login.Login.LoginActivity;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.MyActivityManager;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IMService extends IntentService {
    /**
     * Static counter for notification ids, advanced in showNotification so each message gets a new
     * id and earlier notifications stay visible.
     */
    private static int notificationId = 1;
    /**
     * Static so the listener from an earlier start can be found and removed.
     */
    private static ChatManager.MessageListener messageListener;
    private static ChatClient.ConnectionListener connectionListener;

    public IMService() {
        super("IMService");
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(@Nullable final Intent intent) {
        // Only registers listeners. They stay attached to the chat client singleton after this
        // method returns.
        registerListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void registerListeners() {
        // If the chat manager is null, nothing is registered and any earlier listeners stay in
        // place.
        if (ChatClient.getInstance().chatManager() != null) {
            // Removing the old listener first keeps repeated starts from handling each message
            // twice.
            if (messageListener != null) {
                ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
            }
            messageListener = new ChatManager.MessageListener() {

                @Override
                public void onMessage(List<Message> list) {
                    LogUtil.debug("listsize = "+list.size());
                    List<MessageBean> messageBeans = new ArrayList<>();
                    for (Message message : list) {
                        MessageBean msg = new MessageBean();
                        msg.setId(message.getMsgId());
                        // A text message gets avatar 1, url 0 and the message text as its content.
                        if (message.getType() == Message.Type.TXT) {
                            EMTextMessageBody txtBody = (EMTextMessageBody)message.body();
                            msg.setName(StaticParams.tempString);
                            msg.setAvatar("1");
                            msg.setUrl("0");
                            msg.setContent(txtBody.getMessage());
                        }
                        // An image message gets empty content, the sendPicMsg marker in url and
                        // the thumbnail URL in extra. Any other type keeps only its id.
                        if (message.getType() == Message.Type.IMAGE) {
                            msg.setName(StaticParams.tempString);
                            msg.setAvatar("1");
                            msg.setContent("");
                            msg.setUrl("sendPicMsg");
                            EMImageMessageBody imgBody =  (EMImageMessageBody)message.getBody();
                            msg.setExtra(imgBody.getThumbnailUrl());
                        }
                        //通知notification
                        if(!MsgUtils.isChatForeground){
                            // Runs for each message, so a batch of three arriving while the chat
                            // is in the background posts three notifications.
                            showNotification(message);
                        }
                        messageBeans.add(msg);
                        // Each message is saved as soon as it is converted, before the single
                        // event below.
                        DbManager.getInstance().saveArtificialMessage(msg);
                    }
                    // One event per batch carries the whole converted list, including beans of
                    // types that were left unfilled.
                    EventBus.getDefault().post(new ChatMessageEvent(messageBeans));
                }

                @Override
                public void onCmdMessage(List<Message> list) {

                }

                @Override
                public void onMessageStatusUpdate() {

                }

                @Override
                public void onMessageSent() {

                }
            };
            ChatClient.getInstance().chatManager().addMessageListener(messageListener);
            if (connectionListener != null) {
                ChatClient.getInstance().removeConnectionListener(connectionListener);
            }
            connectionListener = new ChatClient.ConnectionListener() {
                @Override
                public void onConnected() {
                    // 当连入IM服务器时会收到此回调
                }

                @Override
                public void onDisconnected(int error) {
                    // Toast shown on disconnect, telling the user they went offline.
                    Toast.makeText(IMService.this, "哎呀，您掉线了，快去撩小微吧~", Toast.LENGTH_SHORT).show();
                }
            };
            ChatClient.getInstance().addConnectionListener(connectionListener);
        }
    }
    /**
     * @param message  消息
     */
    private void showNotification(Message message) {
        notificationId++;
        Notification.Builder builder = new Notification.Builder(this);
        Intent intent = new Intent();
        // The tap target depends on the top activity: with none tracked, the splash screen opens.
        Class activityClass = MyActivityManager.getInstance().getTopActivityClass();
        if(activityClass == null){
            intent.setClass(this,SplashActivity.class);
        }else {
            //在线客服
            if(StaticParams.isLogin == false){
                intent.setClass(this,LoginActivity.class);
            }else {

                // When logged in, the chat screen or any other top activity routes to the online
                // chat. If the online chat is already on top, the intent gets no class.
                if(activityClass == ChatActivity.class){
                    intent.setClass(this,OnlineChatActivity.class);
                }else if(activityClass == OnlineChatActivity.class){
                }else {
                    intent.setClass(this,OnlineChatActivity.class);
                }
            }
        }
        if(message.getType() == Message.Type.TXT){
            builder.setContentText(((EMTextMessageBody)message.body()).getMessage());
        }
        if(message.getType() == Message.Type.IMAGE){
            builder.setContentText("[图片]");
        }
        //自定义铃声
        Uri path = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.chat);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent for the same
        // target instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.mipmap.ic_launcher);//设置图标
        builder.setTicker("云闪贷");
        builder.setContentTitle("云闪贷");
        builder.setSound(path);//自定义铃声
        builder.setDefaults(Notification.DEFAULT_ALL);
        // Auto-cancel is set on the builder here and again on the built flags, so tapping removes
        // the notification.
        builder.setAutoCancel(true);
        Notification notification = builder.getNotification();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        manager.notify(notificationId++,notification);
    }

}
