package event

/** 登录后刷新页面的事件：即 events.LoginEvents（flow() = loginFlow()） */
typealias RefreshEvents = events.LoginEvents
