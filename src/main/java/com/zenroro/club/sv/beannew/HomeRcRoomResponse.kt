/*
 * Extends HttpBaseResponse with a required, non-null HomeRcRoomListBean data field.
 */
package com.zenroro.club.sv.beannew

import com.mt.http.bean.HttpBaseResponse

data class HomeRcRoomResponse (
        var data: HomeRcRoomListBean
): HttpBaseResponse()
