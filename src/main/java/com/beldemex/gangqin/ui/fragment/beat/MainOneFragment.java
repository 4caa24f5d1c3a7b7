/*
 * Metronome screen that binds its layout to the app-wide view model reached through APP.instance.
 * Observers on the view model's LiveData (tempo, beat count, subdivision, pattern index, playing,
 * current beat, recording state) update icons and text and push settings into the shared
 * RhythmPattern player. The start button, the rotary dial and the hold-to-repeat plus/minus
 * listeners write back into that same LiveData. Tempo changes from the dial, the buttons and tap
 * tempo all pass through the bpm observer, which shows the value, saves it and refreshes the local
 * bpm field. The record button checks microphone permission before toggling the shared recorder.
 */
package com.beldemex.gangqin.ui.fragment.beat;

import app.storage.GameLevelDb;

import app.storage.LegacySettingsDb;

import app.databinding.OneMainFragmentBinding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.adapter.fragmentpager.LevelAdapter;
import com.beldemex.gangqin.ui.viewmodel.SettingsStore;
import com.beldemex.gangqin.ui.viewmodel.MeterHelper;
import com.beldemex.gangqin.ui.viewmodel.RhythmPattern;
import com.beldemex.gangqin.utils.helper.UserPrefs;
import com.beldemex.gangqin.widget.lzy.MainNBottomPopup;
import com.beldemex.gangqin.widget.lzy.GaugeView;
import com.lxj.xpopup.XPopup;

import dev.utils.app.anim.ViewAnimationUtils;

import java.util.List;

public   class MainOneFragment extends Fragment {

        OneMainFragmentBinding binding;
        LegacySettingsDb settingsDb;
        LevelAdapter beatAdapter;
        SettingsStore settings;
        private float rotation = 0f;  // 当前旋转角度
        /**
         * Local copy of the tempo, refreshed by the bpm observer. The dial adds its steps to this
         * value and writes the result back.
         */
        int bpm = 120;
    /**
     * Degrees of dial turn not yet converted into whole BPM steps. The remainder below 10° carries
     * over between moves and keeps its sign.
     */
    float dragAngle = 0;
    /**
     * Owned by this fragment: built in onViewCreated and released in onDestroy.
     */
    private SoundPool soundPool;

    private int soundId;
    private int streamId = -1;
    private long[] tapTimes = new long[3]; // 记录三次点击的时间戳
    private int tapIndex = 0; // 下一次点击写入的位置

    /**
     * Records taps in groups of three and sets the tempo only on every third tap (the 3rd, 6th,
     * 9th and so on), from that group's two intervals. For example, taps at 0, 500 and 1000 ms
     * give intervals of 500 and 500 ms, an average of 500 ms, and 60000/500 = 120 BPM.
     */
    private void updateTapTempo() {
        long currentTime = System.currentTimeMillis();
        tapTimes[tapIndex] = currentTime;
        tapIndex = (tapIndex + 1) % 3;
        Log.d("TAG", "123");
        if (tapIndex == 0) {
            long interval1 = tapTimes[1] - tapTimes[0]; // 第一次和第二次点击的时间差
            long interval2 = tapTimes[2] - tapTimes[1]; // 第二次和第三次点击的时间差
            long averageInterval = (interval1+interval2) / 2; // 计算平均时间差

            Log.d("TAG", interval1+" "+interval2+" "+averageInterval);

            // The division is done on longs, so the result is truncated before widening to double.
            // An average of 700 ms gives 85, not 85.7.
            double tempo = 60000 / averageInterval; // 每分钟的拍数（BPM）
            // 限制在 20 到 400 之间
            if (tempo >= 400) {
                tempo = 400.0;
            } else if (tempo < 20) {
                tempo = 20.0;
            }

            APP.instance.getOrCreateViewModel().getBpm().setValue((int) tempo);

        }
    }

        private PermissionDescriptionPopup rationale = null;
               @Nullable
                @Override
               public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                   // The explanation popup is created with the view, so it exists before the
                   // record button handler in onViewCreated can show it.
                   rationale = new PermissionDescriptionPopup();
                   binding = OneMainFragmentBinding.inflate(inflater, container, false);

