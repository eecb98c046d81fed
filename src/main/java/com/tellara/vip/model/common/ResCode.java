/*
 * Response status codes, each pairing a numeric code with a fixed message.
 */
package com.tellara.vip.model.common;

public enum ResCode {

    OK(1, "响应成功"),
    PARAM_VALID_ERROR(2, "参数验证失败"),
    WITH_MSG_ERROR(3, "需要提示的错误"),
    TOKEN_INVALID_ERROR(99, "TOKEN失效"),
    REQUEST_VALID_ERROR(999, "请求验证失败"),
    NETWORK_ERROR(1002, "net error");

    /**
     * The codes are not consecutive (1, 2, 3, 99, 999, 1002), so an entry's code cannot be found
     * from its ordinal.
     */
    private final int code;
    private final String message;

    ResCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int  getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }
}
