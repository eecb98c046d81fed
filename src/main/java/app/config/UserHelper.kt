package app.config

/** 即 app.config.UserSession */
typealias UserHelper = app.config.UserSession
