/*
 * A mutable, Serializable holder for four integer settings, with defaults testTime 3, filter 2,
 * pulsh 1 and ecor 2. Its setters accept any int without checks.
 */
package com.selviro.lq.bra.dto;

import java.io.Serializable;

public class SettingBean  implements Serializable {

    private int testTime = 3;
    private int filter = 2;
    private int pulsh = 1;
    private int ecor = 2;




    public int getTestTime() {
        return testTime;
    }

    public void setTestTime(int testTime) {
        this.testTime = testTime;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public int getEcor() {
        return ecor;
    }

    public void setEcor(int ecor) {
        this.ecor = ecor;
    }

    public int getPulsh() {
        return pulsh;
    }

    public void setPulsh(int pulsh) {
        this.pulsh = pulsh;
    }
}
