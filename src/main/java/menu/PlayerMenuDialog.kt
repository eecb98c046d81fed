package menu

/** 全屏底部菜单：即 dialog.PlayerMenuDialog（播放器 Presenter 使用的叫法） */
typealias PlayerMenuDialog = dialog.PlayerMenuDialog
