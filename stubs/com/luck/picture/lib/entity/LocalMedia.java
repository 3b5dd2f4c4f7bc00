// Stand-in for the picture picker's picked item: path is a file Uri string, realPath a file path.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    private final String realPath;

    public LocalMedia(String path, String realPath) {
        this.path = path;
        this.realPath = realPath;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }
}
