/*
 * One day's activity record inside a FitnessRequest: the step count, its date, and distance and
 * calories carried as the strings FitnessData supplies.
 */
package com.valletra.iciciprulife.fitness.api;

public class StepsCount {

    private int stepsCount;
    private String stepsCountDate;
    private String distance;
    private String calories;

    public StepsCount(int stepsCount, String stepsCountDate, String distance, String calories) {
        this.stepsCount = stepsCount;
        this.stepsCountDate = stepsCountDate;
        this.distance = distance;
        this.calories = calories;
    }
}
