package com.zenroro.club.sv.beannew

import com.mt.http.bean.HttpBaseResponse

/**
 * @intro:表情
 */
data class EmoticonResponse(var data: List<EmoticonBean>) : HttpBaseResponse()
