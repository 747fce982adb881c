/*
 * As a SelBean subclass, holds two nullable Integer values, bannerIcon and bannerPlayIcon. They
 * are set through the constructor or the setters and are returned unchanged by the getters.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class BannerBean extends SelBean {
    private Integer bannerIcon;

    private Integer bannerPlayIcon;

    public BannerBean(Integer bannerIcon, Integer bannerPlayIcon) {
        this.bannerIcon = bannerIcon;
        this.bannerPlayIcon = bannerPlayIcon;
    }

    public Integer getBannerIcon() {
        return bannerIcon;
    }

    public Integer getBannerPlayIcon() {
        return bannerPlayIcon;
    }

    public void setBannerIcon(Integer bannerIcon) {
        this.bannerIcon = bannerIcon;
    }

    public void setBannerPlayIcon(Integer bannerPlayIcon) {
        this.bannerPlayIcon = bannerPlayIcon;
    }
}
