// Stand-in for AliyunPlayer's UrlSource (not served): the media URL given to the player.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
