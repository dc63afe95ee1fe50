/*
 * Carries the seven strings that describe one device registration; every field is set only by the
 * constructor.
 */
package com.valletra.iciciprulife.notifications.model;

 public class FcmDeviceRegistrationRequest {
     private String mediumType, endpoint, clientId, mobileNo, role, status, uniqueId;

     /**
      * Arguments map one-to-one onto the fields in declaration order, and nothing is checked, so
      * null values are stored as given.
      */
     public FcmDeviceRegistrationRequest(String mediumType, String endpoint, String clientId, String mobileNo,
                                         String role, String status, String uniqueId) {
         this.mediumType = mediumType;
         this.endpoint = endpoint;
         this.clientId = clientId;
         this.mobileNo = mobileNo;
         this.role = role;
         this.status = status;
         this.uniqueId = uniqueId;
     }
 }
