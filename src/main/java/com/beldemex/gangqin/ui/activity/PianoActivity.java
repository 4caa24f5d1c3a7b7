/*
 * Hosts a full-screen piano screen: touches on the play view become MIDI note-on and note-off
 * messages sent to the shared MidiDriver, while an overview strip and zoom buttons choose which
 * part of the keyboard the play view shows. The selected position and zoom level live in this
 * activity, and updateViews pushes both to the two views, so every zoom change goes through it.
 * The driver is started in onResume and stopped in onPause, and each start leads to onMidiStart,
 * which selects program 0. A record button toggles an AudioRecorder once the microphone permission
 * is granted, asking for a file name when stopping.
 */
package com.beldemex.gangqin.ui.activity;

import audio.AudioRecorder;

import app.databinding.PianoActivityBinding;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.base.lzy.BaseActivity;
import com.beldemex.gangqin.ui.fragment.beat.PermissionDescriptionPopup;
import com.beldemex.gangqin.utils.helper.UserPrefs;
import com.beldemex.gangqin.widget.lzy.PianoOverviewView;
import com.beldemex.gangqin.widget.lzy.PianoPlayView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import java.util.List;

import org.billthefarmer.mididriver.MidiDriver;

/**
 * Registers itself as the driver's start listener so it can set the instrument each time the
 * synthesizer starts.
 */
