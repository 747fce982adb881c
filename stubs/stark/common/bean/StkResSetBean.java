// Stand-in for stark.common.bean.StkResSetBean (the stark app framework, not available): a search answer of the
// resource server, lessons in videoList and scores in imageList.
package stark.common.bean;

import java.util.List;

public class StkResSetBean {
    public List<StkResBean> videoList;
    public List<StkResBean> imageList;
}
