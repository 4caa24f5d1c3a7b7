/*
 * Offers two entry points. The left image requests microphone permission and opens the
 * piano-blocks game only when every requested permission is granted; the right image opens the
 * rhythm screen directly. The recording flag is reset to false on creation, so the game screen's
 * first toggle starts a recording.
 */
package com.beldemex.gangqin.ui.activity;

import app.databinding.SelectMidiBinding;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.R;
import com.beldemex.gangqin.base.lzy.BaseActivity;
import com.beldemex.gangqin.ui.fragment.beat.PermissionDescriptionPopup;
import com.beldemex.gangqin.utils.helper.UserPrefs;

import java.util.List;

public class SelectMidiTypeActivity extends BaseActivity  {
    SelectMidiBinding binding;
    private PermissionDescriptionPopup permissionPopup=null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_midi);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_midi);
        initToolbar(R.id.toolbar_answer, R.id.title_answer, "选择");
        permissionPopup=new PermissionDescriptionPopup();
        APP.instance.getOrCreateViewModel().recordingState().setValue(false);
        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explanation popup stays on screen while the request runs and is hidden in
                // both onGranted and onDenied.
                permissionPopup.show(SelectMidiTypeActivity.this, "权限说明", "由于录音功能需要使用到音频录制(麦克风)权限,拒绝授权可以导致录音功能无法使用");
                XXPermissions.with(SelectMidiTypeActivity.this)
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                // A partial grant reaches this callback with allGranted false, so
                                // the game opens only when RECORD_AUDIO is granted; otherwise a
                                // toast is shown.
                                if (allGranted) {
                                    Intent intent = new Intent(SelectMidiTypeActivity.this, PianoBlocksActivity.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(SelectMidiTypeActivity.this, "未授予权限", Toast.LENGTH_SHORT).show();
                                }
                                permissionPopup.hidePopup();
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                // Stores whether the denial was marked permanent under the key
                                // "doNotAskAgain". No screen opens on this path.
                                UserPrefs.putBoolean("doNotAskAgain", doNotAskAgain);
                                permissionPopup.hidePopup();
                            }
                        });


            }
        });

        binding.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectMidiTypeActivity.this, MidiRhythmActivity.class);
                startActivity(intent);
            }
        });
    }
}
