package com.dornerio.tbapp.models.ixbeVex.firebase;

/**
 * The state of a live chat group: status 1 is active; classStatus is the class's stream state
 * ("broadcasting", "finished") and isLive whether chatting is open. startChat is set on the device
 * once the chat room has been opened.
 */
public class GroupInfo {
    private int status;
    private boolean startChat;
    private String classStatus;
    private Boolean isLive;
    private Integer userCount;
    private Integer adminCount;

    public GroupInfo() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getStartChat() {
        return startChat;
    }

    public void setStartChat(boolean startChat) {
        this.startChat = startChat;
    }

    public String getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(String classStatus) {
        this.classStatus = classStatus;
    }

    public Boolean getIsLive() {
        return isLive;
    }

    public void setIsLive(Boolean isLive) {
        this.isLive = isLive;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }

    public Integer getAdminCount() {
        return adminCount;
    }

    public void setAdminCount(Integer adminCount) {
        this.adminCount = adminCount;
    }
}
