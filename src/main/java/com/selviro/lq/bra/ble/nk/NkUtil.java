/*
 * Each level from 1 to 5 doubles the previous time, starting at 120, so level 3 gives 480.
 */
package com.selviro.lq.bra.ble.nk;

public class NkUtil {

    /**
     * 档位1-5对应的时间，其他返回0
     */
    public static int getTime(int what){
        switch (what){
            case 0:
                return 0;
            case 1 :

                return 120;
            case 2 :
                return 240;
            case 3:
                return 480;
            case 4:
                return 960;
            case 5:
                return 1920;
        }
        return 0;
    }


}
