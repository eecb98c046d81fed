package util

/** 字符串判空：即 app.util.StringChecks（播放地址解析、简介 Presenter 使用的叫法） */
typealias StringChecks = app.util.StringChecks
typealias NullableStrings = app.util.StringChecks
