/*
 * Drives the metronome screen by binding its controls and readouts to the shared view model from
 * APP.instance, turning LiveData changes into screen updates and calls on the rhythm pattern.
 * Tempo from the seek bar and the minus and plus buttons goes into the view model's bpm. The bpm
 * observer then pushes it to the label, the seek bar, the pattern and the swinging arm. The
 * playing flag starts or cancels the pattern's scheduler and the arm's two rotation animators,
 * which are fields shared with the bpm observer. The binding must be inflated in onCreateView
 * before onViewCreated wires anything.
 */
package com.beldemex.gangqin.ui.fragment.beat;

import app.databinding.TowMainFragmentBinding;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.ui.viewmodel.MeterHelper;
import com.beldemex.gangqin.ui.viewmodel.RhythmPattern;
import com.beldemex.gangqin.widget.lzy.MainNBottomPopup;
import com.beldemex.gangqin.widget.lzy.GaugeView;
import com.lxj.xpopup.XPopup;

import dev.utils.app.anim.ViewAnimationUtils;

import java.util.List;

public class MainTowFragment extends Fragment {

    TowMainFragmentBinding binding;

    /**
     * Drawable for each pattern index; the note observer uses the note value directly as the index
     * into this array.
     */
    int[] patternIcons = {
            R.mipmap.xifen1_1_white, R.mipmap.xifen1_2_white, R.mipmap.xifen1_3_white,
            R.mipmap.xifen1_4_white, R.mipmap.xifen1_5_white, R.mipmap.xifen1_6_white,
            R.mipmap.xifen1_7_white, R.mipmap.xifen1_8_white, R.mipmap.xifen1_9_white,
            R.mipmap.xifen1_10_white, R.mipmap.xifen1_11_white, R.mipmap.xifen1_12_white,
            R.mipmap.xifen1_13_white, R.mipmap.xifen1_14_white, R.mipmap.xifen1_15_white
    };

    /**
     * Zero-length animator that snaps the arm to +25 degrees before each swing begins; only
     * restartRotation sets it.
     */
    ObjectAnimator initAnimator;
    /**
     * Endless back-and-forth swing; it is null while stopped, and the bpm observer checks that to
     * decide whether to rebuild the swing on a tempo change.
     */
    ObjectAnimator loopAnimator;
    /**
     * Latest tempo in beats per minute, copied from the seek bar or the bpm observer and read
     * whenever the swing restarts.
     */
    int bpm;


    /**
     * Seek bar size measured after layout, used to put the rotation pivot at the bottom centre.
     */
    int viewWidth;
    int viewHeight;
    /**
     * Rotates the seek bar from its current angle to -25 degrees over one beat, and REVERSE repeat
     * brings it back, so each leg of the swing lasts one beat: at 120 bpm the duration is
     * 60000/120 = 500 ms per leg.
     */
    private void startRotation(float bpm) {
        // 创建循环动画
        loopAnimator = ObjectAnimator.ofFloat(binding.seekBar, "rotation", -25F);
        // 每拍摆动一次
        loopAnimator.setDuration((long)(60000/bpm));
        loopAnimator.setInterpolator(new LinearInterpolator());
        loopAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        loopAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        loopAnimator.start();
    }

