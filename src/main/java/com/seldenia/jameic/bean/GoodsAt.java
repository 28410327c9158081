/*
 * Holds a name, an id and an appointment count, all as text, with accessors that store and return
 * values unchanged; unset fields read back as null.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class GoodsAt implements Serializable {
    private String name;
    private String id;
    private String appointmentNum;

    public String getAppointmentNum() {
        return appointmentNum;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    public void setAppointmentNum(String appointmentNum) {
        this.appointmentNum = appointmentNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
