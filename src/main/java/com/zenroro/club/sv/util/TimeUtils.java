/*
 * Checks whether the current wall-clock time falls within a daily window given as HH:mm:ss
 * strings.
 */
package com.zenroro.club.sv.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
	
	/**
	 * Formatting and reparsing now strips the date, so all three values share one base day and
	 * compare by time of day only. Both ends are inclusive, and start must come before end on that
	 * day. For example, now 12:30:00 with a window of 09:00:00 to 18:00:00 gives true.
	 */
	public static boolean isInTimeRange(String startPoint, String endPoint){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        /*
         * 当前时间
         */
        Date now = new Date();

        Date beginTime = null;
        Date endTime  = null;
        try{
            now = sdf.parse(sdf.format(now));
            beginTime = sdf.parse(startPoint);
            endTime = sdf.parse(endPoint);
        }catch(ParseException e){
            e.printStackTrace();
        }

        if(now.getTime() == beginTime.getTime() || now.getTime() == endTime.getTime()){
            return true;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(now);

        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        return date.after(begin) && date.before(end);
    }
}