    /**
     * Anything but TRUE, including null before the first value, counts as not recording, so the
     * first tap starts the recorder; a failed start still sets the state to false so the mic icon
     * shows idle.
     */
    private void toggleRecording() {
        if (!Boolean.TRUE.equals(APP.instance.getOrCreateViewModel().recordingState().getValue())) {
            // 使用模型里的录音器开始录音
            boolean started = APP.instance.getOrCreateViewModel().recorder.start();
            if (started) {
                Toast.makeText(getContext(), "录音中", Toast.LENGTH_SHORT).show();
                APP.instance.getOrCreateViewModel().recordingState().setValue(true);
            } else {
                Toast.makeText(getContext(), "录音启动失败，请检查麦克风权限", Toast.LENGTH_SHORT).show();
                APP.instance.getOrCreateViewModel().recordingState().setValue(false);
            }
        } else {
            // 停止录音
            APP.instance.getOrCreateViewModel().recorder.stop(getContext());
            APP.instance.getOrCreateViewModel().recordingState().setValue(false);
        }
    }
    /**
     * Snaps the arm to +25 degrees first so every swing starts from the same side, then starts the
     * loop at the stored bpm.
     */
    private static void restartRotation(MainTowFragment t) {
        t.initAnimator = ObjectAnimator.ofFloat(t.binding.seekBar, "rotation", 25F);
        t.initAnimator.setDuration(0);
        t.initAnimator.start();

        t.startRotation(t.bpm);
    }
    /**
     * Both permission paths call this, so the toggle runs the same way whether the permission was
     * already held or was just granted.
     */
    private static void handleRecordRequest(MainTowFragment t) {
        t.toggleRecording();
    }
    /**
     * Fades the tool layout in or out over 300 ms.
     */
    public void setPanelVisible(boolean visible) {
        if (visible) {
            ViewAnimationUtils.visibleViewByAlpha(binding.toolLayout, 300, true);
        } else {
            ViewAnimationUtils.goneViewByAlpha(binding.toolLayout, 300, true);
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

       // Only changes the bar reports as user-made are stored; the lower value is truncated, e.g.
       // 96.7 becomes 96, then written to the field and to the view model's bpm, whose observer
       // updates everything else.
       binding.seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
           @Override
           public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
               if(isFromUser){
                   bpm = (int) min;
                   APP.instance.getOrCreateViewModel().getBpm().setValue(bpm);
               }

           }

           @Override
           public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

           }

           @Override
           public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

           }
       });



        // Shows the counter as beats/subdivision, e.g. 3 and 4 give "3/4", and rebuilds the
        // current pattern's meter beats for the new count, so a pattern must already be set in the
        // view model.
        APP.instance.getOrCreateViewModel().getBeatCount().observe(getViewLifecycleOwner(),new Observer<Integer>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(Integer integer) {
                Log.d("TAG", "设置2"+integer);
                binding.counterText.setText(integer+"/"+APP.instance.getOrCreateViewModel().getSubdivision().getValue());
                RhythmPattern rhythmPattern = APP.instance.getOrCreateViewModel().getPattern().getValue();
                rhythmPattern.setMeters(MeterHelper.buildMeterBeats(integer));
            }
        });

        // Keeps the same beats/subdivision text current when only the subdivision changes.
        APP.instance.getOrCreateViewModel().getSubdivision().observe(getViewLifecycleOwner(),new Observer<Integer>() {

            @Override
            public void onChanged(Integer integer) {

                binding.counterText.setText(APP.instance.getOrCreateViewModel().getBeatCount().getValue()+"/"+integer);

            }
        });

        APP.instance.getOrCreateViewModel().getNote().observe(getViewLifecycleOwner(),new Observer<Integer>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(Integer integer) {
                // patternIcons has 15 entries, so valid indexes are 0 to 14. A bad or null index
                // throws before setPatternIndex, so the player keeps its old pattern.
                try {
                    binding.images.setImageResource(patternIcons[integer]);
                    APP.instance.getOrCreateViewModel().getPattern().getValue().setPatternIndex(integer);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });


        // Every bpm change lands here, whatever its source, and updates the label, the pattern,
        // the seek bar and the field. The swing is rebuilt only while loopAnimator is non-null,
        // that is while playing, so a tempo change while stopped does not start the arm.
        // initAnimator is always set when loopAnimator is, because restartRotation sets it before
        // creating the loop.
        APP.instance.getOrCreateViewModel().getBpm().observe(getViewLifecycleOwner(),new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                binding.textView5.setText(integer+"");
                APP.instance.getOrCreateViewModel().getPattern().getValue().setBpm(integer);
                binding.seekBar.setValue(integer);
                bpm = integer;
                if(loopAnimator!=null){
                    loopAnimator.cancel();
                    initAnimator.cancel();
                    restartRotation(MainTowFragment.this);
                }

            }
        });

        // Swaps the mic icon between its recording and idle images.
        APP.instance.getOrCreateViewModel().recordingState().observe(getViewLifecycleOwner(),new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    //录音中
                    binding.micImage.setImageResource(R.mipmap.home_icon_record_ing);
                }else{
                    binding.micImage.setImageResource(R.mipmap.home_icon_record1_white);
                }
            }
        });
       // The pattern area and the pattern image both open the same bottom popup.
       binding.linearLayout2.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {


               new XPopup.Builder(getContext())

                       .asCustom(new MainNBottomPopup(getContext()))

                       .show();
           }
       });

        binding.images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new XPopup.Builder(getContext())

                        .asCustom(new MainNBottomPopup(getContext()))

                        .show();
            }
        });


       binding.imageView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                // Lower bound: at 20 or below the tap is ignored, so from 21 one tap gives 20 and
                // further taps do nothing.
                if(APP.instance.getOrCreateViewModel().getBpm().getValue()<=20){
                    //不可以减少
                    return;
                }
                APP.instance.getOrCreateViewModel().getBpm().setValue(APP.instance.getOrCreateViewModel().getBpm().getValue() -1);
           }
       });
        // Recording needs RECORD_AUDIO: if it is missing it is requested first, and the toggle
        // runs only when every requested permission is granted; otherwise a toast is shown.
        binding.layoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检查录音权限
                if (!XXPermissions.isGranted(getContext(), Manifest.permission.RECORD_AUDIO)) {
                    XXPermissions.with(getContext())
                            // 申请麦克风权限
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        // 已经授予权限
                                        handleRecordRequest(MainTowFragment.this);
                                    } else {
                                        // 部分权限授予成功，但未全部成功
                                        Toast.makeText(getContext(), "未授予权限", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            });
                } else {
                    // 已经拥有所需权限
                    handleRecordRequest(MainTowFragment.this);
                }
            }
        });

