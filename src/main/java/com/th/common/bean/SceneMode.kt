/*
 * Describes one scene choice by its title, an Int src value and the scene value it stands for.
 */
package com.th.common.bean

data class SceneMode(
    val title: String,
    val src: Int,
    val sceneValue: Int
)
