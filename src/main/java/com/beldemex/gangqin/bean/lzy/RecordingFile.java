/*
 * Describes one recording on disk by name, path, size in KB, a creation date already formatted as
 * text and a duration, and renders its size for display.
 */
package com.beldemex.gangqin.bean.lzy;

public class RecordingFile {

    private String creationDate; // 格式化的创建时间
    private long duration;       // 录音时长
    private String fileName;
    private String filePath;
    /**
     * Held in whole kilobytes; getFileSizeFormatted turns it into KB or MB text.
     */
    private long fileSizeKB;


    public RecordingFile(String fileName, String filePath, long fileSizeKB, String creationDate, long duration) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSizeKB = fileSizeKB;
        this.creationDate = creationDate;
        this.duration = duration;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public long getDuration() {
        return duration;
    }

    public String getFileName() {
        return fileName;
    }
    public String getFilePath() {
        return filePath;
    }

    public String getFileSizeFormatted() {
        // At 1024 KB and up it shows MB with two decimals, so 1536 gives 1.50 MB; below that it
        // shows whole KB, such as 1023 KB.
        if (fileSizeKB >= 1024) {
            return String.format("%.2f MB", (double) fileSizeKB / 1024.0);
        } else {
            return fileSizeKB + " KB";
        }
    }

    public long getFileSizeKB() {
        return fileSizeKB;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }
    public void setDuration(long duration) {
        this.duration = duration;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSizeKB(long fileSizeKB) {
        this.fileSizeKB = fileSizeKB;
    }

    @Override
    public String toString() {
        // Shows the name with the formatted size, for example song.wav (512 KB).
        return fileName + " (" + getFileSizeFormatted() + ")";
    }
}
