/*
 * Describes a user account: id and password are final and set by every constructor, while the
 * profile fields stay public and writable. The shorter constructors leave the fields they omit
 * null, so callers either assign them afterwards or must treat them as absent.
 */
package com.aries.extension.data;

public class UserData {
	public final String id;
	public final String password;
	public String groupId;
	public String name;
	public String email;
	public String company;
	public String dept;
	public String jobTitle;
	public String cellphone;
	public UserData(String id, String password) {
		this.id = id;
		this.password = password;
	}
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
