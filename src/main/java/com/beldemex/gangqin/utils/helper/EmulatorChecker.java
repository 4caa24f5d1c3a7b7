/*
 * Guesses whether the app runs in an emulator from several signals: Build fields, /proc/cpuinfo
 * text, system properties, the light sensor and EmulatorDetectUtil. isEmulator first returns false
 * for any Samsung device. It then combines the checks with a short-circuit OR, so the costlier
 * ones, spawning cat and reflection, run only while earlier ones return false. The cpuinfo and
 * property checks treat I/O or reflection errors as not an emulator.
 */
package com.beldemex.gangqin.utils.helper;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;

import com.snail.antifake.jni.EmulatorDetectUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * 模拟器检测工具类.
 * <p/>
 * 1. 是否存在光传感器 2. CPU类型 3. Build.Fingerprint 4. 系统属性
 */
public class EmulatorChecker {
    /**
     * 根据 Build 信息（Fingerprint、Model、Manufacturer、Brand、Device、Product）判断是否为模拟器
     */
    public static boolean isEmulatorBuild() {
        // Matches are plain prefix or substring tests; the fingerprint is lowercased for the vbox
        // and test-keys tests but not for the generic prefix.
        String BUILD_FINGERPRINT = Build.FINGERPRINT;
        // generic 也只是模拟器的特征值而已
        if (BUILD_FINGERPRINT.startsWith("generic")
                || BUILD_FINGERPRINT.toLowerCase().contains("vbox")
                || BUILD_FINGERPRINT.toLowerCase().contains("test-keys")) {
            return true;
        }

        String MODEL = Build.MODEL;
        if (MODEL.contains("google_sdk") || MODEL.contains("Emulator")
                || MODEL.contains("Android SDK built for x86")) {
            return true;
        }

        String MANUFACTURER = Build.MANUFACTURER;
        if (MANUFACTURER.contains("Genymotion")) {
            return true;
        }

        // Brand and device must both start with "generic"; either one alone is not enough.
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
            return true;
        }

        if ("google_sdk".equals(Build.PRODUCT)) {
            return true;
        }

        return false;
    }


    /**
     * 获取CPU信息（小写）
     */
    public static String readCpuInfo() {
        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            BufferedReader responseReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), "utf-8"));
            // Lines are joined without separators and the whole text is lowercased, so callers
            // match substrings in one long string; an IOException leaves the result empty.
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {
        }
        return result;
    }

    /**
     * 判断是否是模拟器
     *
     * @param context
     * @return true 为模拟器
     */
    public static boolean isEmulator(Context context) {

        // 三星手机一律不视为模拟器
        String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
        String brand = android.os.Build.BRAND.toLowerCase();
        // Manufacturer and brand are lowercased first, so "Samsung" and "SAMSUNG" both skip every
        // other check.
        if (manufacturer.equals("samsung") || brand.contains("samsung")) {
            return false;
        }
        return (EmulatorDetectUtil.isEmulator(context) || hasNoLightSensor(context) || isEmulatorBuild()
                || isIntelOrAmdCpu() || isQemuEnvironment());
    }


    public static boolean isIntelOrAmdCpu() {
        String cpuInfo = readCpuInfo();
        // This is a plain substring test on the joined cpuinfo text; an empty result from a failed
        // read gives false.
        if ((cpuInfo.contains("intel") || cpuInfo.contains("amd"))) {
            return true;
        }

        return false;
    }

    public static boolean isQemuEnvironment() {

        try {
            String hardware = getSystemProperty("ro.hardware");
            int qemu = 0;
            String qemuEnv = getSystemProperty("ro.kernel.qemu");
            // SystemProperties.get returns an empty string for an unset property, so any value at
            // all in ro.kernel.qemu, even "0", sets the flag.
            if (qemuEnv.length() > 0) {
                qemu = 1;
            }
            boolean sdkGoldfish = getSystemProperty("ro.product.model").equals(
                    "sdk");
            if ((qemu > 0) || hardware.contains("goldfish")
                    || sdkGoldfish) {
                return true;
            }
        } catch (Exception e) {

        }

        return false;
    }


    /**
     * 判断蓝牙是否缺失（无蓝牙适配器或适配器名称为空）
     */
    public static boolean isBluetoothMissing() {
        BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
        if (blueadapter == null) {
            return true;
        } else {
            // An adapter whose name is null or empty counts as missing, the same as having no
            // adapter.
            if (TextUtils.isEmpty(blueadapter.getName()))
                return true;
        }
        return false;
    }


    /**
     * 通过是否存在光传感器判断是否是模拟器
     */
    public static Boolean hasNoLightSensor(Context context) {
        SensorManager sensor = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensor.getDefaultSensor(Sensor.TYPE_LIGHT) == null) {
            return true;
        } else {
            return false;
        }
    }

    private static String getSystemProperty(String propName) throws Exception {
        Class<?> clazz = Class.forName("android.os.SystemProperties");
        Method method = clazz.getMethod("get", new Class<?>[]{String.class});
        // SystemProperties is a hidden class reached by reflection. get is static, so the receiver
        // passed to invoke is ignored, and any lookup or invoke failure propagates to the caller.
        return (String) method.invoke(clazz, new Object[]{propName});
    }


}
