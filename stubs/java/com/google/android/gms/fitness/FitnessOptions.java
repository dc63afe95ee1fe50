// Stand-in for Google Fit's FitnessOptions (play-services-fitness is not served by Maven Central):
// the app only names the type so far.
package com.google.android.gms.fitness;

public class FitnessOptions {
}
