/*
 * Wraps the recent-visit list as a base HTTP response's data.
 */
package com.zenroro.club.sv.beannew

import com.mt.http.bean.HttpBaseResponse

data class RecentVisitResponse (var data: List<RecentVisitBean>):HttpBaseResponse()
