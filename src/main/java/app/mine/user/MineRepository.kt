package app.mine.user

/** 即 app.history.HistoryRefresher */
typealias MineRepository = app.history.HistoryRefresher
