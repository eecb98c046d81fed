package app.nav

/** 主页/观看记录页的标题栏导航：即 navigation.MainNavigator */
typealias MainNavigator = navigation.MainNavigator
