package com.dornerio.tbapp.models.ixbeVex.model;

import java.io.Serializable;

import yj.a_2;
import yj.c_2;

/**
 * Top-level live-course response holding data, a success flag and the server's curTime. Any of
 * these may be null when absent.
 */
public class IxbeVexEntities  implements Serializable {

private final static long serialVersionUID = 7902575610778527921L;
@c_2("data")
@a_2()
private Data data;
@c_2("success")
@a_2()
private Boolean success;
/**
 * Server clock value that callers can pass to Entity.setCurTime so state is computed against
 * server time.
 */
@c_2("curTime")
@a_2()
private String curTime;

public String getCurTime() {
        return curTime;
        }

public void setCurTime(String curTime) {
        this.curTime = curTime;
        }

public Data getData() {
        return data;
        }

public void setData(Data data) {
        this.data = data;
        }

public Boolean getSuccess() {
        return success;
        }

public void setSuccess(Boolean success) {
        this.success = success;
        }

        }
