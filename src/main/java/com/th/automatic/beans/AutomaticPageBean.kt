/*
 * Serializable page of AutomaticDataBean entries, with total count, page size and page counters.
 */
package com.th.automatic.beans

import java.io.Serializable

data class AutomaticPageBean(
    var totalCount: Int,
    var pageSize: Int,
    var totalPage: Int,
    var currPage: Int,
    var list: List<AutomaticDataBean>
) : Serializable
