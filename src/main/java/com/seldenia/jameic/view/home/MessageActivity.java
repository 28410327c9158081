/*
 * Shows two lists on one pull-to-refresh screen: message groups fetched over HTTP and recent IM
 * conversations read from TIMManager. onCreate and onResume call loginIm when the current user's
 * TIM identifier is set but is not the logged-in user; otherwise onResume reloads conversations
 * directly. loadConversations also runs on pull-to-refresh, on new-message observer updates and on
 * login EventBus events. It refills the shared conversations list, hands it to the adapter and
 * requests profiles, which profileCallback attaches by peer id. The adapter is given handler,
 * whose messages delete or open a conversation by index.
 */
package com.seldenia.jameic.view.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.MessageType;
import com.seldenia.jameic.bean.MessageTypeGoup;
import com.seldenia.jameic.bean.chat.Conversation;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.MessageCenterTask;
import com.seldenia.jameic.http.task.MessageReadTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.util.chat.ChatUtil;
import com.seldenia.jameic.util.chat.event.MessageEvent;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.adapter.MessageTypeAdapter;
import com.seldenia.jameic.view.adapter.chat.CoversationListAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.chat.ChatActivity;
import com.seldenia.jameic.view.chat.MessageListActivity;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshBase;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 *
 * @描述 消息
 */
