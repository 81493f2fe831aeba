/*
 * Carries one room manager configuration as a base HTTP response's data.
 */
package com.zenroro.club.sv.beannew

import com.mt.http.bean.HttpBaseResponse

data class RoomManagerConfigResponse (var data: RoomManagerConfigBean):HttpBaseResponse()
