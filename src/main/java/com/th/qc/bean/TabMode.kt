/*
 * Value holder for a tab's title, norSrc and selSrc, compared by value.
 */
package com.th.qc.bean

data class TabMode(val title: Int, val norSrc: Int, val selSrc: Int) {
}
