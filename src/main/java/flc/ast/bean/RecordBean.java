/*
 * Plain data holder for one recording: name and path can change after construction, the time stays
 * as the constructor set it, and selected starts false.
 */
package flc.ast.bean;

/**
 * One metronome recording: file name, path, date shown, and whether it is the row playing.
 */
public class RecordBean {
    private String name;
    private String path;
    /**
     * Final with no setter, so renaming or moving a recording keeps this value.
     */
    private final String time;
    private boolean selected;

    public RecordBean(String name, String path, String time) {
        this.name = name;
        this.path = path;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
