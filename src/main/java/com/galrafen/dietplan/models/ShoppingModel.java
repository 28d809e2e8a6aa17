package com.galrafen.dietplan.models;

// One row of the shopping_list table: an item and the recipe name it is for.
public class ShoppingModel {

    private int id;
    private String item, item_for;

    public void setId(int id) {
        this.id = id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setItem_for(String item_for) {
        this.item_for = item_for;
    }
}
