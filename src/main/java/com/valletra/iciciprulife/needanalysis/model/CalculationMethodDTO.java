/*
 * Holds one protection calculation method's name and a selected flag; state starts false as a
 * boolean field default, so a new method is unselected until setState(true) is called.
 */
package com.valletra.iciciprulife.needanalysis.model;

/**
 * One protection calculation method and whether it is the selected one.
 */
public class CalculationMethodDTO {

    private String methodname;
    private boolean state;

    public CalculationMethodDTO(String methodname) {
        this.methodname = methodname;
    }

    public String getMethodname() {
        return methodname;
    }

    public void setMethodname(String methodname) {
        this.methodname = methodname;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
