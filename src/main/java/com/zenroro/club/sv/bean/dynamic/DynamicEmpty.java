/*
 * A list row with no data. Its type is fixed at 0, a value that Dynamic (1 to 5) and
 * DynamicComment (6 and 7) never return.
 */
package com.zenroro.club.sv.bean.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DynamicEmpty implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {

    /** The "nothing posted yet" row. */
    @Override
    public int getItemType() {
        return 0;
    }


}
