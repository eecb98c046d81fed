// Stand-in for AliyunPlayer's InfoCode (not served): the two info kinds the app reads.
package com.aliyun.player.bean;

public enum InfoCode { CurrentPosition, BufferedPosition }
