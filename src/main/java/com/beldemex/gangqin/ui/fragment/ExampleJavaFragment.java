/*
 * Sample fragment with two buttons. One asks for calendar read and write permission through
 * PermissionHelper and shows a toast from the callback; the other opens LzyExampleActivity. The
 * base fragment builds the view binding from getCreateBinding, and initViews attaches the
 * listeners.
 */
package com.beldemex.gangqin.ui.fragment;

import app.databinding.FragmentExampleJavaBinding;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.beldemex.gangqin.base.lzy.LZYBaseFragment;
import com.beldemex.gangqin.ui.activity.LzyExampleActivity;
import com.beldemex.gangqin.utils.display.PermissionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * 这是一个使用java语言编写
 */
public class ExampleJavaFragment extends LZYBaseFragment<FragmentExampleJavaBinding> {

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentExampleJavaBinding> getCreateBinding() {
        // The binding's inflate method fits the Kotlin three-argument function type that the base
        // class expects.
        return FragmentExampleJavaBinding::inflate;
    }

    @Override
    public void initViews() {
        getBinding().permissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes request code 1, the message text for the case where the permission is not
                // enabled, and onGranted as the callback.
                PermissionHelper.Companion.requestPermissions(
                        requireContext(),
                        new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                        1,
                        "未开启权限，定制日程提醒功能暂时无法使用",
                        this::onGranted
                );
            }

            // Returns Unit.INSTANCE so the method matches the Kotlin no-argument function type
            // that PermissionHelper takes.
            private Unit onGranted() {
                showPermissionGranted();
                return Unit.INSTANCE;
            }
        });
        getBinding().exampleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireActivity throws if the fragment is not attached, so this runs only from
                // an attached fragment's click.
                Intent intent = new Intent(requireActivity(), LzyExampleActivity.class);
                startActivity(intent);
            }
        });
    }

    private void showPermissionGranted() {
        Toast.makeText(requireContext(), "权限ok", Toast.LENGTH_SHORT).show();
    }
}
