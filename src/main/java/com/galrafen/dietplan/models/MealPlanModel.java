package com.galrafen.dietplan.models;

// One row of the meal_plan table: an item of a day's timing, with its recipe flag and name.
public class MealPlanModel {

    private int id, recipe, timing_id, day_id;
    private String item, recipe_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setRecipe(int recipe) {
        this.recipe = recipe;
    }

    public void setTiming_id(int timing_id) {
        this.timing_id = timing_id;
    }

    public void setDay_id(int day_id) {
        this.day_id = day_id;
    }

    public String getRecipe_name() {
        return recipe_name;
    }

    public void setRecipe_name(String recipe_name) {
        this.recipe_name = recipe_name;
    }
}
