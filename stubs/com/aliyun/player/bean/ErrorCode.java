// Stand-in for AliyunPlayer's ErrorCode (not served): the codes the plain player reports, with AliPlayer's values.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_NETWORK_UNKNOWN(0x20030000),
    ERROR_NETWORK_CONNECT_TIMEOUT(0x20030003),
    ERROR_NETWORK_COULD_NOT_CONNECT(0x20030004),
    ERROR_NETWORK_HTTP_4XX(0x20030007),
    ERROR_NETWORK_HTTP_5XX(0x20030008),
    ERROR_DEMUXER_NO_VALID_STREAM(0x20052001),
    ERROR_DATASOURCE_EMPTYURL(0x20060001);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
