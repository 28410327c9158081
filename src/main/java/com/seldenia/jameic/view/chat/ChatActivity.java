/*
 * Runs one chat conversation. onCreate opens the TIM conversation named by the intent extras,
 * restores a text draft, loads history into the ChatAdapter and subscribes messageObserver to
 * MessageEvent, and onDestroy unsubscribes it. Outgoing text, voice, image and video messages all
 * pass through sendMessage, which lists the message first and redraws the list when the send
 * callback returns. Voice is recorded with the MediaRecorder held in recorder: it starts when the
 * talk button is pressed and ends in stopRecord. onPause also calls stopRecord, so a recording
 * still in progress is dropped when the screen pauses. Image and video picks come back through
 * onActivityResult, matched by the REQUEST_ constants.
 */
package com.seldenia.jameic.view.chat;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.chat.ImageMessage;
import com.seldenia.jameic.bean.chat.Message;
import com.seldenia.jameic.bean.chat.TextMessage;
import com.seldenia.jameic.bean.chat.VideoMessage;
import com.seldenia.jameic.bean.chat.VoiceMessage;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.chat.FileUtil;
import com.seldenia.jameic.util.chat.MessageFactory;
import com.seldenia.jameic.util.chat.event.MessageEvent;
import com.seldenia.jameic.view.adapter.chat.ChatAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.diary.richtext.utils.UriUtil;
import com.seldenia.jameic.view.image.ImageSelectActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.chat.VoiceSendingView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * @描述 聊天：与 "id" 的会话（"type" 会话类型，默认单聊；"name" 标题，没有时显示 id）。
 * 发文字、图片、语音、视频，收到本会话的新消息即显示并记为已读，未发的文字存为草稿
 */
public class ChatActivity extends BaseActivity {
    /**
     * REQUEST_IMAGE and REQUEST_VIDEO are matched in onActivityResult; REQUEST_RECORD is the code
     * passed to requestPermission for the microphone.
     */
    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_VIDEO = 2;
    private static final int REQUEST_RECORD = 3;
    // 打开时载入的历史消息条数
    private static final int HISTORY_COUNT = 50;

