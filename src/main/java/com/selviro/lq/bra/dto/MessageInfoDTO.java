/*
 * Wraps a list of SystemDTO items; the list stays null until setList is called.
 */
package com.selviro.lq.bra.dto;

import java.util.List;

public class MessageInfoDTO {
    private List<SystemDTO> list;

    public List<SystemDTO> getList() {
        return list;
    }

    public void setList(List<SystemDTO> list) {
        this.list = list;
    }
}
