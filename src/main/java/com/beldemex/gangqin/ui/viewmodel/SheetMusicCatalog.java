/*
 * Supplies fixed lists of piano score entries and two lookup tables keyed by short piece names.
 * getPiecesBySource picks one of five lists by an integer index. Any other index gets a mixed list
 * of twenty short-named entries. Those twenty short names are the only strings for which
 * getPieceGroup and getPieceRating return something other than their defaults. The class has no
 * fields, so the three methods share no state and may be called in any order; the two lookups are
 * static, while the list builder needs an instance. Keeping the fallback list and both lookup
 * tables in step is the main rule when editing.
 */
package com.beldemex.gangqin.ui.viewmodel;

import com.beldemex.gangqin.adapter.fragmentpager.ScoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every constant lives inline in the method bodies. Adding a name to the fallback
 * list therefore means also adding it to both lookup methods, or they will return -1 and 3.0 for
 * it.
 */
public class SheetMusicCatalog {

    /**
     * Builds a new ArrayList on every call, so the caller owns it and may sort or change it
     * without affecting later calls. The result is never null and never empty: values 0 to 4
     * select a fixed list, and every other int, including negatives, lands in the final else. The
     * branches hold 30, 43, 77, 100 and 72 entries, and the fallback holds 20. Every entry gets a
     * title, a source label, the same instrument string and two ints whose layout differs by
     * branch.
     */
    public List<ScoreBean> getPiecesBySource(int sourceIndex) {
        // Entries appear in the order of the add calls, and in branches 1 to 4 that order is tied
        // to each entry's second int.
        List<ScoreBean> list = new ArrayList<>();
        // Each value from 0 to 4 is tested in turn and no value matches more than one branch. Only
        // this first branch gives nonzero first ints.
        if (sourceIndex == 0) {
            // Here the two ints come from the entry's position rather than from the title. The
            // k-th entry, counting from 0, gets (k / 3 + 1, k % 3 + 1), giving three entries for
            // each first value from 1 to 10. For example k = 14 gives (5, 3), the pair on the
            // fifth-grade entry at that position.
            list.add(new ScoreBean("一级 加伏特舞曲", "上海音乐学院", "钢琴", 1, 1));
            list.add(new ScoreBean("一级 练习曲", "上海音乐学院", "钢琴", 1, 2));
            list.add(new ScoreBean("一级 玩具娃娃进行曲", "上海音乐学院", "钢琴", 1, 3));
            // This pair, (2, 1), follows the positional pattern for k = 3, so the first int is set
            // by position and not by the grade word that opens the title.
            list.add(new ScoreBean("一级 小步舞曲", "上海音乐学院", "钢琴", 2, 1));
            list.add(new ScoreBean("二级 小鸟", "上海音乐学院", "钢琴", 2, 2));
            list.add(new ScoreBean("二级 滑冰", "上海音乐学院", "钢琴", 2, 3));
            list.add(new ScoreBean("二级 圆舞曲", "上海音乐学院", "钢琴", 3, 1));
            list.add(new ScoreBean("三级 步列舞曲", "上海音乐学院", "钢琴", 3, 2));
            list.add(new ScoreBean("三级 练习曲", "上海音乐学院", "钢琴", 3, 3));
            // Position 9 gives (9 / 3 + 1, 9 % 3 + 1) = (4, 1); the short canon entry in the
            // fallback list copies this pair.
            list.add(new ScoreBean("四级 卡农", "上海音乐学院", "钢琴", 4, 1));
            list.add(new ScoreBean("四级 欢畅的山间小溪", "上海音乐学院", "钢琴", 4, 2));
            list.add(new ScoreBean("四级 牛奶糖", "上海音乐学院", "钢琴", 4, 3));
            list.add(new ScoreBean("五级 快步", "上海音乐学院", "钢琴", 5, 1));
            list.add(new ScoreBean("五级 马祖尔", "上海音乐学院", "钢琴", 5, 2));
            list.add(new ScoreBean("五级 西湖山水", "上海音乐学院", "钢琴", 5, 3));
            list.add(new ScoreBean("六级 假面舞会", "上海音乐学院", "钢琴", 6, 1));
            list.add(new ScoreBean("六级 小步舞曲", "上海音乐学院", "钢琴", 6, 2));
            list.add(new ScoreBean("六级 练习曲", "上海音乐学院", "钢琴", 6, 3));
            list.add(new ScoreBean("七级 威尼斯船歌", "上海音乐学院", "钢琴", 7, 1));
            list.add(new ScoreBean("七级 快板", "上海音乐学院", "钢琴", 7, 2));
            list.add(new ScoreBean("七级 练习曲", "上海音乐学院", "钢琴", 7, 3));
            list.add(new ScoreBean("八级 柔板", "上海音乐学院", "钢琴", 8, 1));
            list.add(new ScoreBean("八级 波西米亚舞曲", "上海音乐学院", "钢琴", 8, 2));
            list.add(new ScoreBean("八级 练习曲", "上海音乐学院", "钢琴", 8, 3));
            list.add(new ScoreBean("九级 小奏鸣曲", "上海音乐学院", "钢琴", 9, 1));
            list.add(new ScoreBean("九级 急板", "上海音乐学院", "钢琴", 9, 2));
            list.add(new ScoreBean("九级 练习曲", "上海音乐学院", "钢琴", 9, 3));
            list.add(new ScoreBean("十级 奏鸣曲", "上海音乐学院", "钢琴", 10, 1));
            list.add(new ScoreBean("十级 练习曲", "上海音乐学院", "钢琴", 10, 2));
            // The last position, k = 29, gives (10, 3) and closes the three-per-step pattern.
            list.add(new ScoreBean("十级 赋格", "上海音乐学院", "钢琴", 10, 3));
        }
        else if (sourceIndex == 1) {
            // In branches 1 to 4 the first int is always 0 and the second equals the entry's
            // zero-based position in its own list. Inserting or removing an entry therefore means
            // renumbering every later entry. Because each of these branches restarts at 0, a pair
            // alone repeats across sources: only the source label tells (0, 5) here from (0, 5) in
            // the next list.
            list.add(new ScoreBean("一级 左手的旋律", "上海音乐家学会", "钢琴", 0, 0));
            list.add(new ScoreBean("一级 G大调波罗乃兹舞曲", "上海音乐家学会", "钢琴", 0, 1));
            list.add(new ScoreBean("一级 班卓琴小调", "上海音乐家学会", "钢琴", 0, 2));
            list.add(new ScoreBean("二级 练习曲", "上海音乐家学会", "钢琴", 0, 3));
            list.add(new ScoreBean("二级 吉格舞曲", "上海音乐家学会", "钢琴", 0, 4));
            list.add(new ScoreBean("二级 摇篮曲", "上海音乐家学会", "钢琴", 0, 5));
            list.add(new ScoreBean("三级 天真烂漫", "上海音乐家学会", "钢琴", 0, 6));
            list.add(new ScoreBean("三级 小赋格", "上海音乐家学会", "钢琴", 0, 7));
            list.add(new ScoreBean("三级 爱之歌", "上海音乐家学会", "钢琴", 0, 8));
            list.add(new ScoreBean("四级 练习曲", "上海音乐家学会", "钢琴", 0, 9));
            list.add(new ScoreBean("四级 回忆", "上海音乐家学会", "钢琴", 0, 10));
            list.add(new ScoreBean("四级首小歌", "上海音乐家学会", "钢琴", 0, 11));
            list.add(new ScoreBean("五级 捉迷藏", "上海音乐家学会", "钢琴", 0, 12));
            list.add(new ScoreBean("五级 快板", "上海音乐家学会", "钢琴", 0, 13));
            list.add(new ScoreBean("五级 嬉戏舞", "上海音乐家学会", "钢琴", 0, 14));
            list.add(new ScoreBean("六级 练习曲", "上海音乐家学会", "钢琴", 0, 15));
            list.add(new ScoreBean("六级 c小调二部创意曲", "上海音乐家学会", "钢琴", 0, 16));
            list.add(new ScoreBean("六级 夜曲", "上海音乐家学会", "钢琴", 0, 17));
            list.add(new ScoreBean("七级 练习曲", "上海音乐家学会", "钢琴", 0, 18));
            list.add(new ScoreBean("七级 吉格舞曲", "上海音乐家学会", "钢琴", 0, 19));
            list.add(new ScoreBean("七级 D大调奏鸣曲", "上海音乐家学会", "钢琴", 0, 20));
            list.add(new ScoreBean("八级 练习曲", "上海音乐家学会", "钢琴", 0, 21));
            list.add(new ScoreBean("八级 D大调三部创意曲", "上海音乐家学会", "钢琴", 0, 22));
            list.add(new ScoreBean("八级 G大调奏鸣曲", "上海音乐家学会", "钢琴", 0, 23));
            list.add(new ScoreBean("九级 练习曲", "上海音乐家学会", "钢琴", 0, 24));
            list.add(new ScoreBean("九级 A大调前奏曲", "上海音乐家学会", "钢琴", 0, 25));
            list.add(new ScoreBean("九级 无词歌", "上海音乐家学会", "钢琴", 0, 26));
            list.add(new ScoreBean("十级 狩猎", "上海音乐家学会", "钢琴", 0, 27));
            list.add(new ScoreBean("十级 B大调赋格", "上海音乐家学会", "钢琴", 0, 28));
            list.add(new ScoreBean("十级 波罗乃兹舞曲", "上海音乐家学会", "钢琴", 0, 29));
            // Entries 30 to 42 have no grade prefix but continue the same running position, so the
            // graded entries keep positions 0 to 29, three per grade word.
            list.add(new ScoreBean("减七和弦", "上海音乐家学会", "钢琴", 0, 30));
            list.add(new ScoreBean("半音阶", "上海音乐家学会", "钢琴", 0, 31));
            list.add(new ScoreBean("全音音阶(一)", "上海音乐家学会", "钢琴", 0, 32));
            list.add(new ScoreBean("全音音阶(二)", "上海音乐家学会", "钢琴", 0, 33));
            list.add(new ScoreBean("C大调音阶", "上海音乐家学会", "钢琴", 0, 34));
            list.add(new ScoreBean("主和弦", "上海音乐家学会", "钢琴", 0, 35));
            list.add(new ScoreBean("短琶音", "上海音乐家学会", "钢琴", 0, 36));
            list.add(new ScoreBean("分解和弦短琶音", "上海音乐家学会", "钢琴", 0, 37));
            list.add(new ScoreBean("长琶音", "上海音乐家学会", "钢琴", 0, 38));
            list.add(new ScoreBean("C大调反向音阶", "上海音乐家学会", "钢琴", 0, 39));
            list.add(new ScoreBean("反向琶音", "上海音乐家学会", "钢琴", 0, 40));
            list.add(new ScoreBean("C大调三度、六度音阶", "上海音乐家学会", "钢琴", 0, 41));
            list.add(new ScoreBean("属七和弦", "上海音乐家学会", "钢琴", 0, 42));
        }
        else if (sourceIndex == 2) {
            // Titles run A1, B1, C1 through the eight grade words, then repeat that sweep for the
            // A2 series from position 25 and the A3 series from position 49. Some titles end in an
            // ellipsis or a comma and are passed on exactly as written.
            list.add(new ScoreBean("一级A1 主题 托马斯-阿特伍德", "英国皇家音乐学院", "钢琴", 0, 0));
            list.add(new ScoreBean("一级B1摇篮曲 约翰内斯-勃拉姆斯", "英国皇家音乐学院", "钢琴", 0, 1));
            list.add(new ScoreBean("一级C1 快乐日 伊恩-金", "英国皇家音乐学院", "钢琴", 0, 2));
            list.add(new ScoreBean("二级A1 C大调练习曲 安东-迪亚贝利", "英国皇家音乐学院", "钢琴", 0, 3));
            list.add(new ScoreBean("二级B1 阿拉伯风格曲 约翰-弗雷德里希-弗...", "英国皇家音乐学院", "钢琴", 0, 4));
            list.add(new ScoreBean("二级C1 灰蓝 琼-阿姆斯特朗", "英国皇家音乐学院", "钢琴", 0, 5));
            list.add(new ScoreBean("三级A1 快板 詹姆斯-胡克", "英国皇家音乐学院", "钢琴", 0, 6));
            list.add(new ScoreBean("三级B1影 沃尔特-卡罗尔", "英国皇家音乐学院", "钢琴", 0, 7));
            list.add(new ScoreBean("三级C1 舞曲 贝拉-巴托克", "英国皇家音乐学院", "钢琴", 0, 8));
            list.add(new ScoreBean("四级A1C大调小曲 路德维希-范-贝多芬", "英国皇家音乐学院", "钢琴", 0, 9));
            list.add(new ScoreBean("四级B1 暗礁 沃尔特-卡罗尔", "英国皇家音乐学院", "钢琴", 0, 10));
            list.add(new ScoreBean("四级C1 巴黎假日 威廉-吉洛克", "英国皇家音乐学院", "钢琴", 0, 11));
            list.add(new ScoreBean("五级A1 咏叹调 约翰-塞巴斯蒂安-巴赫", "英国皇家音乐学院", "钢琴", 0, 12));
            list.add(new ScoreBean("五级B1 聊天 狄奥多-柯希纳", "英国皇家音乐学院", "钢琴", 0, 13));
            list.add(new ScoreBean("五级C1 教师 维托尔德-卢托斯瓦夫斯基", "英国皇家音乐学院", "钢琴", 0, 14));
            list.add(new ScoreBean("六级A1 行板 托马斯-阿恩", "英国皇家音乐学院", "钢琴", 0, 15));
            list.add(new ScoreBean("六级B1 中板 马克斯-布鲁赫", "英国皇家音乐学院", "钢琴", 0, 16));
            list.add(new ScoreBean("六级C1图盖拉铁路村 达利斯-布鲁别克", "英国皇家音乐学院", "钢琴", 0, 17));
            list.add(new ScoreBean("七级A1 吉格舞曲 乔治-弗里德里希-亨德尔", "英国皇家音乐学院", "钢琴", 0, 18));
            list.add(new ScoreBean("七级B1 帕斯比叶舞曲 莱奥-德利布", "英国皇家音乐学院", "钢琴", 0, 19));
            list.add(new ScoreBean("七级C1 罗斯玛丽圆舞曲 理查德-罗德尼-贝...", "英国皇家音乐学院", "钢琴", 0, 20));
            // Split items such as A1.1 and A1.2 each take their own position, 21 and 22, rather
            // than sharing one.
            list.add(new ScoreBean("八级A1.1 萨拉班德舞曲 约翰-塞巴斯蒂安-巴赫", "英国皇家音乐学院", "钢琴", 0, 21));
            list.add(new ScoreBean("八级A1.2 吉格舞曲 约翰-塞巴斯蒂安-巴赫", "英国皇家音乐学院", "钢琴", 0, 22));
            list.add(new ScoreBean("八级B1稍快的快板 卡尔-菲利普-埃马努埃", "英国皇家音乐学院", "钢琴", 0, 23));
            list.add(new ScoreBean("八级C1 G小调夜曲 弗雷德里克-肖邦", "英国皇家音乐学院", "钢琴", 0, 24));
            list.add(new ScoreBean("一级A2 C大调小步舞曲 威廉-邓科姆", "英国皇家音乐学院", "钢琴", 0, 25));
            list.add(new ScoreBean("一级B2 回声 狄奥多-奥斯丁", "英国皇家音乐学院", "钢琴", 0, 26));
            list.add(new ScoreBean("一级C2 谁说到老鼠 琼-玛丽-拉斯特", "英国皇家音乐学院", "钢琴", 0, 27));
            list.add(new ScoreBean("二级A2 D大调风笛舞曲 佚名", "英国皇家音乐学院", "钢琴", 0, 28));
            list.add(new ScoreBean("二级B2 圆舞曲 德米特里-鲍里索维奇-卡巴，", "英国皇家音乐学院", "钢琴", 0, 29));
            list.add(new ScoreBean("二级C2 加哒 鲍勃-卡尔顿", "英国皇家音乐学院", "钢琴", 0, 30));
            list.add(new ScoreBean("三级A2 吉格舞曲 卡洛斯-德-塞夏斯", "英国皇家音乐学院", "钢琴", 0, 31));
            list.add(new ScoreBean("三级B2 优雅的小快板 科尔内留斯-古利特", "英国皇家音乐学院", "钢琴", 0, 32));
            list.add(new ScoreBean("三级C2 消遣 查理德-罗德尼-贝内特", "英国皇家音乐学院", "钢琴", 0, 33));
            list.add(new ScoreBean("四级A2 A小调小奏鸣曲 格奥尔格-本达", "英国皇家音乐学院", "钢琴", 0, 34));
            list.add(new ScoreBean("四级B2 小咏叹调 爱德华-格里格", "英国皇家音乐学院", "钢琴", 0, 35));
            list.add(new ScoreBean("四级C2 为凯特琳而作的奎拉舞曲 理查德-迈...", "英国皇家音乐学院", "钢琴", 0, 36));
            list.add(new ScoreBean("五级A2 A大调行板 约瑟夫-海顿", "英国皇家音乐学院", "钢琴", 0, 37));
            list.add(new ScoreBean("五级B2 A小调练习曲 路易丝-法仑克", "英国皇家音乐学院", "钢琴", 0, 38));
            list.add(new ScoreBean("五级C2 缓慢地 谢尔盖-普罗科菲耶夫", "英国皇家音乐学院", "钢琴", 0, 39));
            list.add(new ScoreBean("六级A2 G大调赋格 约翰-塞巴斯蒂安-巴赫", "英国皇家音乐学院", "钢琴", 0, 40));
            list.add(new ScoreBean("六级B2 B小调前奏曲 弗雷德里克-肖邦", "英国皇家音乐学院", "钢琴", 0, 41));
            list.add(new ScoreBean("六级C2 水上小夜曲 雅克-伊贝尔", "英国皇家音乐学院", "钢琴", 0, 42));
            list.add(new ScoreBean("七级A2 小步舞曲速度 约瑟夫-海顿", "英国皇家音乐学院", "钢琴", 0, 43));
            list.add(new ScoreBean("七级B2 无词歌 菲利克斯-门德尔松", "英国皇家音乐学院", "钢琴", 0, 44));
            list.add(new ScoreBean("七级C2 滑稽地 谢尔盖-普罗科菲耶夫", "英国皇家音乐学院", "钢琴", 0, 45));
            list.add(new ScoreBean("八级A2 D大调奏鸣曲 多梅尼科-斯卡拉蒂", "英国皇家音乐学院", "钢琴", 0, 46));
            list.add(new ScoreBean("八级B2 德意志风格的急板 路德维希-范-贝...", "英国皇家音乐学院", "钢琴", 0, 47));
            list.add(new ScoreBean("八级C2 帆 克劳德-德彪西", "英国皇家音乐学院", "钢琴", 0, 48));
            // The third sweep starts here at position 49, right after the second sweep's last
            // entry at 48.
            list.add(new ScoreBean("一级A3 阿金库尔之歌 佚名", "英国皇家音乐学院", "钢琴", 0, 49));
            list.add(new ScoreBean("一级B3 孤独的路 费利克斯-斯温斯特德", "英国皇家音乐学院", "钢琴", 0, 50));
            list.add(new ScoreBean("一级C3 埃及水平 凯文-伍丁", "英国皇家音乐学院", "钢琴", 0, 51));
            list.add(new ScoreBean("二级A3 英式风格吉格舞曲 格奥尔格-菲利普...", "英国皇家音乐学院", "钢琴", 0, 52));
            list.add(new ScoreBean("二级B3 懒熊 维塔利-纽加斯莫夫", "英国皇家音乐学院", "钢琴", 0, 53));
            list.add(new ScoreBean("二级C3 小圆舞曲 布莱恩-查普尔", "英国皇家音乐学院", "钢琴", 0, 54));
            list.add(new ScoreBean("三级A3 炬初浪舞曲 迈克尔-音雷托里马斯", "英国皇家音乐学院", "钢琴", 0, 55));
            list.add(new ScoreBean("三级B3 前奏曲 卡尔-赖内克", "英国皇家音乐学院", "钢琴", 0, 56));
            list.add(new ScoreBean("三级C3 阁楼里的蓝调 妮基-艾尔斯", "英国皇家音乐学院", "钢琴", 0, 57));
            list.add(new ScoreBean("四级A3 小游戏 格奥尔格-菲利普-泰勒曼", "英国皇家音乐学院", "钢琴", 0, 58));
            list.add(new ScoreBean("四级B3 晨歌 爱德华-埃尔加", "英国皇家音乐学院", "钢琴", 0, 59));
            list.add(new ScoreBean("四级C3 律动 卢伯斯-斯鲁卡", "英国皇家音乐学院", "钢琴", 0, 60));
            list.add(new ScoreBean("五级A3 小步舞曲 让-巴普蒂斯特-勒耶", "英国皇家音乐学院", "钢琴", 0, 61));
            list.add(new ScoreBean("五级B3 竖琴演奏者 让-西贝柳斯", "英国皇家音乐学院", "钢琴", 0, 62));
            list.add(new ScoreBean("五级C3 黑色电影 迈克-科尼克", "英国皇家音乐学院", "钢琴", 0, 63));
            list.add(new ScoreBean("六级A3 快板 扬-拉迪斯拉夫-杜塞克", "英国皇家音乐学院", "钢琴", 0, 64));
            list.add(new ScoreBean("六级B3 降B大调谐虐曲 弗朗兹-舒伯特", "英国皇家音乐学院", "钢琴", 0, 65));
            list.add(new ScoreBean("六级C3 圣马尔塔日出 费德里科-鲁伊斯", "英国皇家音乐学院", "钢琴", 0, 66));
            list.add(new ScoreBean("七级A3 行板 沃尔夫冈-阿马德乌斯-莫扎特", "英国皇家音乐学院", "钢琴", 0, 67));
            list.add(new ScoreBean("七级B3 伊丽莎白 休伯特-培利", "英国皇家音乐学院", "钢琴", 0, 68));
            list.add(new ScoreBean("七级C3 睡城 彻丽尔-弗朗西斯-霍德", "英国皇家音乐学院", "钢琴", 0, 69));
            list.add(new ScoreBean("八级A3.1 A小调前奏曲 德米特里-肖斯塔科..", "英国皇家音乐学院", "钢琴", 0, 70));
            list.add(new ScoreBean("八级A3.2 赋格 德米特里-肖斯塔科维奇", "英国皇家音乐学院", "钢琴", 0, 71));
            list.add(new ScoreBean("八级B3 有节制的快板 弗朗兹-舒伯特", "英国皇家音乐学院", "钢琴", 0, 72));
            list.add(new ScoreBean("八级C3 奏鸣曲 尼古拉-卡普斯汀", "英国皇家音乐学院", "钢琴", 0, 73));
            // The grade-eight part of the third sweep has seven entries (70 to 76), including
            // three extra C entries, so the list ends at 76 and totals 77.
            list.add(new ScoreBean("八级C4 舞曲曲式的前奏曲 博胡斯拉夫-马尔...", "英国皇家音乐学院", "钢琴", 0, 74));
            list.add(new ScoreBean("八级C5 悲歌 谢尔盖-拉赫玛尼诺夫", "英国皇家音乐学院", "钢琴", 0, 75));
            list.add(new ScoreBean("八级C6 摇篮曲 姚思豪", "英国皇家音乐学院", "钢琴", 0, 76));
        }

        else if (sourceIndex == 3) {
            // This list is grouped by the item number after the grade word and then by grade, ten
            // per group. The position is therefore (item − 1) × 10 + (grade − 1). For example,
            // grade four, item 2 lands at 1 × 10 + 3 = 13, matching its line below.
            list.add(new ScoreBean("一级1.C大调", "中国音乐家协会", "钢琴", 0, 0));
            list.add(new ScoreBean("二级1.D大调", "中国音乐家协会", "钢琴", 0, 1));
            list.add(new ScoreBean("三级1.C大调与a小调", "中国音乐家协会", "钢琴", 0, 2));
            list.add(new ScoreBean("四级1.F大调与d小调", "中国音乐家协会", "钢琴", 0, 3));
            list.add(new ScoreBean("五级1.C大调与a小调", "中国音乐家协会", "钢琴", 0, 4));
            list.add(new ScoreBean("六级1.F大调与d小调", "中国音乐家协会", "钢琴", 0, 5));
            list.add(new ScoreBean("七级1.C大调与a小调", "中国音乐家协会", "钢琴", 0, 6));
            list.add(new ScoreBean("八级1.F大调与d小调", "中国音乐家协会", "钢琴", 0, 7));
            list.add(new ScoreBean("九级1.C大调与a小调", "中国音乐家协会", "钢琴", 0, 8));
            list.add(new ScoreBean("十级1.F大调与d小调", "中国音乐家协会", "钢琴", 0, 9));
            list.add(new ScoreBean("一级2.G大调", "中国音乐家协会", "钢琴", 0, 10));
            list.add(new ScoreBean("二级2.A大调", "中国音乐家协会", "钢琴", 0, 11));
            list.add(new ScoreBean("三级2.G大调与e小调", "中国音乐家协会", "钢琴", 0, 12));
            list.add(new ScoreBean("四级2.bB大调与g小调", "中国音乐家协会", "钢琴", 0, 13));
            list.add(new ScoreBean("五级2.G大调与e小调", "中国音乐家协会", "钢琴", 0, 14));
            list.add(new ScoreBean("六级2.bB大调与g小调", "中国音乐家协会", "钢琴", 0, 15));
            list.add(new ScoreBean("七级2.G大调与e小调", "中国音乐家协会", "钢琴", 0, 16));
            list.add(new ScoreBean("八级2.bB大调与g小调", "中国音乐家协会", "钢琴", 0, 17));
            list.add(new ScoreBean("九级2.G大调与e小调", "中国音乐家协会", "钢琴", 0, 18));
            list.add(new ScoreBean("十级2.bB大调与g小调", "中国音乐家协会", "钢琴", 0, 19));
            list.add(new ScoreBean("一级3.F大调", "中国音乐家协会", "钢琴", 0, 20));
            list.add(new ScoreBean("二级3.E大调", "中国音乐家协会", "钢琴", 0, 21));
            list.add(new ScoreBean("三级3.D大调与b小调", "中国音乐家协会", "钢琴", 0, 22));
            list.add(new ScoreBean("四级3.bE大调与c小调", "中国音乐家协会", "钢琴", 0, 23));
            list.add(new ScoreBean("五级3.D大调与b小调", "中国音乐家协会", "钢琴", 0, 24));
            list.add(new ScoreBean("六级3.bE大调与c小调", "中国音乐家协会", "钢琴", 0, 25));
            list.add(new ScoreBean("七级3.D大调与b小调", "中国音乐家协会", "钢琴", 0, 26));
            list.add(new ScoreBean("八级3.bE大调与c小调", "中国音乐家协会", "钢琴", 0, 27));
            list.add(new ScoreBean("九级3.D大调与b小调", "中国音乐家协会", "钢琴", 0, 28));
            list.add(new ScoreBean("十级3.bE大调与c小调", "中国音乐家协会", "钢琴", 0, 29));
            // From item 4 the titles name studies rather than keys, but the ten-per-item layout
            // and running position continue, so item 4 starts at 30.
            list.add(new ScoreBean("一级4.旋律与伴奏练习曲 车尔尼", "中国音乐家协会", "钢琴", 0, 30));
            list.add(new ScoreBean("二级4.练习曲(Op.599)", "中国音乐家协会", "钢琴", 0, 31));
            list.add(new ScoreBean("三级4.A大调与#f小调", "中国音乐家协会", "钢琴", 0, 32));
            list.add(new ScoreBean("四级4.bA大调与f小调", "中国音乐家协会", "钢琴", 0, 33));
            list.add(new ScoreBean("五级4.A大调与#f小调", "中国音乐家协会", "钢琴", 0, 34));
            list.add(new ScoreBean("六级4.bA大调与f小调", "中国音乐家协会", "钢琴", 0, 35));
            list.add(new ScoreBean("七级4.A大调与#f小调", "中国音乐家协会", "钢琴", 0, 36));
            list.add(new ScoreBean("八级4.bA大调与f小调", "中国音乐家协会", "钢琴", 0, 37));
            list.add(new ScoreBean("九级4.A大调与#f小调", "中国音乐家协会", "钢琴", 0, 38));
            list.add(new ScoreBean("十级4.bA大调与f小调", "中国音乐家协会", "钢琴", 0, 39));
            list.add(new ScoreBean("一级5.练习曲(No.60)拜厄", "中国音乐家协会", "钢琴", 0, 40));
            list.add(new ScoreBean("二级5.练习曲(0p.139)", "中国音乐家协会", "钢琴", 0, 41));
            list.add(new ScoreBean("三级5.E大调与#c小调", "中国音乐家协会", "钢琴", 0, 42));
            list.add(new ScoreBean("四级5.bD大调与bb小调", "中国音乐家协会", "钢琴", 0, 43));
            list.add(new ScoreBean("五级5.E大调与#c小调", "中国音乐家协会", "钢琴", 0, 44));
            list.add(new ScoreBean("六级5.bD大调与bb小调", "中国音乐家协会", "钢琴", 0, 45));
            list.add(new ScoreBean("七级5.E大调与#c小调", "中国音乐家协会", "钢琴", 0, 46));
            list.add(new ScoreBean("八级5.bD大调与bb小调", "中国音乐家协会", "钢琴", 0, 47));
            list.add(new ScoreBean("九级5.E大调与#c小调", "中国音乐家协会", "钢琴", 0, 48));
            list.add(new ScoreBean("十级5.bD大调与bb小调", "中国音乐家协会", "钢琴", 0, 49));
            list.add(new ScoreBean("一级6.练习曲 尼古拉耶夫", "中国音乐家协会", "钢琴", 0, 50));
            list.add(new ScoreBean("二级6.五声音阶旋律", "中国音乐家协会", "钢琴", 0, 51));
            list.add(new ScoreBean("三级6.B大调与#g小调", "中国音乐家协会", "钢琴", 0, 52));
            list.add(new ScoreBean("四级6.bG大调与be小调", "中国音乐家协会", "钢琴", 0, 53));
            list.add(new ScoreBean("五级6.B大调与#g小调", "中国音乐家协会", "钢琴", 0, 54));
            list.add(new ScoreBean("六级6.bG大调与be小调", "中国音乐家协会", "钢琴", 0, 55));
            list.add(new ScoreBean("七级6.B大调与#g小调", "中国音乐家协会", "钢琴", 0, 56));
            list.add(new ScoreBean("八级6.bG大调与be小调", "中国音乐家协会", "钢琴", 0, 57));
            list.add(new ScoreBean("九级6.B大调与#g小调", "中国音乐家协会", "钢琴", 0, 58));
            list.add(new ScoreBean("十级6.bG大调与be小调", "中国音乐家协会", "钢琴", 0, 59));
            list.add(new ScoreBean("一级7.小白菜", "中国音乐家协会", "钢琴", 0, 60));
            list.add(new ScoreBean("二级7.二月里来", "中国音乐家协会", "钢琴", 0, 61));
            list.add(new ScoreBean("三级7.双手交替练习曲(Op.139)", "中国音乐家协会", "钢琴", 0, 62));
            list.add(new ScoreBean("四级7.练习曲(Op.172 No.4)", "中国音乐家协会", "钢琴", 0, 63));
            list.add(new ScoreBean("五级7.练习曲(Op.849 No.15)", "中国音乐家协会", "钢琴", 0, 64));
            list.add(new ScoreBean("六级7.半音阶练习曲(Op.636 No.19)", "中国音乐家协会", "钢琴", 0, 65));
            list.add(new ScoreBean("七级7.练习曲(No.19)", "中国音乐家协会", "钢琴", 0, 66));
            list.add(new ScoreBean("八级7.三度双音练习曲(Op.740 N.10)", "中国音乐家协会", "钢琴", 0, 67));
            list.add(new ScoreBean("九级7.练习曲 莫 谢莱斯曲", "中国音乐家协会", "钢琴", 0, 68));
            list.add(new ScoreBean("十级7.练习曲 博士(选自) 德彪西曲", "中国音乐家协会", "钢琴", 0, 69));
            list.add(new ScoreBean("一级8.玩具", "中国音乐家协会", "钢琴", 0, 70));
            list.add(new ScoreBean("二级8.熊猫", "中国音乐家协会", "钢琴", 0, 71));
            list.add(new ScoreBean("三级8.练习曲(Op.37)", "中国音乐家协会", "钢琴", 0, 72));
            list.add(new ScoreBean("四级8.练习曲(Op.453 No.55)", "中国音乐家协会", "钢琴", 0, 73));
            list.add(new ScoreBean("五级8.断奏练习曲", "中国音乐家协会", "钢琴", 0, 74));
            list.add(new ScoreBean("六级8.练习曲(Op.299 No.6)", "中国音乐家协会", "钢琴", 0, 75));
            list.add(new ScoreBean("七级8旋律与伴奏练习曲(Op.299 No.27)", "中国音乐家协会", "钢琴", 0, 76));
            list.add(new ScoreBean("八级8.小型练习曲(Op.91 No.7)", "中国音乐家协会", "钢琴", 0, 77));
            list.add(new ScoreBean("九级8.音诗练习曲(Op.22 No.2)沃伦豪普特曲", "中国音乐家协会", "钢琴", 0, 78));
            list.add(new ScoreBean("十级8.八度练习曲 卡本良斯基曲", "中国音乐家协会", "钢琴", 0, 79));
            list.add(new ScoreBean("一级9.扎红头绳", "中国音乐家协会", "钢琴", 0, 80));
            list.add(new ScoreBean("二级9.两只老虎", "中国音乐家协会", "钢琴", 0, 81));
            list.add(new ScoreBean("三级9.练习曲(Op.32)", "中国音乐家协会", "钢琴", 0, 82));
            list.add(new ScoreBean("四级9.练习曲(Op.37 No.42)", "中国音乐家协会", "钢琴", 0, 83));
            list.add(new ScoreBean("五级9.陀螺", "中国音乐家协会", "钢琴", 0, 84));
            list.add(new ScoreBean("六级9.分解琶音练习曲", "中国音乐家协会", "钢琴", 0, 85));
            list.add(new ScoreBean("七级9.左手练习曲(Op.46 No.21)", "中国音乐家协会", "钢琴", 0, 86));
            list.add(new ScoreBean("八级9.花纹(Op.76 No.9)", "中国音乐家协会", "钢琴", 0, 87));
            list.add(new ScoreBean("九级9.练习曲Op.73 No.4) 莫什科夫斯基曲", "中国音乐家协会", "钢琴", 0, 88));
            list.add(new ScoreBean("十级9.f 小调练习曲(Op.25 No.2)肖邦曲", "中国音乐家协会", "钢琴", 0, 89));
            // Item 10 fills the last slots, 90 to 99, for 100 entries in all; a further item would
            // start at 100.
            list.add(new ScoreBean("一级10.乡村快步舞曲", "中国音乐家协会", "钢琴", 0, 90));
            list.add(new ScoreBean("二级10.G大调苏格兰舞曲(Op.38)", "中国音乐家协会", "钢琴", 0, 91));
            list.add(new ScoreBean("三级10.康定情歌", "中国音乐家协会", "钢琴", 0, 92));
            list.add(new ScoreBean("四级10.打莲湘", "中国音乐家协会", "钢琴", 0, 93));
            list.add(new ScoreBean("五级10.二部创意曲(No.8)", "中国音乐家协会", "钢琴", 0, 94));
            list.add(new ScoreBean("六级10.布列舞曲(选自《第二英国组曲》)", "中国音乐家协会", "钢琴", 0, 95));
            list.add(new ScoreBean("七级10.三部创意曲(No.8)", "中国音乐家协会", "钢琴", 0, 96));
            list.add(new ScoreBean("八级10.三部创意曲", "中国音乐家协会", "钢琴", 0, 97));
            list.add(new ScoreBean("九级10.d 小调赋格曲 巴赫曲", "中国音乐家协会", "钢琴", 0, 98));
            list.add(new ScoreBean("十级10.D 大调奏鸣曲 斯卡拉蒂曲", "中国音乐家协会", "钢琴", 0, 99));
        }

        else if (sourceIndex == 4) {
            // This first entry has position 0 even though its grade word is the highest. Positions
            // follow the written order only, so code must rely on the second int and not on the
            // grade word.
            list.add(new ScoreBean("十级1.练习曲Op.25 No.1", "中国音乐学院", "钢琴", 0, 0));
            list.add(new ScoreBean("一级1.1C大调音阶琶音", "中国音乐学院", "钢琴", 0, 1));
            list.add(new ScoreBean("一级1.2G大调音阶琶音", "中国音乐学院", "钢琴", 0, 2));
            list.add(new ScoreBean("一级1.3F大调音阶琶音", "中国音乐学院", "钢琴", 0, 3));
            list.add(new ScoreBean("一级1.4a和声小调音阶琶音", "中国音乐学院", "钢琴", 0, 4));
            list.add(new ScoreBean("一级1.5e和声小调音阶琶音", "中国音乐学院", "钢琴", 0, 5));
            list.add(new ScoreBean("一级1.6d和声小调音阶琶音", "中国音乐学院", "钢琴", 0, 6));
            list.add(new ScoreBean("二级1.1G大调e小调音阶", "中国音乐学院", "钢琴", 0, 7));
            list.add(new ScoreBean("二级1.2G大调e小调琶音", "中国音乐学院", "钢琴", 0, 8));
            list.add(new ScoreBean("二级1.3D大调b小调音阶", "中国音乐学院", "钢琴", 0, 9));
            list.add(new ScoreBean("二级1.4D大调b小调琶音", "中国音乐学院", "钢琴", 0, 10));
            list.add(new ScoreBean("二级1.5A大调#f小调音阶", "中国音乐学院", "钢琴", 0, 11));
            list.add(new ScoreBean("二级1.6A大调#f小调琶音", "中国音乐学院", "钢琴", 0, 12));
            list.add(new ScoreBean("三级1.1D大调与b小调音阶琶音", "中国音乐学院", "钢琴", 0, 13));
            list.add(new ScoreBean("三级1.2A大调与#f小调音阶琶音", "中国音乐学院", "钢琴", 0, 14));
            list.add(new ScoreBean("三级1.3E大调与#c小调音阶琶音", "中国音乐学院", "钢琴", 0, 15));
            list.add(new ScoreBean("四级1.1A大调与#f小调音阶琶音", "中国音乐学院", "钢琴", 0, 16));
            list.add(new ScoreBean("四级1.2E大调与#c小调音阶琶音", "中国音乐学院", "钢琴", 0, 17));
            list.add(new ScoreBean("四级1.3F大调与d小调音阶琶音", "中国音乐学院", "钢琴", 0, 18));
            list.add(new ScoreBean("五级1.1bB大调与g小调音阶琶音", "中国音乐学院", "钢琴", 0, 19));
            list.add(new ScoreBean("五级1.2bE大调与c小调音阶琶音", "中国音乐学院", "钢琴", 0, 20));
            list.add(new ScoreBean("五级1.3bA大调与f小调音阶琶音", "中国音乐学院", "钢琴", 0, 21));
            list.add(new ScoreBean("六级1.1bB大调与g小调音阶琶音", "中国音乐学院", "钢琴", 0, 22));
            list.add(new ScoreBean("六级1.2bE大调与c小调音阶琶音", "中国音乐学院", "钢琴", 0, 23));
            list.add(new ScoreBean("六级1.3bA大调与f小调音阶琶音", "中国音乐学院", "钢琴", 0, 24));
            list.add(new ScoreBean("六级1.4bD大调与bb小调音阶琶音", "中国音乐学院", "钢琴", 0, 25));
            // Within the seventh- and eighth-grade groups, sub-item 1.10 (and 1.11) comes before
            // 1.1. Here the 1.10 entry is position 26 and 1.1 is 27, so the sub-item number in a
            // title does not predict its position.
            list.add(new ScoreBean("七级1.10B大调与#g小调音阶琶音", "中国音乐学院", "钢琴", 0, 26));
            list.add(new ScoreBean("七级1.1F大调与d小调音阶琶音", "中国音乐学院", "钢琴", 0, 27));
            list.add(new ScoreBean("七级1.2bB大调与g小调音阶琶音", "中国音乐学院", "钢琴", 0, 28));
            list.add(new ScoreBean("七级1.3bE大调与c小调音阶琶音", "中国音乐学院", "钢琴", 0, 29));
            list.add(new ScoreBean("七级1.4bA大调与f小调音阶琶音", "中国音乐学院", "钢琴", 0, 30));
            list.add(new ScoreBean("七级1.5bD大调与bb小调音阶琶音", "中国音乐学院", "钢琴", 0, 31));
            list.add(new ScoreBean("七级1.6G大调与e小调音阶琶音", "中国音乐学院", "钢琴", 0, 32));
            list.add(new ScoreBean("七级1.7D大调与b小调音阶琶音)", "中国音乐学院", "钢琴", 0, 33));
            list.add(new ScoreBean("七级1.8A大调与#f小调音阶琶音", "中国音乐学院", "钢琴", 0, 34));
            list.add(new ScoreBean("七级1.9E大调与#c小调音阶琶音", "中国音乐学院", "钢琴", 0, 35));
            list.add(new ScoreBean("八级1.10bD大调与bb小调音阶琶音", "中国音乐学院", "钢琴", 0, 36));
            list.add(new ScoreBean("八级1.11bG大调与be小调音阶琶音", "中国音乐学院", "钢琴", 0, 37));
            list.add(new ScoreBean("八级1.1G大调与e小调音阶琶音", "中国音乐学院", "钢琴", 0, 38));
            list.add(new ScoreBean("八级1.2D大调与b小调音阶琶音", "中国音乐学院", "钢琴", 0, 39));
            list.add(new ScoreBean("八级1.3A大调与#f小调音阶琶音", "中国音乐学院", "钢琴", 0, 40));
            list.add(new ScoreBean("八级1.4E大调与#c小调音阶琶音", "中国音乐学院", "钢琴", 0, 41));
            list.add(new ScoreBean("八级1.5B大调与#g小调音阶琶音", "中国音乐学院", "钢琴", 0, 42));
            list.add(new ScoreBean("八级1.6F大调与d小调音阶琶音", "中国音乐学院", "钢琴", 0, 43));
            list.add(new ScoreBean("八级1.7bB大调与g小调音阶琶音", "中国音乐学院", "钢琴", 0, 44));
            list.add(new ScoreBean("八级1.8bE大调与c小调音阶琶音", "中国音乐学院", "钢琴", 0, 45));
            list.add(new ScoreBean("八级1.9bA大调与f小调音阶琶音", "中国音乐学院", "钢琴", 0, 46));
            list.add(new ScoreBean("九级1.1C大调与a小调音阶琶音", "中国音乐学院", "钢琴", 0, 47));
            list.add(new ScoreBean("九级1.2G大调与e小调音阶琶音", "中国音乐学院", "钢琴", 0, 48));
            list.add(new ScoreBean("九级1.3D大调与b小调音阶琶音", "中国音乐学院", "钢琴", 0, 49));
            list.add(new ScoreBean("九级1.4F大调与d小调音阶琶音", "中国音乐学院", "钢琴", 0, 50));
            list.add(new ScoreBean("九级1.5bB大调与g小调音阶琶音", "中国音乐学院", "钢琴", 0, 51));
            // The second series runs one entry per grade word, first through tenth, at positions
            // 52 to 61, and the third series starts at 62.
            list.add(new ScoreBean("一级2.练习曲Op.599 No.20", "中国音乐学院", "钢琴", 0, 52));
            list.add(new ScoreBean("二级2.练习曲Op.599 No.45", "中国音乐学院", "钢琴", 0, 53));
            list.add(new ScoreBean("三级2.练习曲No.27", "中国音乐学院", "钢琴", 0, 54));
            list.add(new ScoreBean("四级2.练习曲Op.636 No.6 ", "中国音乐学院", "钢琴", 0, 55));
            list.add(new ScoreBean("五级2.练习曲Op.849 No.26", "中国音乐学院", "钢琴", 0, 56));
            list.add(new ScoreBean("六级2.练习曲No.1", "中国音乐学院", "钢琴", 0, 57));
            list.add(new ScoreBean("七级2.练习曲Op.299 No.33", "中国音乐学院", "钢琴", 0, 58));
            list.add(new ScoreBean("八级2.练习曲No.23", "中国音乐学院", "钢琴", 0, 59));
            list.add(new ScoreBean("九级2.练习曲No.11", "中国音乐学院", "钢琴", 0, 60));
            list.add(new ScoreBean("十级2.练习曲Op.25 No.5", "中国音乐学院", "钢琴", 0, 61));
            list.add(new ScoreBean("一级3.快乐的时刻", "中国音乐学院", "钢琴", 0, 62));
            list.add(new ScoreBean("二级3.诙谐小步舞曲", "中国音乐学院", "钢琴", 0, 63));
            list.add(new ScoreBean("三级3.不倒翁在笑", "中国音乐学院", "钢琴", 0, 64));
            list.add(new ScoreBean("四级3.加伏特", "中国音乐学院", "钢琴", 0, 65));
            list.add(new ScoreBean("五级3.二部创意曲No.3", "中国音乐学院", "钢琴", 0, 66));
            list.add(new ScoreBean("六级3.二部创意曲No.6", "中国音乐学院", "钢琴", 0, 67));
            list.add(new ScoreBean("七级3.库朗特(法国组曲 No.2之二)", "中国音乐学院", "钢琴", 0, 68));
            list.add(new ScoreBean("八级3.三部创意曲No.11", "中国音乐学院", "钢琴", 0, 69));
            list.add(new ScoreBean("九级3.前奏曲与赋格(平均律 No.9)", "中国音乐学院", "钢琴", 0, 70));
            list.add(new ScoreBean("十级3.侏儒之舞", "中国音乐学院", "钢琴", 0, 71));
        }

        else {
            // The fallback list uses short forms of titles from the branches above and copies each
            // one's source label and int pair from the full entry in that source's list. For
            // example, the canon entry carries (4, 1), the pair at position 9 of the sourceIndex 0
            // list. Its twenty names are exactly the strings recognised by getPieceGroup and
            // getPieceRating.
            list.add(new ScoreBean("卡农", "上海音乐学院", "钢琴", 4, 1));
            list.add(new ScoreBean("圆舞曲", "上海音乐学院", "钢琴", 3, 1));
            list.add(new ScoreBean("牛奶糖", "上海音乐学院", "钢琴", 4, 3));
            // Entries from different sources are mixed here. A pair such as (0, 17) only has
            // meaning together with its label, since zero-based pairs repeat in every branch from
            // 1 to 4. This one matches the sixth-grade nocturne at position 17 of the sourceIndex
            // 1 list.
            list.add(new ScoreBean("夜曲", "上海音乐家学会", "钢琴", 0, 17));
            list.add(new ScoreBean("加伏特舞曲", "上海音乐学院", "钢琴", 1, 1));
            list.add(new ScoreBean("摇篮曲", "上海音乐家学会", "钢琴", 0, 5));
            list.add(new ScoreBean("爱之歌", "上海音乐家学会", "钢琴", 0, 8));
            list.add(new ScoreBean("捉迷藏", "上海音乐家学会", "钢琴", 0, 12));
            list.add(new ScoreBean("小鸟", "上海音乐学院", "钢琴", 2, 2));
            list.add(new ScoreBean("欢畅的山间小溪", "上海音乐学院", "钢琴", 4, 2));
            list.add(new ScoreBean("威尼斯船歌", "上海音乐学院", "钢琴", 7, 1));
            list.add(new ScoreBean("假面舞会", "上海音乐学院", "钢琴", 6, 1));
            // This is the only fallback entry drawn from the sourceIndex 2 list; it keeps that
            // list's pair (0, 3), the grade-two A1 study. No fallback entry comes from the
            // sourceIndex 4 list.
            list.add(new ScoreBean("C大调练习曲", "英国皇家音乐学院", "钢琴", 0, 3));
            list.add(new ScoreBean("二月里来", "中国音乐家协会", "钢琴", 0, 61));
            list.add(new ScoreBean("小白菜", "中国音乐家协会", "钢琴", 0, 60));
            list.add(new ScoreBean("两只老虎", "中国音乐家协会", "钢琴", 0, 81));
            list.add(new ScoreBean("康定情歌", "中国音乐家协会", "钢琴", 0, 92));
            list.add(new ScoreBean("扎红头绳", "中国音乐家协会", "钢琴", 0, 80));
            list.add(new ScoreBean("左手的旋律", "上海音乐家学会", "钢琴", 0, 0));
            list.add(new ScoreBean("回忆", "上海音乐家学会", "钢琴", 0, 10));
        }
        // The list built above is returned directly and nothing is cached, so two calls yield two
        // separate lists with equal contents.
        return list;
    }

