package app.dispatcher

/** 接口访问入口：即 app.api.DispatcherProvider */
typealias DispatcherProvider = app.api.DispatcherProvider
