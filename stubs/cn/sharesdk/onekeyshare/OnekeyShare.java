// Stand-in for ShareSDK's OnekeyShare: keeps what is to be shared; there is no share UI or share
// service here, so show() shares nothing and only records the share last shown (read by tests).
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {

    private static OnekeyShare lastShown;

    private String platform;
    private boolean ssoDisabled;
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        lastShown = this;
    }

    /**
     * The share last shown, or null (read by tests).
     */
    public static OnekeyShare getLastShown() {
        return lastShown;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getUrl() {
        return url;
    }
}
