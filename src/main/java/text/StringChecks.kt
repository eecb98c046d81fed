package text

/** 字符串判空：即 app.util.StringChecks（详情页 VM 使用的叫法） */
typealias StringChecks = app.util.StringChecks
typealias StringUtil = app.util.StringChecks
