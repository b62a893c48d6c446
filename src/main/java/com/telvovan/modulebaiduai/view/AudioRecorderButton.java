/*
 * Turns a press-and-hold button into a speech recognition session with the Baidu speech SDK.
 * Pressing starts the engine with parameters from setApi, dragging beyond the button switches the
 * label to a cancel prompt, and releasing either stops or cancels recognition depending on that
 * label. Start and end notifications reach the RecorderListener through a Handler, while the final
 * recognized text arrives through onEvent and goes to the listener's complete callback. The fields
 * state, recording and started together track one press from down to up or cancel.
 */
package com.telvovan.modulebaiduai.view;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.telvovan.modulebaiduai.R;
import com.telvovan.modulebaiduai.model.RecorderListener;
import com.telvovan.modulebaiduai.recognization.CommonRecogParams;
import com.telvovan.modulebaiduai.recognization.RecogResult;
import com.tortevex.corelib.utils.ToolUtils;

import java.util.Map;

import org.json.JSONObject;

public class AudioRecorderButton extends AppCompatButton implements EventListener {
    private static final int STATE_NORMAL = 1;//初始状态
    private static final int STATE_RECORDING = 2;//录音状态
    private static final int STATE_WANT_CANCEL = 3;//想要取消

    private static final int CANCEL_OFFSET = 50;//取消偏移量

    /**
     * Must be set through setApi before the first press, because startRecording calls fetchParams
     * on it directly.
     */
    private CommonRecogParams recogParams;// 识别设置参数

    private int state = STATE_NORMAL;

    private boolean recording = false; //是否处于录音

    private float volume; // 音量

    private static final int MSG_START_RECORDER = 0x110;

    private static final int MSG_END_RECORDER = 0x112;

    private static final int MSG_ERROR_RECORDER = 0x113;

    private RecorderListener listener;// 录音监听
    /**
     * Set only when the start message is handled, so ACTION_UP uses it to tell whether a session
     * began; after a denied permission it stays false.
     */
    private boolean started;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化识别引擎
        eventManager = EventManagerFactory.create(context, "asr");
        // One engine per button, created for the asr service; registering here routes all of its
        // events to onEvent.
        eventManager.registerListener(this);
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        // Only asr.partial is acted on; partial results are logged, and only a final one supplies
        // text.
        if (name.equals("asr.ready")) {
            // 引擎准备就绪，可以开始说话
        } else if (name.equals("asr.begin")) {
            // 检测到开始说话
        } else if (name.equals("asr.end")) {
            // 检测到说话结束
        } else if (name.equals("asr.partial")) {
            // 识别结果，最终结果也通过"asr.partial"事件返回
            RecogResult recogResult = RecogResult.parseJson(params);
            String[] results_recognition = recogResult.getResultsRecognition();
            if (recogResult.isFinalResult()) {
                // Takes the first recognition candidate as the answer and keeps it in resultText
                // before notifying the listener.
                resultText = results_recognition[0];
                if (listener != null)
                    listener.complete(resultText);
                Log.i("tag", "result = " + resultText);
            }

            Log.i("tag", "param = " + params);
        }
    }

    private EventManager eventManager;
    private String resultText;

    public void setRecorderListener(RecorderListener listener) {
        this.listener = listener;
    }

    /**
     * 录音监听
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the looper of the thread that built the view, so the recording flags are set
            // one message after the touch that posted it, not during it.
            switch (msg.what) {
                case MSG_START_RECORDER:
                    if (listener != null)
                        listener.startRecorder();
                    recording = true;
                    started = true;
                    break;
                case MSG_END_RECORDER:
                    if (listener != null)
                        listener.endRecorder();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Without microphone permission a dialog is shown and no session starts; started
                // stays false, so the later ACTION_UP only resets the state.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) !=
                        PackageManager.PERMISSION_GRANTED) {// 检查是否有录音权限;
                    ToolUtils.showPermissionDialog(getContext(), "麦克风");
                    break;
                }
                /**
                 * 手指首次触碰到屏幕时
                 * */
                resultText = "";
                changeState(STATE_RECORDING);// 改变录音状态
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves that arrive before the start message is handled, or after a denied press,
                // leave the label unchanged.
                if (!recording) return super.onTouchEvent(event);
                if (isOutOfBounds(x, y)) {//判断手指滑出按钮的偏移量
                    changeState(STATE_WANT_CANCEL);
                } else {
                    changeState(STATE_RECORDING);
                }

                break;
            case MotionEvent.ACTION_UP:
                /**
                 * 根据手指所处的位置判断是否取消当前的录音
                 * 1.正常录制结束
                 * 2.取消录制
                 * */
                if (started) {
                    // stopRecording reads the label before resetState returns it to normal, so
                    // this order decides between stop and cancel.
                    stopRecording();
                } else {
                    resetState();
                    return super.onTouchEvent(event);
                }
                resetState();
                break;
            case MotionEvent.ACTION_CANCEL:
                // 手势被系统或父布局取消时，取消识别
                if (started) {
                    // Here the engine is always cancelled rather than stopped, whatever the
                    // finger's position.
                    handler.sendEmptyMessage(MSG_END_RECORDER);
                    eventManager.send("asr.cancel", null, null, 0, 0);
                }
                resetState();
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 设置百度识别参数
     */
    public void setApi(CommonRecogParams recogParams) {
        this.recogParams = recogParams;
    }

    /**
     * 开始录音识别
     */
    private void startRecording() {
        handler.sendEmptyMessage(MSG_START_RECORDER);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Parameters are read from the default SharedPreferences on every press, so changed
        // settings apply to the next session; they are sent as JSON with asr.start.
        Map<String, Object> params = recogParams.fetchParams(sp);
        String json = new JSONObject(params).toString();
        eventManager.send("asr.start", json, null, 0, 0);
    }

    /**
     * 结束录音，处于取消状态时取消识别
     */
    private void stopRecording() {
        handler.sendEmptyMessage(MSG_END_RECORDER);
        // Compares the visible label with the want-cancel string, so whatever changeState last set
        // decides between asr.cancel and asr.stop.
        if (getText().toString().equals(getContext().getString(R.string.str_recorder_want_cancel))) {
            eventManager.send("asr.cancel", null, null, 0, 0);
        } else {
            eventManager.send("asr.stop", null, null, 0, 0);
        }
    }

    /**
     * 判断手指滑出按钮的偏移量，true:取消录音，false:录音中
     * @return true:取消录音，false:录音中
     */
    private boolean isOutOfBounds(int x, int y) {
        // Sideways any x outside 0 to the width counts, but vertically the finger may stray 50
        // pixels above or below; with height 100, y = -40 stays recording while y = -60 or y = 151
        // asks to cancel.
        return x < 0 || x > getWidth() || y < -CANCEL_OFFSET || y > getHeight() +
                CANCEL_OFFSET;
    }

    private void resetState() {
        recording = false;
        volume = 0.0f;
        started = false;
        changeState(STATE_NORMAL);
    }

    private void changeState(int state) {
        // setText runs only on a real change, so repeated ACTION_MOVE events in the same zone do
        // not touch the label.
        if (this.state != state) {
            this.state = state;
            switch (state) {
                case STATE_NORMAL:
                    setText(R.string.str_recorder_normal);
                    break;
                case STATE_RECORDING:
                    setText(R.string.str_recorder_recording);
                    break;
                case STATE_WANT_CANCEL:
                    setText(R.string.str_recorder_want_cancel);
                    break;
                default:
                    break;
            }
        }
    }
}
