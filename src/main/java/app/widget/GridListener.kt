package app.widget

/** 列表边缘与按键回调：即 listener.GridListener */
typealias GridListener = listener.GridListener
