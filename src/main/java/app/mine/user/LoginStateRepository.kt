package app.mine.user

/** 即 events.LoginEvents */
typealias LoginStateRepository = events.LoginEvents
