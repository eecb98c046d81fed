package app.config

/** 登录状态：即 UserSession（右侧操作按钮使用的叫法） */
typealias UserManager = UserSession
