package com.beldemex.gangqin;

/**
 * Every field is a compile-time constant that callers inline. Changing one requires recompiling
 * the code that reads it.
 */
public final class BuildConfig {
    /**
     * Because this is a constant false, blocks guarded by if (DEBUG) are left out of the compiled
     * code.
     */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.beldemex.gangqin";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 113;
    public static final String VERSION_NAME = "1.1.3.0p-H";

    public static final String CHANNEL = "HUAWEI";
    
    // 配置项
    public static final String API_HOST = "api.provider.example";
    public static final String PRIVACY_POLICY_URL = "https://app.provider.example/protocol/mould/privacy/23e6004f-3e9a-4cce-9330-0e53d45e03fa.html";
    public static final int DATA_VERSION = 1;
    public static final String USER_AGREEMENT_URL = "https://app.provider.example/protocol/mould/agreement/d12004a4-cfba-4096-bdff-a3661b7ad637.html";
    public static final String VIP_SERVICE_URL = "https://app.provider.example/protocol/mould/vip_service/bef3cc20-8e00-4fdf-be80-afc3818bb78e.html";
}
