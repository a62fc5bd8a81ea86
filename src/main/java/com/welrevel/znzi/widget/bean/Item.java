package com.welrevel.znzi.widget.bean;

/**
 * One choice of ItemSelectDialog; its name is the text of the row.
 */
public class Item {

    private String name;

    public Item(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
