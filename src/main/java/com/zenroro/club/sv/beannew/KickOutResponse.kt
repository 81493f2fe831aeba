/*
 * Extends HttpBaseResponse with a required, non-null KickOutBean data field.
 */
package com.zenroro.club.sv.beannew

import com.mt.http.bean.HttpBaseResponse

data class KickOutResponse(
        var data: KickOutBean
): HttpBaseResponse()
