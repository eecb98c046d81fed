package login

/** 即 events.LoginEvents */
typealias LoginHelper = events.LoginEvents
