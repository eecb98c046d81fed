package record

/** 离开详情页时通知“观看记录已变化”：即 app.history.HistoryRefresher */
typealias RecordSync = app.history.HistoryRefresher