                    return binding.getRoot();
                }


        /**
         * true fades the beat list out and the tool panel in; false does the reverse, each over
         * 300 ms. Any exception from these calls, such as a null binding before onCreateView, is
         * printed rather than thrown.
         */
        public void setPanelVisible(boolean visible) {
            try {
                // 控制面板的显示与隐藏，带动画效果
                if (visible) {
                    ViewAnimationUtils.goneViewByAlpha(binding.recyclerView, 300L, true);
                    ViewAnimationUtils.visibleViewByAlpha(binding.tool, 300L, true);
                } else {
                    ViewAnimationUtils.visibleViewByAlpha(binding.recyclerView, 300L, true);
                    ViewAnimationUtils.goneViewByAlpha(binding.tool, 300L, true);
                }
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }

    @Override
        public  void  onDestroy(){
            super.onDestroy();
            // onViewCreated also releases any earlier pool before building a new one, so
            // recreating the view leaves only one pool live.
            if (soundPool != null) {
                soundPool.release();
            }
        }

        @Override
        public void onResume() {

            super.onResume();
        }

    @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            new GameLevelDb(getContext());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.HORIZONTAL, false));

            settingsDb = new LegacySettingsDb(getContext());

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        if (soundPool != null) {
            soundPool.release();
        }
        // Up to 10 ticks can overlap, which lets fast dial turns fire playBeatSound in quick
        // succession without cutting earlier ticks.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)  // 最大并发音频流
                .setAudioAttributes(audioAttributes)
                .build();

        APP.instance.getOrCreateViewModel().getNote().observe(getViewLifecycleOwner(),new Observer<Integer>(){

            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(Integer index) {

                try {
                    // The icon lookup runs first. An index outside 0..14 throws here, so the
                    // player keeps its previous pattern and the catch only logs the error.
                    binding.images.setImageResource(beatIcons[index]);
                    RhythmPattern player= APP.instance.getOrCreateViewModel().getPattern().getValue();
                    player.setPatternIndex(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        APP.instance.getOrCreateViewModel().gaugeLive.observe(getViewLifecycleOwner(),new Observer<GaugeView>(){

            @Override
            public void onChanged(GaugeView preset) {
                // Only null versus non-null matters: with no preset the first timer icon is shown,
                // and with any preset the second.
                if (preset == null) {
                    binding.timer.setImageResource(R.mipmap.home_icon_reshen1_black);
                } else {
                    binding.timer.setImageResource(R.mipmap.home_icon_reshen2);
                }
            }
        });

        // beatAdapter is assigned only here. The currentBeat observer registered later dereferences
        // it, so this observer must have run with a value first. The adapter and the player each
        // get their own buildMeterBeats result.
        APP.instance.getOrCreateViewModel().getBeatCount().observe(getViewLifecycleOwner(),new Observer<Integer>(){
            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(Integer count) {
                Log.d("TAG", "设置2"+count);
                beatAdapter = new LevelAdapter(MeterHelper.buildMeterBeats(count), getContext());
                binding.recyclerView.setAdapter(beatAdapter);
                // The label reads beats/subdivision, for example 4/4. The subdivision observer
                // rebuilds the same text when only the subdivision changes.
                binding.countText.setText(count+"/"+APP.instance.getOrCreateViewModel().getSubdivision().getValue());
                RhythmPattern player= APP.instance.getOrCreateViewModel().getPattern().getValue();
                player.setMeters(MeterHelper.buildMeterBeats(count));

            }
        });

        APP.instance.getOrCreateViewModel().getSubdivision().observe(getViewLifecycleOwner(),new Observer<Integer>(){
            @Override
            public void onChanged(Integer subdivision) {
                binding.countText.setText(String.valueOf(APP.instance.getOrCreateViewModel().getBeatCount().getValue())+"/"+subdivision);
            }
        });

                        binding.start.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the flag is toggled here. The playing observer below starts or
                            // stops the player.
                            APP.instance.getOrCreateViewModel().getPlaying().setValue(!APP.instance.getOrCreateViewModel().getPlaying().getValue());
                        }
                    });

        APP.instance.getOrCreateViewModel().getPlaying().observe(getViewLifecycleOwner(),new Observer<Boolean>(){
             @Override
            public void onChanged(Boolean playing) {
                if (playing) {
                    RhythmPattern player= APP.instance.getOrCreateViewModel().getPattern().getValue();
                    // The player starts with the meters and pattern index already pushed in by the
                    // beat-count and note observers.
                    player.startScheduler();

                    binding.start.setImageResource(R.mipmap.fangzhen_stop_black);
                } else {
                    // beatIndex is reset to -1 before the player is cancelled.
                    APP.instance.getOrCreateViewModel().beatIndex = -1;
                    RhythmPattern player= APP.instance.getOrCreateViewModel().getPattern().getValue();
                    player.cancel();
                    binding.start.setImageResource(R.mipmap.home_icon_play);
                }
            }
        });

        binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(getContext()).asCustom(new MainNBottomPopup(getContext())).show();
            }

        });

        // Tapping the pattern icon opens the same bottom popup as the menu button.
        binding.images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(getContext()).asCustom(new MainNBottomPopup(getContext())).show();
            }

        });
        // 加载音效文件
        soundId = soundPool.load(getContext(), R.raw.d_5, 1);
        // 获取imageView的引用
        ImageView dial = binding.imageView12;

        // dial (imageView12) receives the touches and supplies the centre point, while knob is the
        // image that turns. Touches closer to the centre than minDistance (half of 70 dp) are
        // ignored, because there a tiny finger movement swings the atan2 angle wildly.
        ImageView knob = binding.knob;

        // 触摸点到中心的最小距离阈值
        float minDistance = LevelAdapter.dpToPx(getContext(), 70.0F) / 2.0F;

        LevelAdapter.dpToPx(getContext(), 240.0F);

        SettingsStore settingsStore = new SettingsStore(getContext());
        // Displays, saves and mirrors every tempo change into the local bpm field. This lets the
        // next dial step start from the tempo the plus/minus buttons or tap tempo last set.
        APP.instance.getOrCreateViewModel().getBpm().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                binding.textView5.setText(""+value);

                settingsStore.setTempo(value);

                bpm = value;
            }
        });


        binding.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // count is captured when the button is tapped, and onDenied stores this value plus
                // one. Once two denials are stored, or the user chose not to be asked again, later
                // taps open the app's system settings page instead of requesting.
                int count = UserPrefs.getInt("permission_count");
                // 判断是否勾选了不再提示权限了
                boolean doNotAskAgain = UserPrefs.getBoolean("doNotAskAgain", false);

                if (XXPermissions.isGranted(getContext(), Manifest.permission.RECORD_AUDIO)) {
                    toggleRecording();
                } else {
                    // 不再询问权限已被永久拒绝
                    if ( doNotAskAgain || count >= 2) {

                        // The system has stopped showing the request dialog in these cases, so the
                        // user is sent to grant the permission by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        return;
                    }

                    //  权限未授予，需要向用户说明权限用途
                    rationale.show(requireActivity(), "权限说明", "由于录音功能需要使用到音频录制(麦克风)权限,拒绝授权可以导致录音功能无法使用");
                    // The explanation popup stays up while the system dialog is shown, and both
                    // callbacks hide it.
                    XXPermissions.with(getContext()).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {

                            if (allGranted) {
                                toggleRecording();
                            } else {
                                Toast.makeText(getContext(), "未授予权限", Toast.LENGTH_SHORT).show();
                            }

                            rationale.hidePopup();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                            UserPrefs.putInt( "permission_count", count + 1);
                            UserPrefs.putBoolean( "doNotAskAgain", doNotAskAgain);

                            rationale.hidePopup();
                        }
                    });

                }


            }
        });


        // A recording left running keeps its state when the view is created again; an unset state
        // becomes false before it is observed, so the mic icon starts idle.
        APP.instance.getOrCreateViewModel().recordingState().setValue(Boolean.TRUE.equals(APP.instance.getOrCreateViewModel().recordingState().getValue()));


        APP.instance.getOrCreateViewModel().recordingState().observe(getViewLifecycleOwner(),new Observer<Boolean>(){

            @Override
            public void onChanged(Boolean recording) {
                 if (recording) {
                     binding.mic.setImageResource(R.mipmap.home_icon_record_ing);
                 } else {
                     binding.mic.setImageResource(R.mipmap.home_icon_record1_white);
                 }
            }
        });

        // Hold-to-repeat buttons: imageView lowers and imageView2 raises the tempo by 1 every 100
        // ms while pressed.
        binding.imageView.setOnTouchListener(new DecrementTouchListener(MainOneFragment.this));
        binding.imageView2.setOnTouchListener(new IncrementTouchListener(MainOneFragment.this));


        binding.imageView12.setOnTouchListener(new View.OnTouchListener() {
            // Angle of the previous touch in degrees. atan2 gives -180..180 with 0 pointing right,
            // and the angle grows clockwise because screen y points down.
            private float lastAngle = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 获取包含imageView的父View
                ViewGroup parentView = (ViewGroup) v.getParent();
                // 通知父View不要拦截触摸事件
                parentView.requestDisallowInterceptTouchEvent(true);

                float touchX = event.getX();
                float touchY = event.getY();

                // getWidth()/2 is integer division. The centre is in the view's own coordinates,
                // the same ones event.getX and getY use.
                float centerX = dial.getWidth() / 2;
                float centerY = dial.getHeight() / 2;

                float  distance = (float) Math.sqrt(Math.pow(touchX - centerX, 2) + Math.pow(touchY - centerY, 2));
                int action = event.getAction();

                // 如果距离小于特定阈值，忽略触摸事件
                if (distance > minDistance) {
                    double angle = Math.toDegrees(Math.atan2(touchY - centerY, touchX - centerX));

                    // 在这里处理触摸事件
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            lastAngle = (float)angle;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // A change of 100° or more between two moves is taken as the wrap
                            // between +180 and -180. It is left out of dragAngle, so it does not
                            // become a huge tempo jump.
                            float angleDelta = (float) angle - lastAngle;

                            if ((angleDelta> -100) && (angleDelta< 100)){

                                dragAngle += angleDelta;
                            }
                            // Counter-clockwise: take the magnitude, subtract one BPM per full
                            // 10°, then restore the leftover's sign. For example, -23 becomes 23,
                            // bpm drops by 2, and 23 % 10 = 3 is stored as -3 for the next move.
                            if ( dragAngle< 0){
                                // 逆时针旋转，BPM 减小
                                dragAngle *= -1;
                                bpm = bpm- ((int) dragAngle/ 10);
                                // Plays one tick per move that completes at least one 10° step,
                                // not one tick per step.
                                if ( dragAngle/ 10>= 1){
                                    playBeatSound();
                                }

                                if ( bpm< 0) {
                                    bpm = 0;
                                }


                                dragAngle %= 10;
                                dragAngle *= -1;

                            } else   {


                                // Clockwise: the sum is computed as a float and truncated. For
                                // example, bpm 120 with dragAngle 27 gives 122.7, which becomes
                                // 122, and 7° carries over.
                                bpm= (int) (bpm+ dragAngle/ 10);
                                if ( dragAngle/ 10>= 1){
                                    playBeatSound();
                                }

                                dragAngle %= 10;
                                if ( bpm> 400) {
                                    bpm = 400;
                                }
                            }

                            // Final clamp to 20..400, the same range the plus/minus buttons and
                            // tap tempo keep.
                            if ( bpm>= 400) {
                                bpm = 400;
                            }
                            if ( bpm<= 20) {
                                bpm = 20;
                            }

                            // The bpm observer then displays and saves the value, and sets the
                            // field back to the same number.
                            APP.instance.getOrCreateViewModel().getBpm().setValue(bpm);
                            // Unlike dragAngle, rotation takes every delta, including a wrap jump
                            // rejected above. Keeping it within 0..360 makes the knob follow the
                            // finger.
                            rotation += angleDelta;

                            // 确保角度值保持在 0 到 360 度之间
                            if (rotation < 0) rotation += 360;
                            else if (rotation >= 360) rotation -= 360;
                            knob.setRotation(rotation);

                            // Updated on every move, even a rejected jump, so the next delta is
                            // measured from the finger's current position.
                            lastAngle = (float) angle;
                            break;
                    }

                }

                // Every event is consumed, including those inside minDistance, so the gesture
                // stays with the dial. A DOWN inside that circle leaves lastAngle unchanged.
                return true;
            }

        });

        APP.instance.getOrCreateViewModel().getCurrentBeat().observe(getViewLifecycleOwner(),new Observer<Integer>(){

            @Override
            public void onChanged(Integer beat) {
                // The field is read at call time, so the highlight goes to the adapter the
                // beat-count observer built most recently.
                beatAdapter.setSelectedPosition(beat);
            }
        });
    }

        // 切换录音状态
        private void toggleRecording() {
            // An unset recording state counts as not recording. The state becomes true only if
            // recorder.start reports success, while stopping always sets it false.
            if (!Boolean.TRUE.equals(APP.instance.getOrCreateViewModel().recordingState().getValue())) {
                boolean ok = APP.instance.getOrCreateViewModel().recorder.start();
                if (ok) {
                    Toast.makeText(getContext(), "录音中", Toast.LENGTH_SHORT).show();
                    APP.instance.getOrCreateViewModel().recordingState().setValue(true);
                } else {
                    Toast.makeText(getContext(), "录音启动失败，请检查麦克风权限", Toast.LENGTH_SHORT).show();
                    APP.instance.getOrCreateViewModel().recordingState().setValue(false);
                }
            } else {
                APP.instance.getOrCreateViewModel().recorder.stop(getContext());
                APP.instance.getOrCreateViewModel().recordingState().setValue(false);
            }
        }

        // 播放拍声
        private void playBeatSound() {
            // soundId stays 0 until the load in onViewCreated assigns it. The sound plays at full
            // volume on both channels, priority 0, with no loop and at normal rate.
            if (soundPool != null && soundId != 0) {
                streamId = soundPool.play(soundId, 1, 1, 0, 0, 1);
            }
        }

       /**
        * Fifteen icons, so the pattern index must be 0..14.
        */
       int[] beatIcons = {
                R.mipmap.xifen1_1_white,R.mipmap.xifen1_2_white,R.mipmap.xifen1_3_white,
                R.mipmap.xifen1_4_white,R.mipmap.xifen1_5_white,R.mipmap.xifen1_6_white,
                R.mipmap.xifen1_7_white,R.mipmap.xifen1_8_white,R.mipmap.xifen1_9_white,
                R.mipmap.xifen1_10_white,R.mipmap.xifen1_11_white,R.mipmap.xifen1_12_white,
                R.mipmap.xifen1_13_white,R.mipmap.xifen1_14_white,R.mipmap.xifen1_15_white
        };
}
