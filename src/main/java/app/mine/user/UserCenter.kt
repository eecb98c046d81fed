package app.mine.user

/** 即 app.config.UserSession */
typealias UserCenter = app.config.UserSession
