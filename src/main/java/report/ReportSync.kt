package report

/** 离开详情页时通知“收藏已变化”：即 app.collection.data.CollectionStore */
typealias ReportSync = app.collection.data.CollectionStore
