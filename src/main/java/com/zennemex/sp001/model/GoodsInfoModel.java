package com.zennemex.sp001.model;

import java.io.Serializable;

/**
 * One goods item; it travels between screens as the "goods" extra. orderTime is set when it is
 * ordered.
 */
public class GoodsInfoModel implements Serializable {

    public int image;
    public String name;
    public String desc;
    public String price;
    public String orderTime;
}
