// Stand-in for stark.common.basic.media.bean.AudioBean (the stark app framework, not available): an audio file
// row with its duration, date and selection flag.
package stark.common.basic.media.bean;

import stark.common.basic.media.MediaInfo;

public class AudioBean extends MediaInfo {
    private long duration;
    private long dateModified;
    private boolean selected;

    /** Duration in ms. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Last modification, in seconds since the epoch. */
    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
