/*
 * Parses strings to ints with a fallback and formats counts of seconds as "mm:ss" text.
 */
package com.selviro.lq.bra.utils;

/**
 * String工具类
 * 
 */
public class StringUtils {

	/**
	 * Any parse failure, such as null or "12a", returns defValue.
	 */
	public static int toInt(String str, int defValue) {
		try {
			return Integer.parseInt(str);
		} catch (Exception e) {
		}
		return defValue;
	}
  /***
   * 秒数转为"分:秒"格式
   */
  	public static String timeInMillsToMinute(int mm){
					// The input is seconds: 125 gives 2 and 5, formatted as "02:05". Minutes of
					// 100 or more print three digits, e.g. 6000 gives "100:00".
					int hour = mm / 60 ;
					int minius = mm % 60;
					String timeInMills = String.valueOf(hour / 10) + String.valueOf(hour % 10);

					timeInMills += ":" + String.valueOf(minius / 10) + String.valueOf(minius % 10);
					return timeInMills;
	 }

    /**
    * 转化成时间
    *
    * @param time 秒数
    * @return 时间
    */
    public static String secordForTime(int time) {
        // Gives the same text as timeInMillsToMinute for non-negative input: 65 gives "01:05", 600
        // gives "10:00".
        return new StringBuilder().append(time / 60 > 9 ? time / 60 : "0" + time / 60).append(":")
                .append(time % 60 > 9 ? time % 60 : "0" + time % 60).toString();
    }
	
}
