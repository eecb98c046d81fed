package user

/** 即 app.config.UserSession */
typealias UserManager = app.config.UserSession
