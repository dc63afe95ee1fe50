/*
 * Request body built by FitnessApiHelper, pairing one client id with that client's per-day step
 * records.
 */
package com.valletra.iciciprulife.fitness.api;

import java.util.List;

public class FitnessRequest {

    private String clientId;
    private List<StepsCount> stepsCounts = null;

    public FitnessRequest(String clientId, List<StepsCount> stepsCounts) {
        this.clientId = clientId;
        this.stepsCounts = stepsCounts;
    }
}
