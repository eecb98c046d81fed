package com.tellara.vip.model.main.model

import c1.b_2

data class TypeExtendX(
    val area: String = "",
    @field:b_2("class")
    val clazz: String = "",
    val lang: String = "",
    val year: String = "",
)
