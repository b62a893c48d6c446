package com.tortevex.resourcelib.model;

import java.io.File;

/**
 * Download progress of the update apk: the target file and the percentage written so far.
 */
public class ApkUpdateProgress {
    private File file;
    /**
     * Starts at 0. setProgress does not clamp, so callers keep the value within 0..100.
     */
    private int progress;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
