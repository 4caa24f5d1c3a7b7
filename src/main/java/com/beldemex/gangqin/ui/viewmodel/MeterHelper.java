package com.beldemex.gangqin.ui.viewmodel;

import com.beldemex.gangqin.R;
import com.beldemex.gangqin.bean.lzy.MeterBean;

import java.util.ArrayList;
import java.util.List;

public class MeterHelper {
    /**
     * 构建节拍拍子显示数据
     *
     * @param count 拍子总数
     * @return 动态生成的MeterBean列表
     */
    public static List<MeterBean> buildMeterBeats(int count) {
        // The first entry is always MeterBean(2) and the rest are MeterBean(0), so count 3 gives
        // [2, 0, 0]. A count of 0 or less still returns the single first entry.
        List<MeterBean> beats = new ArrayList<>();
        // 添加第一拍（重音）
        MeterBean firstBeat = new MeterBean(2);
        beats.add(firstBeat);
        // 如果是单拍，直接返回
        if (count == 1) {
            return beats;
        }
        // 添加剩余的拍子
        for (int i = 1; i < count; i++) {
            MeterBean normalBeat = new MeterBean(0);
            beats.add(normalBeat);
        }
        return beats;
    }

    /**
     * 根据sound参的选择应用节拍器音色文件
     */
    public static void applySoundSet(int soundSet) {
        // Only 0 and 1 are recognized. Any other value leaves soundResIds unchanged, and
        // accentResIds is never set here.
        if (soundSet == 0) {
            // 使用默认音色文件
            MetronomeViewModel.soundResIds = new int[]{R.raw.a_0_big, R.raw.a_1_big, R.raw.a_2_big};
        } else if (soundSet == 1) {
            // 使用自定义音色文件
            MetronomeViewModel.soundResIds = new int[]{
                    R.raw.a_e1,
                    R.raw.a_e2,
                    R.raw.a_e3_big
            };
        }
    }

    /**
     * 人声数拍音色。The app ships no voice-count sounds, so every choice (the stored default is -1,
     * off) leaves accentResIds empty and the player adds no counted subdivision sounds.
     */
    public static void setPeopleSound(int peopleSound) {
        MetronomeViewModel.accentResIds = null;
    }

    /**
     * 应用音量大小
     */
    public static void applyVolume(int vol) {
        // TODO 实现音频播放器音量设置
    }
}
