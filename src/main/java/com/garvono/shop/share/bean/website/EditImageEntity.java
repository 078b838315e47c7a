/*
 * Plain entity with public name and type fields; getItemType returns type.
 */
package com.garvono.shop.share.bean.website;

public class EditImageEntity {
    public String name;
    public int type;
    public int getItemType(){
        return type;
    }
}