// A non-null gauge shows the active timer icon, null shows the inactive one.
APP.instance.getOrCreateViewModel().gaugeLive.observe(getViewLifecycleOwner(),new Observer<GaugeView>() {
    @Override
    public void onChanged(GaugeView item) {

        if(item==null){
            binding.timerImage.setImageResource(R.mipmap.home_icon_reshen1_black);
        }else{
            binding.timerImage.setImageResource(R.mipmap.home_icon_reshen2);
        }

    }
});

        binding.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upper bound 400, matching the minus button's floor of 20, so the buttons keep
                // bpm within 20 to 400.
                if(APP.instance.getOrCreateViewModel().getBpm().getValue()>=400){
                    //不可以增长
                    return;
                }
                APP.instance.getOrCreateViewModel().getBpm().setValue(APP.instance.getOrCreateViewModel().getBpm().getValue() +1);
            }
        });

        binding.startImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the flag; the playing observer below does the actual start or stop.
                APP.instance.getOrCreateViewModel().getPlaying().setValue(!APP.instance.getOrCreateViewModel().getPlaying().getValue());

            }
        });

        APP.instance.getOrCreateViewModel().getPlaying().observe(getViewLifecycleOwner(),new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // Starting runs the scheduler and restarts the swing from +25 degrees; stopping
                // resets subdivisionIndex to -1, cancels the pattern, then cancels and clears both
                // animators so later bpm changes do not restart the arm.
                if(aBoolean){
                    APP.instance.getOrCreateViewModel().getPattern().getValue().startScheduler();
                    binding.startImage.setImageResource(R.mipmap.fangzhen_stop_black);
                    restartRotation(MainTowFragment.this);
                }else{
                    APP.instance.getOrCreateViewModel().subdivisionIndex = -1;
                    APP.instance.getOrCreateViewModel().getPattern().getValue().cancel();
                    binding.startImage.setImageResource(R.mipmap.home_icon_play);

                    Animator loop = loopAnimator;
                    if (loop != null) {
                        loop.cancel();
                        loopAnimator = null;
                    }
                    Animator init = initAnimator;
                    if (init != null) {
                        init.cancel();
                        initAnimator = null;
                    }
                }

            }
        });

        // Posted so it runs after layout, when the size is known; the pivot at bottom centre makes
        // the bar swing like a metronome arm, e.g. a 100x400 bar pivots at (50, 400).
        binding.seekBar.post(()->{
            viewHeight = binding.seekBar.getHeight();
            viewWidth = binding.seekBar.getWidth();
            binding.seekBar.setPivotX(viewWidth/2.0f);
            binding.seekBar.setPivotY(viewHeight);
        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The playing observer starts the swing again on the next view.
        if (loopAnimator != null) {
            loopAnimator.cancel();
            loopAnimator = null;
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =  TowMainFragmentBinding.inflate(inflater,container,false);

        return binding.getRoot();
    }
}