    /**
     * These view fields are filled by ChatActivity$$ViewBinder when ButterKnife.bind runs in
     * onCreate, so they are usable only after that call.
     */
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.chat_list)
    ListView mListView;
    @Bind(R.id.chat_input)
    EditText mInput;
    @Bind(R.id.chat_btn_voice)
    Button mBtnVoice;
    @Bind(R.id.chat_btn_talk)
    Button mBtnTalk;
    @Bind(R.id.chat_btn_send)
    Button mBtnSend;
    @Bind(R.id.chat_voice_sending)
    VoiceSendingView mVoiceSending;

    /**
     * Set once in onCreate and used by every send, draft and read-mark call; messageObserver also
     * compares incoming messages against its type and peer.
     */
    private TIMConversation conversation;
    private ChatAdapter adapter;
    /**
     * recorder is non-null only while a recording is running. startRecord sets it, and stopRecord
     * or a failed start clears it. The touch listener checks it before updating the recording
     * view.
     */
    private MediaRecorder recorder;
    /**
     * voicePath is the temp file the recorder writes and the file sent as the voice message.
     */
    private String voicePath;
    /**
     * voiceStart is the wall-clock start time in milliseconds; stopRecord uses it to work out the
     * length.
     */
    private long voiceStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // peer serves both as the conversation id and as the title when no name is given.
        String peer = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        TIMConversationType type = (TIMConversationType) getIntent().getSerializableExtra("type");
        mActionBar.setActionBarTitle(TextUtils.isEmpty(name) ? peer : name);
        // A missing "type" extra falls back to C2C, the one-to-one conversation type.
        conversation = TIMManager.getInstance().getConversation(type == null ? TIMConversationType.C2C : type, peer);
        adapter = new ChatAdapter(this);
        mListView.setAdapter(adapter);
        // The talk button works by touch rather than click, so that holding it records and
        // releasing it sends.
        mBtnTalk.setOnTouchListener(talkListener);
        // 上次没发出的文字
        if (conversation.hasDraft()) {
            // The draft is wrapped in a TextMessage only to get its text back as a summary for the
            // input box.
            mInput.setText(new TextMessage(conversation.getDraft()).getSummary());
        }
        // History loads asynchronously; the list stays empty until the callback fills it.
        loadMessages();
        // 注册新消息通知
        MessageEvent.getInstance().addObserver(messageObserver);
    }

    /**
     * 载入最近的消息，旧的在上，并记为已读
     */
    private void loadMessages() {
        conversation.getMessage(HISTORY_COUNT, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                showToastMsg(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                List<Message> messages = new ArrayList<>();
                for (TIMMessage item : list) {
                    // MessageFactory can return null for a message it cannot convert; such
                    // messages are skipped.
                    Message message = MessageFactory.getMessage(item);
                    if (message != null) {
                        // Inserting each message at index 0 reverses the returned order; for
                        // example, a returned [c, b, a] ends up as [a, b, c].
                        messages.add(0, message);
                    }
                }
                adapter.setList(messages);
                // The conversation is marked read only after the history has been handed to the
                // adapter.
                conversation.setReadMessage();
            }
        });
    }

    /**
     * 先列出（显示发送中），发送结果回来后刷新状态
     */
    private void sendMessage(Message message) {
        // The message is listed before the send completes. Both callbacks only redraw the list and
        // never replace or remove the entry.
        adapter.addList(Collections.singletonList(message));
        conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                adapter.notifyDataSetChanged();
                showToastMsg(getString(R.string.chat_send_failed));
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 新消息通知观察者：只收本会话的
     */
    Observer messageObserver = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            TIMMessage item = (TIMMessage) data;
            // Only messages from this conversation pass: the type must match and the peer must be
            // equal. A message with no conversation is dropped too.
            if (item.getConversation() == null || item.getConversation().getType() != conversation.getType()
                    || !conversation.getPeer().equals(item.getConversation().getPeer())) {
                return;
            }
            Message message = MessageFactory.getMessage(item);
            if (message != null) {
                adapter.addList(Collections.singletonList(message));
            }
            // This runs even when the factory returned null, so a message that cannot be converted
            // still counts as read.
            conversation.setReadMessage();
        }
    };

    @OnClick({R.id.chat_btn_send, R.id.chat_btn_voice, R.id.chat_btn_image, R.id.chat_btn_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_btn_send:
                String text = mInput.getText().toString();
                // Whitespace-only text is not sent, but other text is sent untrimmed; for example,
                // "  hi " goes out with its spaces. The input is cleared only after a send.
                if (!TextUtils.isEmpty(text.trim())) {
                    sendMessage(new TextMessage(text));
                    mInput.setText("");
                }
                break;
            case R.id.chat_btn_voice:
                // The voice button toggles. While the talk button shows, a tap returns to the
                // keyboard without any permission check. Otherwise RECORD_AUDIO is requested
                // first: the first Runnable shows the talk button and the second shows the denied
                // toast.
                if (mBtnTalk.getVisibility() == View.VISIBLE) {
                    showTalk(false);
                } else {
                    requestPermission(REQUEST_RECORD, new String[]{Manifest.permission.RECORD_AUDIO}, "android:record_audio", new Runnable() {
                        @Override
                        public void run() {
                            showTalk(true);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            showToastMsg(getString(R.string.chat_record_denied));
                        }
                    });
                }
                break;
            case R.id.chat_btn_image:
                // 选择器把图片写到缓存目录，大图界面从那里读
                Bundle bundle = new Bundle();
                // The picker gets a new timestamped jpg path in the cache directory.
                // onActivityResult later reads the "image-path" extra from the result.
                bundle.putString("image-path", FileUtil.getCacheFilePath("IMG_" + System.currentTimeMillis() + ".jpg"));
                ActivityUtil.nextBottom(this, ImageSelectActivity.class, bundle, REQUEST_IMAGE);
                break;
            case R.id.chat_btn_video:
                // ACTION_GET_CONTENT lets any app that offers video return a Uri, which
                // onActivityResult turns into a file path with UriUtil.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                startActivityForResult(intent, REQUEST_VIDEO);
                break;
        }
    }

    /**
     * 在“按住说话”和文字输入之间切换
     */
    private void showTalk(boolean talk) {
        // Talk mode hides the input box and the send button, and the voice button's label switches
        // to offer the way back.
        mBtnTalk.setVisibility(talk ? View.VISIBLE : View.GONE);
        mInput.setVisibility(talk ? View.GONE : View.VISIBLE);
        mBtnSend.setVisibility(talk ? View.GONE : View.VISIBLE);
        mBtnVoice.setText(talk ? R.string.chat_keyboard : R.string.chat_voice);
    }

    /**
     * 按下开始录音，松开发送，手指移出按钮后松开则取消
     */
    View.OnTouchListener talkListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the vertical position decides whether the finger is inside, so a finger slid
            // sideways off the button still counts as inside.
            boolean inside = event.getY() >= 0 && event.getY() <= v.getHeight();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRecord();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // When the start failed, recorder is null and MOVE events change nothing.
                    if (recorder != null) {
                        if (inside) {
                            mVoiceSending.showRecording();
                        } else {
                            mVoiceSending.showCancel();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Releasing outside the button cancels the recording, and ACTION_CANCEL always
                    // discards it.
                    stopRecord(inside);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    stopRecord(false);
                    break;
            }
            // Returning true consumes the gesture, so this listener receives the MOVE and UP
            // events of the same press.
            return true;
        }
    };

    private void startRecord() {
        try {
            // Each recording writes to a new temp file; voicePath keeps that path for the message
            // sent on release.
            voicePath = FileUtil.getTempFile(FileUtil.FileType.AUDIO).getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // The output is 3GPP with AMR narrowband audio. The order of calls (source, format,
            // encoder, file, prepare, start) is the order MediaRecorder requires.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voicePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            showToastMsg(getString(R.string.chat_record_failed));
            return;
        }
        // Timing and the recording view begin only after start() has succeeded.
        voiceStart = System.currentTimeMillis();
        mVoiceSending.setVisibility(View.VISIBLE);
        mVoiceSending.showRecording();
    }

    /**
     * 停止录音，send 为 true 且不短于 1 秒时发出语音消息
     */
    private void stopRecord(boolean send) {
        if (recorder == null) {
            return;
        }
        mVoiceSending.release();
        mVoiceSending.setVisibility(View.GONE);
        // The length is in whole seconds, truncated: 1999 ms gives 1, and 999 ms gives 0, which is
        // rejected below as too short.
        long seconds = (System.currentTimeMillis() - voiceStart) / 1000;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 什么也没录下时 stop 会抛出
            send = false;
        }
        // The recorder is released and cleared whether or not stop succeeded, so the stopRecord
        // call in onPause returns at once afterwards.
        recorder.release();
        recorder = null;
        if (!send) {
            return;
        }
        if (seconds < 1) {
            showToastMsg(getString(R.string.chat_voice_short));
            return;
        }
        sendMessage(new VoiceMessage(seconds, voicePath));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, is ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_IMAGE) {
            sendMessage(new ImageMessage(data.getStringExtra("image-path")));
        } else if (requestCode == REQUEST_VIDEO) {
            // UriUtil returns null or empty for a Uri it cannot map, and that case is reported as
            // file not found.
            String path = UriUtil.getPath(this, data.getData());
            if (TextUtils.isEmpty(path)) {
                showToastMsg(getString(R.string.file_not_found));
            } else {
                sendMessage(new VideoMessage(path));
            }
        }
    }

    /**
     * 输入框里没发的文字存为草稿，会话列表显示它；空了就删掉草稿
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Any non-empty text, even text that is only spaces, is saved as a draft. An empty box
        // clears the draft by passing null.
        String text = mInput.getText().toString();
        if (TextUtils.isEmpty(text)) {
            conversation.setDraft(null);
        } else {
            TIMMessageDraft draft = new TIMMessageDraft();
            TIMTextElem elem = new TIMTextElem();
            elem.setText(text);
            draft.addElem(elem);
            conversation.setDraft(draft);
        }
        // A recording still running when the screen pauses is discarded, not sent.
        stopRecord(false);
    }

    @Override
    protected void onDestroy() {
        // Without this, MessageEvent would keep the observer, and through it this activity and its
        // adapter, after the screen is destroyed.
        MessageEvent.getInstance().deleteObserver(messageObserver);
        super.onDestroy();
    }
}
