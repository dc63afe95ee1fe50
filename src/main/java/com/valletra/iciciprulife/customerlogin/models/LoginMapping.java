/*
 * Room entity for one row of login_table, and the object that LoginDAO_Impl binds and reads. Every
 * column is a String, and several fields are stored under a different column name through
 * @ColumnInfo.
 */
package com.valletra.iciciprulife.customerlogin.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "login_table")
public class LoginMapping implements Serializable {

    /**
     * userid is the primary key, so the table holds at most one row per userid, and a second
     * insert with the same id is aborted.
     */
    @PrimaryKey
    @NonNull
    public String userid;
    @ColumnInfo(name = "password")
    public String psswrd;
    public String role;
    public String role_type;
    public String status;
    public String isuserlocked;
    public String isvliduser;
    @ColumnInfo(name = "last_successful_login_time")
    public String lst_sccsfl_lgn_tm;
    public String token;
    public String devic_id;
    @ColumnInfo(name = "agent_id")
    public String agnt_id;
    public String agnt_cd;
    @ColumnInfo(name = "is_agent")
    public String is_agnt;
    public String agnt_bre_code;
    public String fsc_name;
    public String fsc_channel;
    public String fsc_email_id;
    public String fsc_mobilenum;
    public String pin;
    public String dob;
    public String login_roleType;

    @NonNull
    @Override
    public String toString() {
        return "Login{ userId='" + userid  + '\'' +", password='" + psswrd  + '\'' +'}';
    }
}
