package com.welrevel.znzi.share.open.bean;

/**
 * 分享内容：what OpenBuilder sends to a share target (a web page link with its title, text and
 * thumbnail). The WeChat page share uses no app name or image url; they are kept with the rest.
 */
public class Share {

    private String appName;
    private String title;
    private String content;
    private String imageUrl;
    private String url;
    private int bitmapResID;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The drawable used as the thumbnail of the shared link.
     */
    public int getBitmapResID() {
        return bitmapResID;
    }

    public void setBitmapResID(int bitmapResID) {
        this.bitmapResID = bitmapResID;
    }
}
