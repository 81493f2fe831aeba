/*
 * Observer for results that carry lists of LiveCfgItem; onChanged takes no action on anything it
 * receives.
 */
package com.zenroro.club.sv.hall

import androidx.lifecycle.Observer
import com.zenroro.club.sv.bean.live.LiveCfgItem
import com.zenroro.club.sv.newhila.mvvm.base.Result

internal object LiveCfgListObserver : Observer<Result<List<LiveCfgItem>>> {
    override fun onChanged(result: Result<List<LiveCfgItem>>?) {
    }
}