public class MessageActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_scrollview)
    PullToRefreshScrollView mScrollview;
    @Bind(R.id.m_lv_message)
    MyListView mListMessage;
    @Bind(R.id.m_lv_conversation)
    MyListView mListView;

    /**
     * Peer ids of the listed conversations, in the same order. Created together with conversations
     * on the first load and cleared on each reload.
     */
    private List<String> peerIds;
    private CoversationListAdapter conversationAdapter;
    private MessageTypeAdapter messageTypeAdapter;
    /**
     * Shared with the adapter through setList and with profileCallback. loadConversations clears
     * and refills this same instance rather than replacing it.
     */
    private List<Conversation> conversations; // 会话列表

    private void initTitle() {
        mActionBar.setActionBarTitle("消息");
    }

    /**
     *  跳转到聊天会话界面
     */
    private void openChat(TIMConversation conversation) {
        Bundle bundle = new Bundle();
        bundle.putString("id", conversation.getPeer());
        bundle.putSerializable("type", conversation.getType());
        ActivityUtil.next(this, ChatActivity.class, bundle, -1);
    }


    private void initViews() {
        conversationAdapter = new CoversationListAdapter(this, handler);
        mListView.setAdapter(conversationAdapter);
        mListView.setHeaderDividersEnabled(false);

        messageTypeAdapter = new MessageTypeAdapter(this);
        mListMessage.setAdapter(messageTypeAdapter);

        // A pull reloads conversations only when TIMManager's login user equals the current user's
        // TIM identifier. Message groups are refetched on every pull, and both requests call
        // onRefreshComplete.
        mScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (!TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser()
                        .getTimIdentifier())
                        && MyApplication.getInstance().getCurrentUser()
                        .getTimIdentifier()
                        .equals(TIMManager.getInstance().getLoginUser())){
                    loadConversations();
                }
                httpRequestGetMessage();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 carries the row index for both actions: what 0 deletes and what 1 opens a chat,
            // and other codes are ignored.
            int location = msg.arg1;
            switch (msg.what) {
                case 0:
                    // 删除该会话
                    Conversation coversation = conversations.get(location);
                    if (coversation != null) {
                        // The adapter row is removed only if the IM library reports the
                        // conversation and its local messages as deleted; a failed delete leaves
                        // the list unchanged.
                        boolean isDeleted = delConversation(coversation.getConversation().getType(),coversation.getConversation().getPeer());
                        if (isDeleted) {
                            conversationAdapter.removeItem(location);
                        }
                    }
                    break;
                case 1:
                    // 单条消息点击-会话界面
                    TIMConversation timConversation = conversationAdapter.getList().get(location).getConversation();
                    openChat(timConversation);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 删除会话
     */
    public boolean delConversation(TIMConversationType type,String id){
        // Returns the library's success flag for removing both the conversation and its locally
        // stored messages.
        return TIMManager.getInstance().deleteConversationAndLocalMsgs(type,id);
    }

    /**
     * 加载最近会话信息
     */
    private void loadConversations() {
        if(conversations == null){
            conversations = new ArrayList<Conversation>();
            peerIds = new ArrayList<String>();
        }
        conversations.clear();
        peerIds.clear();
        List<TIMConversation> list = TIMManager.getInstance()
                .getConversionList();
        if (list != null && list.size() > 0) {
            for (TIMConversation l : list) {
                // Conversations with an empty peer are skipped, so they get no row and no profile
                // request.
                if (!TextUtils.isEmpty(l.getPeer())){
                    Conversation conversation = new Conversation();
                    conversation.setConversation(l);
                    conversations.add(conversation);
                    peerIds.add(l.getPeer());
                }
            }
            // Profiles are requested only when at least one conversation came back. The adapter is
            // updated below without waiting for the reply.
            ChatUtil.getProfile(peerIds, profileCallback);
        }
        // The list returned by TIMManager is cleared once its entries have been wrapped in
        // Conversation objects.
        if (list != null) {
            list.clear();
        }
        // Rows show at once, before any profile arrives, and onRefreshComplete ends any pull in
        // progress.
        conversationAdapter.setList(conversations);
        mScrollview.onRefreshComplete();
    }

    /**
     * 刷新成功时，加载头像及昵称
     */
    TIMValueCallBack<List<TIMUserProfile>> profileCallback = new TIMValueCallBack() {
        @Override
        public void onError(int i, String s) {
        }

        @Override
        public void onSuccess(Object o) {
            List<TIMUserProfile> profileList = (List<TIMUserProfile>)o;
            for (TIMUserProfile profile:profileList){
                for (Conversation temp:conversations){
                    if(temp.getConversation().getPeer().equals(profile.getIdentifier())){
                        temp.setUserProfile(profile);
                        break;
                    }
                }
            }
            conversationAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 登录IM
     */
    private void loginIm() {
        // Logs in with the stored identifier and signature. On success it loads conversations and
        // sets up push; on failure it only writes a log line and the list stays as it was.
        HttpUtil.httpReqeustTlsLogin(MyApplication.getInstance().getCurrentUser()
                .getTimIdentifier(), MyApplication.getInstance().getCurrentUser()
                .getTimSig(), new TIMCallBack() {
            @Override
            public void onSuccess() {
                LogUtil.e("云通讯IM登录成功!");
                loadConversations();
                MyApplication.getInstance().initImPush();
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.e("云通讯IM登录失败. code: " + code + " errmsg: " + desc);
            }
        });
    }

    @OnItemClick(R.id.m_lv_message)
    void OnItemClickMsg(int position) {
        // Returns early when Util.isFastDoubleClick reports a repeated tap, so the list screen is
        // not opened twice.
        if (Util.isFastDoubleClick()) {
            return;
        }
        MessageType type=messageTypeAdapter.getList().get(position);
        // The read request is sent before navigating, and the navigation does not depend on its
        // outcome.
        httpRequestReadMessage(type.getId());
        Bundle bundle=new Bundle();
        bundle.putString("id",type.getId());
        bundle.putString("title",type.getName());
        ActivityUtil.next(MessageActivity.this,MessageListActivity.class,bundle
                ,-1);
    }
    /**
     * 消息分组
     */
    public void httpRequestGetMessage(){

        MessageCenterTask task=new MessageCenterTask(this);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                // Hands the group list from the response to the message-type adapter; a failure
                // shows the server message as a toast.
                MessageTypeGoup group=(MessageTypeGoup)content;
                messageTypeAdapter.setList(group.getResult());
            }

            @Override
            public void onFailure(int code, String msg) {
                showToastMsg(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mScrollview.onRefreshComplete();
            }
        });
        task.send();
    }
    /**
     * 消息阅读
     */
    public void httpRequestReadMessage(String id){
        MessageReadTask task=new MessageReadTask(this,id);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                String str=(String)content;
            }

            @Override
            public void onFailure(int code, String msg) {

            }

        });
        task.send();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);
        initTitle();
        initViews();
        // 注册新消息通知
        MessageEvent.getInstance().addObserver(messageObserver);
        //注册EventBus
        EventBus.getDefault().register(this);

        // Login is attempted only when a TIM identifier exists and differs from TIMManager's login
        // user; a session already logged in as this user is reused.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser()
                .getTimIdentifier())
                && !MyApplication.getInstance().getCurrentUser()
                .getTimIdentifier()
                .equals(TIMManager.getInstance().getLoginUser())){
            loginIm();
        }

        // With no uid the user is sent to LoginActivity. The observer and EventBus registrations
        // above stay in place until onDestroy.
        if(TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())){
            ActivityUtil.next(MessageActivity.this,LoginActivity.class,true);
        }
    }

    /**
     * 消息通知观察者
     */
    Observer messageObserver = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            loadConversations();
        }
    };




    @Override
    protected void onDestroy() {
        // Unregistering before super pairs with the registrations in onCreate, so neither
        // MessageEvent nor EventBus keeps calling this activity after it is destroyed.
        MessageEvent.getInstance().deleteObserver(messageObserver);
        //反注册EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * EventBus calls this on the main thread for each posted EventMessage. login_sucess and
     * login_out both reload conversations, and any other type is ignored.
     */
    public void onEventMainThread(EventMessage message) {
        if (message.getType().equals("login_sucess")) {
            loadConversations();
        }else if (message.getType().equals("login_out")) {
            loadConversations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same login check as onCreate. When no login is needed, conversations are
        // reloaded directly, and message groups are fetched on every resume.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser()
                .getTimIdentifier())
                && !MyApplication.getInstance().getCurrentUser()
                .getTimIdentifier()
                .equals(TIMManager.getInstance().getLoginUser())){
            loginIm();
        }else {
            loadConversations();
        }
        httpRequestGetMessage();
    }
}
