package com.beldemex.publics.config;

public class Const {
    /**
     * IF_UM_ONEVENT and ifAd both follow this flag, so while it is false both are false.
     */
    public static final Boolean APP_TEST = false;

    //lib 命名
    public static final String lib = "msaoaidsec";

    //网络地址
    public static final String URL = "http://service.example";
    public static final String URL_Q = "https://backend.example";

    //U盟测试 true 开启 false 关闭
    public static final boolean IF_UM = true;
    //U盟onEvent统计测试 true 开启 false 关闭
    public static final Boolean IF_UM_ONEVENT = APP_TEST;
    //互动全屏
    public static final Boolean shuangInterstitialFull = true;
    //启动 true 开启 false 关闭
    public static final Boolean IF_ADSPARK = shuangInterstitialFull;
    /**
     * This is not final, like splashAdtime, so any code can change it at runtime.
     */
    public static int ifPackageNameCount = 0;
    //开屏插屏开启 true 开启
    public static final Boolean ifAd = IF_UM_ONEVENT;
    //开屏插屏时间 ms
    public static int splashAdtime = 5000;
    public static String LOAD_FLAG = "load_flag";
    //音乐配置文件
    public final static String MUSIC_CONFIG = "music_config";
    public static final String TAG = "publiccar";
}
