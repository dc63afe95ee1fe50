/*
 * Room entity for one pending daily fitness record. Date, distance and calories are kept as text
 * exactly as given, while steps is an int.
 */
package com.valletra.iciciprulife.fitness.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One day's fitness summary of a client waiting to be uploaded (table FitnessData).
 */
@Entity
public class FitnessData {

    /**
     * Stays 0 on a new object until the row is inserted; Room maps 0 to an assigned id, and rows
     * read back get their id through setId.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String clientId;
    private String date;
    private int steps;
    private String distance;
    private String calories;

    public FitnessData(String clientId, String date, int steps, String distance, String calories) {
        this.clientId = clientId;
        this.date = date;
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public String getDate() {
        return date;
    }

    public int getSteps() {
        return steps;
    }

    public String getDistance() {
        return distance;
    }

    public String getCalories() {
        return calories;
    }
}