    /**
     * Maps a short piece name to 0, 1, 2 or 3: the sourceIndex of the branch whose source label
     * that name carries in the fallback list. Matching uses String.equals against literals, so it
     * is exact. A full title with a grade prefix, a name with extra spaces, or null all fall
     * through to -1. No name maps to 4.
     */
    public static int getPieceGroup(String name) {
        // Group 0 covers the eight fallback names that carry the sourceIndex 0 label. For example,
        // the canon name returns 0, consistent with its (4, 1) entry in that list.
        if ("卡农".equals(name) || "圆舞曲".equals(name) || "牛奶糖".equals(name) ||
                "加伏特舞曲".equals(name) || "小鸟".equals(name) || "欢畅的山间小溪".equals(name) ||
                "威尼斯船歌".equals(name) || "假面舞会".equals(name)) {
            return 0;
        }
        // Group 1 covers the six fallback names labelled with the sourceIndex 1 source, all with
        // pairs starting at 0.
        if ("夜曲".equals(name) || "摇篮曲".equals(name) || "爱之歌".equals(name) ||
                "捉迷藏".equals(name) || "左手的旋律".equals(name) || "回忆".equals(name)) {
            return 1;
        }
        // This one-name group mirrors the single fallback entry taken from the sourceIndex 2 list.
        if ("C大调练习曲".equals(name)) {
            return 2;
        }
        // Group 3 covers the five fallback names from the sourceIndex 3 list. The order of these
        // checks does not matter because no name appears in two groups.
        if ("二月里来".equals(name) || "小白菜".equals(name) || "两只老虎".equals(name) ||
                "康定情歌".equals(name) || "扎红头绳".equals(name)) {
            return 3;
        }
        // -1 means any name outside the fallback list, including every full title from branches 0
        // to 4 and null. Callers must treat it as "no group", not as an index.
        return -1;
    }

