package com.lanvovan.shoppingguide.model;

/**
 * A picture with a link: an every-rush banner page, or the home float ad.
 */
public class DdqBannerBean {

    private String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