public class PianoActivity extends BaseActivity implements MidiDriver.OnMidiStartListener {
    private MidiDriver midiDriver;
    private PianoOverviewView overviewView;
    private PianoPlayView playView;
    /**
     * Replaced by whatever value the overview reports, so later zoom changes redraw around the
     * last chosen spot.
     */
    private float selectedPosition = 0.3f;
    /**
     * Starts at MAX_ZOOM, so only zooming out changes anything at first: 4.0 / 1.2 gives about
     * 3.33.
     */
    private float zoomLevel = 4.0f;
    private static final float MIN_ZOOM = 1.0f;
    private static final float MAX_ZOOM = 4.0f;
    private static final int CHANNEL = 0;
    /**
     * Status bytes hold the message type in the high nibble and the channel in the low one, so
     * OR-ing with CHANNEL 0 leaves 0x90, 0x80 and 0xC0 unchanged; velocity 0x40 is the middle of
     * the 0–127 range.
     */
    private static final int PROGRAM_CHANGE_STATUS = 0xC0;
    private static final int NOTE_ON_STATUS = 0x90;
    private static final int NOTE_OFF_STATUS = 0x80;
    private static final int DEFAULT_VELOCITY = 0x40;
    PianoActivityBinding binding;
    AudioRecorder recorder ;
    /**
     * True from a granted start until a confirmed save; the record button's next press and
     * onDestroy both branch on it.
     */
    boolean isRecording = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before any click handler below calls show() or hidePopup() on it.
        permissionPopup  = new PermissionDescriptionPopup();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_piano);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_piano);
        recorder = new AudioRecorder(this);

        binding.exitButton.setOnClickListener(v->{
            finish();

        });
        binding.blocksButton.setOnClickListener(v->{
            // Portrait is set only when the system request will actually prompt; both callbacks
            // below set landscape again.
            if (!XXPermissions.isGranted(PianoActivity.this, Permission.RECORD_AUDIO)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // The explanation popup is shown before every request, even when the permission is
            // already held, and each callback hides it.
            permissionPopup.show(PianoActivity.this,"权限说明","由于录音功能需要使用到音频录制(麦克风)权限,拒绝授权可以导致录音功能无法使用");
            XXPermissions.with(PianoActivity.this)
                    .permission(Permission.RECORD_AUDIO)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            if (allGranted) {
                                // 所有请求的权限都已被授予
                                Intent it = new Intent(PianoActivity.this, MidiSelectActivity.class);
                                it.putExtra("type", 3);
                                startActivity(it);
                            } else {
                                // 已授予部分权限
                                Toast.makeText(PianoActivity.this, "未授予权限", Toast.LENGTH_SHORT).show();
                            }
                            permissionPopup.hidePopup();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                            // Stored on every denial, so a later denial without the flag
                            // overwrites an earlier true.
                            UserPrefs.putBoolean("doNotAskAgain",doNotAskAgain);
                            if (doNotAskAgain) {
                                // 拒绝权限并且选择不再询问
                                Toast.makeText(PianoActivity.this, "您已拒绝该权限，请前往设置授权", Toast.LENGTH_SHORT).show();


                            }
                            permissionPopup.hidePopup();
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                        }
                    });
        });

        // 初始化MIDI驱动
        midiDriver = MidiDriver.getInstance();
        midiDriver.setOnMidiStartListener(this);

        overviewView = findViewById(R.id.pianoOverviewView);
        playView = findViewById(R.id.pianoPlayView);
        ImageView zoomInButton = findViewById(R.id.zoomInButton);
        ImageView zoomOutButton = findViewById(R.id.zoomOutButton);
        binding.switchButton.setOnClickListener(v->{
            // Posts 2 to the tab event of the view model held by APP.instance, then closes this
            // screen.
            APP.instance.getOrCreateViewModel().getTabEvent().setValue(2);
            finish();

        });
        binding.recordButton.setOnClickListener(v->{
            if (!XXPermissions.isGranted(PianoActivity.this, Permission.RECORD_AUDIO)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            permissionPopup.show(PianoActivity.this,"权限说明","由于录音功能需要使用到音频录制(麦克风)权限,拒绝授权可以导致录音功能无法使用");
            XXPermissions.with(PianoActivity.this)
                    .permission(Permission.RECORD_AUDIO)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                            if (allGranted) {
                                // 所有请求的权限都已被授予
                                if (!isRecording) {
                                    // The first press after a grant starts recording, and the
                                    // image switches to the stop icon so the next press takes the
                                    // save branch.
                                    recorder.startRecording();
                                    isRecording = true;
                                    Toast.makeText(PianoActivity.this, "开始录制", Toast.LENGTH_SHORT).show();
                                    binding.recordButton.setImageResource(R.mipmap.voice_stop);
                                }else {
                                    // 弹出输入框，输入保存的文件名

                                    EditText editText = new XPopup.Builder(PianoActivity.this)
                                            .isDarkTheme(true)
                                            .asInputConfirm("保存文件", "", "输入文件名", "", new OnInputConfirmListener() {
                                                @Override
                                                public void onConfirm(String text) {
                                                    // The text has passed the filters below, so it holds
                                                    // none of the blocked characters and at most 50
                                                    // characters, though it may still be empty.
                                                    recorder.stopAndSave(text);
                                                    isRecording = false;
                                                    binding.recordButton.setImageResource(R.mipmap.lz_1);
                                                    Toast.makeText(PianoActivity.this, "结束录制", Toast.LENGTH_SHORT).show();
                                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                                                }
                                            }, new OnCancelListener() {
                                                // Cancelling only restores orientation: recording
                                                // keeps running and isRecording stays true, so the
                                                // next press opens the name dialog again.
                                                @Override
                                                public void onCancel() {
                                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                                                }
                                            }, 0)
                                            .show().findViewById(com.lxj.xpopup.R.id.et_input);
                                    // The character filter runs first: if any character of the
                                    // inserted chunk is one of \ / : * ? " < > |, returning ""
                                    // drops the whole chunk, so pasting "a/b" inserts nothing;
                                    // returning null keeps the input as typed. LengthFilter then
                                    // caps the field at 50 characters.
                                    InputFilter[] filters = {
                                            new InputFilter() {
                                                @Override
                                                public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                                                           int dstart, int dend) {
                                                    // 检查输入的每一个字符
                                                    for (int i = start; i < end; i++) {
                                                        char c = source.charAt(i);
                                                        // 检查是否是不允许的字符
                                                        if ("\\/:*?\"<>|".indexOf(c) >= 0) {
                                                            return "";
                                                        }
                                                    }
                                                    return null; // 允许输入
                                                }
                                            },
                                            new InputFilter.LengthFilter(50)
                                    };
                                    // The filters go on the input field looked up by the popup
                                    // library's id inside the popup that show() returned.
                                    editText.setFilters(filters);

                                }
                            } else {
                                // 已授予部分权限
                                Toast.makeText(PianoActivity.this, "未授予权限", Toast.LENGTH_SHORT).show();
                            }
                            // Runs after either branch, including right after the name dialog
                            // opens.
                            permissionPopup.hidePopup();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                            UserPrefs.putBoolean("doNotAskAgain",doNotAskAgain);

                            if (doNotAskAgain) {
                                // 拒绝权限并且选择不再询问
                                Toast.makeText(PianoActivity.this, "您已拒绝该权限，请前往设置授权", Toast.LENGTH_SHORT).show();


                            }
                            permissionPopup.hidePopup();


                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                        }
                    });
        });

        // 设置监听器
        overviewView.setOnPositionSelectedListener(compressedPosition -> {
            // Only the play view is redrawn here because the overview already shows the position
            // it reported.
            this.selectedPosition = compressedPosition;
            playView.updateView(compressedPosition, zoomLevel);
        });

        // The play view reports a note number and whether it was pressed; each report sends
        // exactly one message.
        playView.setOnNoteListener((note, on) -> {
            if (on) {
                noteOn(note);
            } else {
                noteOff(note);
            }
        });

        zoomInButton.setOnClickListener(v -> {
            requestZoomIn();
        });

        zoomOutButton.setOnClickListener(v -> {
            requestZoomOut();
        });

        updateViews();
    }

    private void requestZoomIn() {
        // Each step multiplies by 1.2 and clamps: from 3.5 it gives 4.2, held at 4.0, so at
        // MAX_ZOOM a press still redraws but changes nothing.
        zoomLevel = Math.min(MAX_ZOOM, zoomLevel * 1.2f);
        updateViews();
    }

    private void requestZoomOut() {
        // Dividing by 1.2 from 1.1 gives about 0.92, which is raised to 1.0.
        zoomLevel = Math.max(MIN_ZOOM, zoomLevel / 1.2f);
        updateViews();
    }
    /**
     * Both views receive the same position and zoom, so the overview highlight and the visible
     * keys stay in step.
     */
    private void updateViews() {
        overviewView.setZoomLevel(zoomLevel);
        overviewView.setSelectedPosition(selectedPosition);

        Log.d("updateBothViews: ",selectedPosition+" "+zoomLevel);
        playView.updateView(selectedPosition, zoomLevel);
    }
    private PermissionDescriptionPopup permissionPopup = null;



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The driver is shared by the process, so it must not keep this activity as its listener.
        midiDriver.setOnMidiStartListener(null);
        if (isRecording){
            // A recording that was never confirmed with a name is stopped, which frees the
            // microphone (a null name saves nothing), and deleted rather than kept.
            recorder.stopAndSave(null);
            recorder.deleteRecording();
        }
    }

    private  void noteOn(int note) {
        // Three-byte note-on on channel 0; the cast keeps only the low 8 bits, so note must be a
        // MIDI data value from 0 to 127 to form a valid message.
        byte[] msg = {(byte) (NOTE_ON_STATUS | CHANNEL), (byte) note, (byte) DEFAULT_VELOCITY};
        midiDriver.write(msg);
    }
    private  void noteOff(int note) {
        // Note-off carries the same mid velocity; the note number must match the earlier note-on
        // for that key to be released.
        byte[] msg = {(byte) (NOTE_OFF_STATUS | CHANNEL), (byte) note, (byte) DEFAULT_VELOCITY};
        midiDriver.write(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting the driver leads to onMidiStart, so the program change is sent again each time
        // the activity resumes.
        midiDriver.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with start in onResume so the driver runs only while this activity is in the
        // foreground.
        midiDriver.stop();
    }

    @Override
    public void onMidiStart() {
        // Two-byte program change with status 0xC0 on channel 0 selecting program 0, which in
        // General MIDI is Acoustic Grand Piano.
        midiDriver.write(new byte[]{(byte) PROGRAM_CHANGE_STATUS, 0x00});
    }
}
