/*
 * Records microphone audio into one temporary M4A file in the external cache directory. On stop,
 * it moves that file into a "recordings" folder under the external files directory, named after
 * the MIDI path held by the app's view model. start must come before stop, and each start writes
 * over the same temp file, so only the latest take can be saved. getRecordings lists the saved M4A
 * files with their size, date and duration.
 */
package com.beldemex.gangqin.utils.display;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.beldemex.gangqin.APP;
import com.beldemex.gangqin.bean.lzy.RecordingFile;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AudioRecorder {
    private MediaRecorder recorder;
    /**
     * Set by start and read by saveRecording; it points to the same file every time.
     */
    private String tempPath;

    private Context appContext;

    // 构造函数，接Context参数
    public AudioRecorder(Context context) {
        this.appContext = context;  // 保存传入的Context
    }

    public void stop(Context context) {
        if (recorder != null) {
            try {
                // stop() throws RuntimeException when no audio was captured, for example when
                // called right after start. The catch then skips the save and releases the
                // recorder, which frees the microphone.
                recorder.stop();
                recorder.release();
                recorder = null;
                // The name comes from the current MIDI path: for ".../mid/song.mid" the text after
                // the last slash is "song.mid" and the stem is "song". With no MIDI path set, the
                // take stays in the temp file.
                String file = APP.instance.getOrCreateViewModel().getMidiPath().getValue();
                if (file != null) {
                    String name = file.substring(file.lastIndexOf('/') + 1);
                    int dotIndex = name.lastIndexOf('.');
                    // dotIndex > 0 keeps a name such as ".abc" whole rather than cutting it to an
                    // empty stem, which saveRecording would reject.
                    saveRecording(dotIndex > 0 ? name.substring(0, dotIndex) : name);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                // Non-null here means the failure came from stop or release before the field was
                // cleared, so the recorder may still hold the microphone.
                if (recorder != null) {
                    recorder.release();
                    recorder = null;
                }
            }
        }
    }

    /**
     * Returns false, with nothing recorded, when RECORD_AUDIO is not granted or any setup step
     * throws; a null context skips the permission check but then fails at getExternalCacheDir.
     */
    public boolean start() {
        // 检查录音权限
        if (appContext != null && ContextCompat.checkSelfPermission(appContext, 
            android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Log.e("AudioRecorder", "Recording failed: RECORD_AUDIO permission not granted");
            return false;
        }

        try {
            // 先释放之前的录音器资源
            if (recorder != null) {
                try {
                    recorder.reset();
                    recorder.release();
                } catch (Exception e) {
                    // 忽略释放错误
                }
                recorder = null;
            }

            // 配置新的录音器
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            tempPath = appContext.getExternalCacheDir().getAbsolutePath() + "/temp_recording.m4a";
            recorder.setOutputFile(tempPath);
            recorder.prepare();
            recorder.start();
            return true;
        } catch (Exception e) {
            Log.e("AudioRecorder", "Failed to start recording", e);
            // The field is left null so a later stop does nothing and a later start builds a new
            // recorder.
            if (recorder != null) {
                try {
                    recorder.reset();
                    recorder.release();
                } catch (Exception ex) {
                    // 忽略释放错误
                }
                recorder = null;
            }
            return false;
        }
    }

    public List<RecordingFile> getRecordings() {
        List<RecordingFile> recordingFiles = new ArrayList<>();
        // 使用getExternalFilesDir方法获取目录
        File directory = appContext.getExternalFilesDir("recordings");  // "recordings"是存储录音的子目录

        // 目录存在时才读取
        if (directory != null && directory.exists()) {
            File[] files = directory.listFiles();

            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && file.getName().endsWith(".m4a")) { // 确保文件是.m4a格式
                        String name = file.getName();
                        // Integer division rounds down, so a 1500-byte file shows as 1 KB and
                        // anything under 1024 bytes shows as 0.
                        long size = file.length() / 1024; // 文件大小转换为KB
                        long lastModified = file.lastModified();
                        Date date = new Date(lastModified);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                        String formattedDate = sdf.format(date);
                        String absolutePath = file.getAbsolutePath();
                        long duration = getDurationMs(absolutePath);
                        RecordingFile recordingFile = new RecordingFile(name, absolutePath, size, formattedDate, duration);
                        recordingFiles.add(recordingFile);
                    }
                }
            }
        }

        return recordingFiles;
    }

    /**
     * Returns the duration metadata in milliseconds, or 0 when the key is missing or the file
     * cannot be read or parsed.
     */
    private long getDurationMs(String filePath){
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(filePath);
            String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationStr != null) {
                return Long.parseLong(durationStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return 0;
    }

    public void saveRecording(String newName) {
        File tempFile = new File(tempPath);
        if (newName == null || newName.isEmpty()) {
            System.out.println("File name cannot be empty!");
            return;
        }

        // 获取存储目录
        File directory = appContext.getExternalFilesDir("recordings");
        if (!directory.exists()) {
            directory.mkdirs(); // 如果目录不存在，创建它
        }

        File newFile = new File(directory, newName + ".m4a");

        // 如果文件已经存在，自动添加一个后缀
        int counter = 1;
        // For "song", with song.m4a and song_1.m4a already present, the loop stops at song_2.m4a,
        // the first free name.
        while (newFile.exists()) {
            newFile = new File(directory, newName + "_" + counter + ".m4a");
            counter++;
        }

        // 保存临时录音文件到新的位置
        boolean success = tempFile.renameTo(newFile);

        if (success) {
            System.out.println("Recording saved as: " + newFile.getAbsolutePath());
        } else {
            System.out.println("Error saving the file.");
        }
    }

}
