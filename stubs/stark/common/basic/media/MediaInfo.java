// Stand-in for stark.common.basic.media.MediaInfo (the stark app framework, not available): a media file's path
// and name.
package stark.common.basic.media;

public class MediaInfo {
    private String path;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
