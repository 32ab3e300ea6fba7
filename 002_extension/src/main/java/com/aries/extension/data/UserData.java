package com.aries.extension.data;

public class UserData {
    /**
     * id, password, groupId and name are final. The contact fields below stay mutable, and they
     * remain null when the four-argument constructor is used.
     */
    public final String id;
    public final String password;
    public final String groupId;
    public final String name;
    public String email;
    public String company;
    public String dept;
    public String jobTitle;
    public String cellphone;

    public UserData(String id, String password, String groupId, String name) {
        this.id = id;
        this.password = password;
        this.groupId = groupId;
        this.name = name;
    }

    public UserData(String id, String password, String groupId, String name, String email, String company, String dept, String jobTitle, String cellphone) {
        this.id = id;
        this.password = password;
        this.groupId = groupId;
        this.name = name;
        this.email = email;
        this.company = company;
        this.dept = dept;
        this.jobTitle = jobTitle;
        this.cellphone = cellphone;
    }
}
