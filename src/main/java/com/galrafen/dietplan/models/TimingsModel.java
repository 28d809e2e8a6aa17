package com.galrafen.dietplan.models;

// One row of the timings table: a meal time of the day.
public class TimingsModel {

    private int id;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
