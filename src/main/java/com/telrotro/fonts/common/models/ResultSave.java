package com.telrotro.fonts.common.models;

/** The outcome of saving a bitmap: whether it was written, and the file's path. */
public class ResultSave {
    private final boolean isSuccess;
    private final String path;

    public ResultSave(boolean isSuccess, String path) {
        this.isSuccess = isSuccess;
        this.path = path;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getPath() {
        return path;
    }
}
