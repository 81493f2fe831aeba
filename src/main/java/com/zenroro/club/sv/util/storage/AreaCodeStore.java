package com.zenroro.club.sv.util.storage;

import com.zenroro.club.sv.util.SpUtils;
import com.zenroro.club.sv.util.app.AppContext;
import com.beltetix.hila.R;

/**
 * The phone area code last chosen on the login screens; the first entry of the area code list
 * until one is chosen.
 */
public class AreaCodeStore {

    public static String getAreaCode() {
        String first = AppContext.getContext().getResources().getStringArray(R.array.area_codes)[0];
        return SpUtils.getString3(AppContext.getContext(), "area_code", first.split(" ")[0]);
    }

    public static void saveAreaCode(String areaCode) {
        SpUtils.putString(AppContext.getContext(), "area_code", areaCode);
    }
}
