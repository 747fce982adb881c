package com.valtaza.midi.lib.model;

import androidx.annotation.Keep;

import java.util.Objects;

/**
 * One song: its shown name, its URI string (asset-prefixed path or content URI) and whether it is
 * an asset. Stored as JSON with Gson; two beans are equal when their URI strings are.
 */
@Keep
public class MidFileBean {

    private String fileName;
    private String fileUriStr;
    private boolean assetFile;

    public MidFileBean() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUriStr() {
        return fileUriStr;
    }

    public void setFileUriStr(String fileUriStr) {
        this.fileUriStr = fileUriStr;
    }

    public boolean isAssetFile() {
        return assetFile;
    }

    public void setAssetFile(boolean assetFile) {
        this.assetFile = assetFile;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof MidFileBean && Objects.equals(fileUriStr, ((MidFileBean) o).fileUriStr);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(fileUriStr);
    }
}
