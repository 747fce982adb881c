// Stand-in for the stark app framework's selectable bean base class; the app's one subclass
// (BannerBean) uses none of its members.
package stark.common.basic.bean;

public class SelBean {
}
