// Stand-in for stark.common.bean.StkResBean (the stark app framework, not available): one resource (score or
// lesson) of the resource server; stored with Gson and equal by its url.
package stark.common.bean;

import java.io.Serializable;
import java.util.Objects;

public class StkResBean implements Serializable {
    private int id;
    private String name;
    private String thumbUrl;
    private String url;
    private boolean selected;

    public StkResBean() {
    }

    public StkResBean(int id, String name, String thumbUrl, String url) {
        this.id = id;
        this.name = name;
        this.thumbUrl = thumbUrl;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    /** The detail page. */
    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StkResBean && Objects.equals(url, ((StkResBean) o).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }
}
