/*
 * Shows the details of a recorded crash on one screen: onCreate inflates the view binding, then
 * reads a CrashData from the launching intent and copies each of its fields into a matching text
 * view.
 */
package com.zenroro.club.sv.common.crash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.CrashInfoBinding as ActivityCrashInfoLayoutBinding

/**
 * 手机崩溃信息
 */
class CrashInfoActivity : AppCompatActivity() {
    private lateinit var activityCrashInfoLayoutBinding: ActivityCrashInfoLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityCrashInfoLayoutBinding = ActivityCrashInfoLayoutBinding.inflate(layoutInflater)
        setContentView(activityCrashInfoLayoutBinding.root)

        intent?.let {
            // The launching intent must carry a CrashData under the "crash_data" key, because the
            // cast here is to a non-null type.
            val crashData = it.getSerializableExtra("crash_data") as CrashData
            showCrashData(crashData)
        }
    }

    private fun showCrashData(crashData: CrashData?) {
        activityCrashInfoLayoutBinding.infoThread.text = crashData?.throwThread
        activityCrashInfoLayoutBinding.infoType.text = crashData?.exceptionType
        activityCrashInfoLayoutBinding.infoClassName.text = crashData?.throwClassName
        activityCrashInfoLayoutBinding.infoMethodName.text = crashData?.throwMethodName
        activityCrashInfoLayoutBinding.infoLineName.text = crashData?.throwLineNumber.toString()
        activityCrashInfoLayoutBinding.infoCause.text = crashData?.cause
        activityCrashInfoLayoutBinding.infoStackTrace.text = crashData?.stackTrace
    }
}
