package event

/** 即 app.history.HistoryRefresher */
typealias EventManager = app.history.HistoryRefresher
