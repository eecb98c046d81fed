package textutil

/** 字符串判空：即 app.util.StringChecks（搜索键盘使用的叫法） */
typealias StringChecks = app.util.StringChecks
