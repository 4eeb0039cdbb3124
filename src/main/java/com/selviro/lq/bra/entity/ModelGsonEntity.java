package com.selviro.lq.bra.entity;

/**
 * One massage mode of the asset lists: the names of its mipmap and of its pressed mipmap.
 */
public class ModelGsonEntity {
    private String img;
    private String imgPress;

    public String getImg() {
        return img;
    }

    public String getImgPress() {
        return imgPress;
    }
}
