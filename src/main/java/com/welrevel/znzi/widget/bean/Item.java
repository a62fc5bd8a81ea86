package com.welrevel.znzi.widget.bean;

public class Item {
}
