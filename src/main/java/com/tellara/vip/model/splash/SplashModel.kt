/*
 * Holds a splash type string whose default lets the model be built with no arguments.
 */
package com.tellara.vip.model.splash

data class SplashModel(
    val splashType: String = "",
)
