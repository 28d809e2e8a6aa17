/*
 * A mutable holder with a getter and setter per field and no checks: each setter stores its
 * argument as given, null included, and each getter returns it unchanged.
 */
package com.galrafen.dietplan.models;

// One row of the days table: a day's id and its four totals, as text.
public class DaysModel {

    private int id;
    /**
     * The totals stay strings, so nothing here parses, sums or range-checks them.
     */
    private String calories, protein, fiber, fat;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getFiber() {
        return fiber;
    }

    public void setFiber(String fiber) {
        this.fiber = fiber;
    }

    public String getFat() {
        return fat;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }
}
