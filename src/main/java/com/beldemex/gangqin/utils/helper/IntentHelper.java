/*
 * Starts an activity by class from a Context or a Fragment with an explicit Intent and an optional
 * Bundle, optionally finishing the calling activity. Contexts that are not activities get
 * FLAG_ACTIVITY_NEW_TASK, which Android needs to start an activity from outside an activity.
 */
package com.beldemex.gangqin.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class IntentHelper {

    private IntentHelper() {
    }

    public static void startActivity(Context from, Class<?> toClass, boolean killSelf, Bundle bundle) {
        startActivityFrom(from, null, toClass, killSelf, bundle);
    }

    public static void startActivityFrom(Context context, Fragment fragmentFrom, Class<?> toClass, boolean killSelf, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, toClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Here the caller is finished before the new activity is launched, while
        // startActivityForResultFrom finishes it afterwards.
        if (context instanceof Activity && killSelf) {
            ((Activity) context).finish();
        }
        // When a fragment is given it does the launch, so fragment-based callers route through
        // their own host.
        if (fragmentFrom != null) {
            fragmentFrom.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    public static void startActivityForResult(Context from, Class<?> toClass, boolean killSelf, Bundle bundle, int requestCode) {
        startActivityForResultFrom(from, null, toClass, killSelf, bundle, requestCode);
    }

    public static void startActivityForResultFrom(Context context, Fragment fragmentFrom, Class<?> toClass, boolean killSelf, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, toClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // If neither a fragment nor an Activity context is given, nothing is started, since only
        // those can receive a result.
        if (fragmentFrom != null) {
            fragmentFrom.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
        if (context instanceof Activity && killSelf) {
            ((Activity) context).finish();
        }
    }

}
