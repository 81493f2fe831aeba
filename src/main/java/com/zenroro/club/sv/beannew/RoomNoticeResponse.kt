/*
 * Extends HttpBaseResponse with a non-null room notice payload that has no default, so callers
 * must supply it.
 */
package com.zenroro.club.sv.beannew

import com.mt.http.bean.HttpBaseResponse

data class RoomNoticeResponse(
    var data: RoomNoticeBean
):HttpBaseResponse()
