/*
 * Eagerly created singleton that holds one beacon token string for every caller of getInstance;
 * the token stays null until the setter is called.
 */
package com.weldazo;

public class LicenceManager {

	private static LicenceManager instance = new LicenceManager();
    
	private  String beaconToken = null;
	
	private LicenceManager(){}
	
	public static LicenceManager getInstance(){
		return instance;
	}
	
	public String getMapmyIndiaBeaconToken(){
		return beaconToken;
	}
	
	public void setMapmyIndiaBeaconToken(String beaconToken){
		this.beaconToken = beaconToken;
	}
}
