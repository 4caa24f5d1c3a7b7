/*
 * Sets up a two-page metronome screen. It copies the stored settings into the shared view model
 * from APP.instance and into MeterHelper's sound choices, then builds a RhythmPattern from those
 * values and publishes it through the view model. The two fragments are shown in a ViewPager with
 * two marker views colored to track the current page, and a swap control toggles a panel in both
 * fragments together. The pattern is cancelled when the activity is destroyed, so onDestroy relies
 * on onCreate having published one.
 */
package com.beldemex.gangqin.ui.activity;

import app.databinding.ActivityBeatBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.adapter.fragmentpager.TabPagerAdapter;
import com.beldemex.gangqin.base.lzy.BaseActivity;
import com.beldemex.gangqin.ui.fragment.beat.MainOneFragment;
import com.beldemex.gangqin.ui.fragment.beat.MainTowFragment;
import com.beldemex.gangqin.ui.viewmodel.MeterHelper;
import com.beldemex.gangqin.ui.viewmodel.MetronomeViewModel;
import com.beldemex.gangqin.ui.viewmodel.RhythmPattern;
import com.beldemex.gangqin.ui.viewmodel.SettingsStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BeatActivity extends BaseActivity {
    ActivityBeatBinding binding;
    /**
     * Tracks the panel state shared by both fragments; it starts false and flips on every tap of
     * swapText.
     */
    boolean swapped = false;
    MainOneFragment firstFragment;
    MainTowFragment secondFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beat);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_beat);

        List<Fragment> list = new ArrayList<>();
        // Kept as fields so the swap listener can reach both fragments after the pager owns them.
        firstFragment = new MainOneFragment();
        secondFragment = new MainTowFragment();
        list.add(firstFragment);
        list.add(secondFragment);

        // Settings are applied before the pattern is built below, because its beat list and tempo
        // are read back from the view model values set here.
        SettingsStore settings = new SettingsStore(this);
        APP.instance.getOrCreateViewModel().getBpm().setValue(settings.getTempo());
        MeterHelper.setPeopleSound(settings.getPeopleSound());
        MeterHelper.applySoundSet(settings.getBeatSound());
        Log.d("TAG", "设置"+settings.getNote());
        APP.instance.getOrCreateViewModel().getNote().setValue(settings.getNote());
        APP.instance.getOrCreateViewModel().getBeatCount().setValue(settings.getBeatCount());
        APP.instance.getOrCreateViewModel().getSubdivision().setValue(settings.getSubdivisions());
        // Playback state starts as stopped each time the screen is created.
        APP.instance.getOrCreateViewModel().getPlaying().setValue(false);
        // Stored in a static field of MetronomeViewModel rather than on an instance.
        MetronomeViewModel.screenWidth = getScreenWidth();

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Page 0 holds firstFragment and page 1 holds secondFragment, matching the list order; the
        // marker colors below start on page 0.
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), list, new String[]{"1", "2"}));
        binding.pageOneMark.setBackgroundColor(Color.RED);
        binding.pageTwoMark.setBackgroundColor(Color.GRAY);
        binding.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Built from bpm and beatCount as set above and the stored rhythm pattern, then published
        // through the view model.
        RhythmPattern rhythmPattern = new RhythmPattern(APP.instance, MeterHelper.buildMeterBeats(APP.instance.getOrCreateViewModel().getBeatCount().getValue()), APP.instance.getOrCreateViewModel().getBpm().getValue(), settings.getNote());
        APP.instance.getOrCreateViewModel().getPattern().setValue(rhythmPattern);
        binding.swapText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fragments get the same new value, so the first tap passes true and the next
                // passes false.
                swapped=!swapped;
                firstFragment.setPanelVisible(swapped);
                secondFragment.setPanelVisible(swapped);
            }
        });
        // 监听滑动状态
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 滑动中
            }

            // Red marks the selected page and gray the other. This matches the initial
            // colors set for page 0.
            @Override
            public void onPageSelected(int position) {
                // 页面被选中
                if (position==0){
                    binding.pageOneMark.setBackgroundColor(Color.RED);
                    binding.pageTwoMark.setBackgroundColor(Color.GRAY);
                }else {
                    binding.pageOneMark.setBackgroundColor(Color.GRAY);
                    binding.pageTwoMark.setBackgroundColor(Color.RED);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 滑动状态改变
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reads the pattern published in onCreate; if the view model holds none, requireNonNull
        // throws a NullPointerException here instead of cancelling a pattern.
        RhythmPattern rhythmPattern = APP.instance.getOrCreateViewModel().getPattern().getValue();
        Objects.requireNonNull(rhythmPattern);
        rhythmPattern.cancel();
    }
}
