package account

/** 即 events.LoginEvents */
typealias SessionRepository = events.LoginEvents