    /**
     * Returns a fixed score for each of the twenty fallback names, from 2.5 to 5.0, and 3.0 for
     * any other string or null. One listed name also scores exactly 3.0, so a result of 3.0 cannot
     * show whether the name was recognised; getPieceGroup returning something other than -1 can.
     */
    public static double getPieceRating(String name) {
        // Each line is an exact equals test that returns on the first match. The names are
        // distinct, so reordering these lines changes no result.
        if ("卡农".equals(name)) return 4.8;
        if ("圆舞曲".equals(name)) return 4.5;
        if ("牛奶糖".equals(name)) return 4.6;
        if ("夜曲".equals(name)) return 4.9;
        if ("加伏特舞曲".equals(name)) return 3.8;
        if ("摇篮曲".equals(name)) return 4.2;
        if ("爱之歌".equals(name)) return 4.0;
        if ("捉迷藏".equals(name)) return 3.2;
        if ("小鸟".equals(name)) return 3.7;
        if ("欢畅的山间小溪".equals(name)) return 4.3;
        if ("威尼斯船歌".equals(name)) return 4.7;
        if ("假面舞会".equals(name)) return 3.5;
        // The highest listed value, 5.0, goes to the only name in group 2.
        if ("C大调练习曲".equals(name)) return 5.0;
        // This listed value equals the default at the end, so this name and an unknown name give
        // the same result.
        if ("二月里来".equals(name)) return 3.0;
        if ("小白菜".equals(name)) return 2.8;
        // This is the lowest listed value; no input returns less than 2.5.
        if ("两只老虎".equals(name)) return 2.5;
        if ("康定情歌".equals(name)) return 3.1;
        if ("扎红头绳".equals(name)) return 2.9;
        if ("左手的旋律".equals(name)) return 4.6;
        if ("回忆".equals(name)) return 4.1;
        // Default for any unrecognised input, including the full titles from getPiecesBySource
        // branches 0 to 4, which never equal these short names.
        return 3.0;
    }
}
