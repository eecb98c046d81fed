// Stand-in for AliyunPlayer's PlayerConfig (not served): the fields/members the app sets; the plain player reads them.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop = false;
    public int mNetworkRetryCount = 2;
    public int mNetworkTimeout = 15000;
    public String mUserAgent = "";
    private String[] customHeaders = new String[0];

    public void setCustomHeaders(String[] headers) {
        customHeaders = headers == null ? new String[0] : headers.clone();
    }

    public String[] getCustomHeaders() {
        return customHeaders.clone();
    }
}
