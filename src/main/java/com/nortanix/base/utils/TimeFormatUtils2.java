/*
 * Formats an epoch-millisecond timestamp as a display string relative to the current time. The
 * format pattern is chosen by comparing the calendar year and day-of-year of now and of the
 * timestamp, both in the default time zone. The two methods share the same branching and differ
 * only in their patterns.
 */
package com.nortanix.base.utils;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatUtils2 {
    /**
     * Other year gives "yyyy/MM/dd HH时mm分", a difference of exactly one day gives "昨天 HH:mm",
     * another day gives "MM/dd HH时mm分", and the same day gives "HH时mm分". The initial pattern is
     * always replaced.
     */
    public static String formatMillisecond(Context context, long delta) {
        long now = System.currentTimeMillis();
        Calendar nowCalendar = Calendar.getInstance();
        Calendar thenCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(now);// 设置时间，直接传入毫秒数
        thenCalendar.setTimeInMillis(delta);
        Date date = new Date(delta);
        SimpleDateFormat form1 = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        Log.d("zrb", "" + (nowCalendar.get(Calendar.DAY_OF_YEAR) - thenCalendar.get(Calendar.DAY_OF_YEAR)));
        // Year is compared first, so the last day of one year, seen on the first day of the next,
        // shows a full date rather than "昨天".
        if (nowCalendar.get(Calendar.YEAR) != thenCalendar.get(Calendar.YEAR)) {
            form1 = new SimpleDateFormat("yyyy/MM/dd HH时mm分");
        } else if (nowCalendar.get(Calendar.DAY_OF_YEAR) != thenCalendar.get(Calendar.DAY_OF_YEAR)) {
            // If now is day 100, then day 99 gives 1 and "昨天", while day 97 gives 3 and "MM/dd". A
            // future timestamp gives a negative difference and also falls to "MM/dd".
            if(nowCalendar.get(Calendar.DAY_OF_YEAR) - thenCalendar.get(Calendar.DAY_OF_YEAR)==1){
                form1 = new SimpleDateFormat("昨天 HH:mm");
            }else {
                form1 = new SimpleDateFormat("MM/dd HH时mm分");
            }
        }else {
            form1 = new SimpleDateFormat("HH时mm分");
        }
        return form1.format(date);
    }
    /**
     * Same branching as formatMillisecond, but a timestamp from another year shows no time, and
     * times use colons.
     */
    public static String formatMillisecond2(Context context, long delta) {
        long now = System.currentTimeMillis();
        Calendar nowCalendar = Calendar.getInstance();
        Calendar thenCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(now);// 设置时间，直接传入毫秒数
        thenCalendar.setTimeInMillis(delta);
        Date date = new Date(delta);
        SimpleDateFormat form1 = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        Log.d("zrb", "" + (nowCalendar.get(Calendar.DAY_OF_YEAR) - thenCalendar.get(Calendar.DAY_OF_YEAR)));
        if (nowCalendar.get(Calendar.YEAR) != thenCalendar.get(Calendar.YEAR)) {
            form1 = new SimpleDateFormat("yyyy/MM/dd");
        } else if (nowCalendar.get(Calendar.DAY_OF_YEAR) != thenCalendar.get(Calendar.DAY_OF_YEAR)) {
            if(nowCalendar.get(Calendar.DAY_OF_YEAR) - thenCalendar.get(Calendar.DAY_OF_YEAR)==1){
                form1 = new SimpleDateFormat("昨天 HH:mm");
            }else {
                form1 = new SimpleDateFormat("MM/dd HH:mm");
            }
        }else {
            form1 = new SimpleDateFormat("HH:mm");
        }
        return form1.format(date);
    }
}
