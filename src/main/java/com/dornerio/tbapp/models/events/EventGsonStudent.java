/*
 * Wraps Student data with a success flag, a message and a curTime string, all set at once by the
 * constructor.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.Student;

public class EventGsonStudent {
    public boolean success;
    public Student data;
    public String message;
    public String curTime;

    public EventGsonStudent(boolean success, Student data, String message,String curTime){
        this.success = success;
        this.data = data;
        this.message = message;
        this.curTime = curTime;
    }
}
