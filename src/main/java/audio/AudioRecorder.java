/*
 * Records microphone audio to a fixed temporary file and then moves it into a named file.
 * startRecording checks the record-audio permission, frees any earlier MediaRecorder, and records
 * AAC in MPEG-4 into the external cache directory. stopAndSave stops and frees the recorder, then
 * calls saveRecording, which renames the temporary file into the app's external "recordings"
 * folder. startRecording must have run before saveRecording or deleteRecording, because both build
 * a File from tempFilePath, and a null path throws.
 */
package audio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;

public class AudioRecorder {
    private MediaRecorder recorder;
    private Context appContext;
    private String tempFilePath;

    // 构造函数传入Context
    public AudioRecorder(Context context) {
        this.appContext = context;
    }

    // 停止录音并保存
    public void stopAndSave(String fileName) {
        // Without an active recorder the call does nothing, so nothing is saved.
        if (recorder != null) {
            try {
                recorder.stop();
                recorder.release();
                recorder = null;
                // Saving happens only after release, so the temporary file is complete before it
                // is moved.
                saveRecording(fileName);
            } catch (RuntimeException e) {
                e.printStackTrace();
                // A failed stop still frees the microphone.
                if (recorder != null) {
                    recorder.release();
                    recorder = null;
                }
            }
        }
    }

    // 保存录音文件
    public void saveRecording(String fileName) {
        File tempFile = new File(tempFilePath);
        // A null or empty name returns before anything is moved, so the recording stays in the
        // temporary file.
        if (fileName == null || fileName.isEmpty()) {
            System.out.println("File name cannot be empty!");
            return;
        }
        File destFolder = appContext.getExternalFilesDir("recordings");
        if (!destFolder.exists()) {
            destFolder.mkdirs();
        }
        // 文件名已存在时追加序号
        File destFile = new File(destFolder, fileName + ".m4a");
        int count = 1;
        while (destFile.exists()) {
            destFile = new File(destFolder, fileName + "_" + count + ".m4a");
            count++;
        }

        // renameTo reports failure by returning false rather than throwing. On failure the
        // recording stays at the temporary path.
        if (tempFile.renameTo(destFile)) {
            System.out.println("Recording saved as: " + destFile.getAbsolutePath());
        } else {
            System.out.println("Error saving the file.");
        }
    }

    // 开始录音，未授予录音权限或启动失败时返回false
    public boolean startRecording() {
        // If appContext is null the permission check is skipped. The later getExternalCacheDir
        // call then throws, and startRecording returns false.
        if (appContext != null && ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            Log.e("AudioRecorder", "Recording failed: RECORD_AUDIO permission not granted");
            return false;
        }

        try {
            // An earlier recorder is reset and released first so that only one instance holds the
            // microphone. Errors during that cleanup are ignored.
            if (recorder != null) {
                try {
                    recorder.reset();
                    recorder.release();
                } catch (Exception ignored) {
                }
                recorder = null;
            }
            recorder = new MediaRecorder();
            // MediaRecorder requires this order: audio source, then output format, then encoder,
            // then output file, prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            // The path is the same on every call, so each new recording overwrites the last one
            // that was not saved.
            tempFilePath = appContext.getExternalCacheDir().getAbsolutePath() + "/temp_recording.m4a";
            recorder.setOutputFile(tempFilePath);
            recorder.prepare();
            recorder.start();
            return true;
        } catch (Exception e) {
            Log.e("AudioRecorder", "Failed to start recording", e);
            // Whatever step failed, the partly set-up recorder is freed and cleared so a later
            // startRecording begins from nothing.
            if (recorder != null) {
                try {
                    recorder.reset();
                    recorder.release();
                } catch (Exception ignored) {
                }
                recorder = null;
            }
            return false;
        }
    }
    /**
     * Only the temporary file is removed; files already moved into the recordings folder are left
     * alone.
     */
    public void deleteRecording() {
        // 删除录音文件
        File tempFile = new File(tempFilePath);
        if (tempFile.exists()) {
            tempFile.delete();
        }
    }


}
