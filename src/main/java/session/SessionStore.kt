package session

/** 即 app.config.UserSession */
typealias SessionStore = app.config.UserSession
