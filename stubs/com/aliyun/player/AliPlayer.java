// Stand-in for AliyunPlayer's com.aliyun.player.AliPlayer (not served; native SDK): only the members the app calls.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);
}
