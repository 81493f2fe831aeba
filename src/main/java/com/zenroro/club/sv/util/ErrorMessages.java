package com.zenroro.club.sv.util;

import com.beltetix.hila.R;

public class ErrorMessages {
    /**
     * Callers must handle a null result.
     */
    public static String getErrorMessage(int errorCode){
        switch (errorCode){
            case 1:
                return UserViewUtils.getString4(R.string.coin_not_enough);
            case 2:
                return UserViewUtils.getString4(R.string.fail_to_net2);
            default:
                return null; // no message for other codes
        }
    }
}
