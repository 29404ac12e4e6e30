/*
 * Holds one location record: user name, a logituide/latituide pair, network name, address, time
 * and friend remark. Each setter returns this, so a record can be built in one chain, e.g. new
 * LocationHistory().setId(5).setUserName(name).setLocationTime(ts). Nothing is checked on set.
 */
package com.solneto.xbqcore.net.common.vo;

import java.sql.Timestamp;

public class LocationHistory {
	private long id;
	private String userName;
	/**
	 * Both coordinate fields are primitive doubles, so an unset one reads as 0.0 and cannot be
	 * told apart from a real zero.
	 */
	private double logituide;
	private double latituide;
	private String netName;
	private String address;
	/**
	 * Null until setLocationTime is called; getLocationTime returns the same Timestamp object that
	 * was stored.
	 */
	private Timestamp locationTime;
	private String friendRemark;
	
	public long getId() {
		return id;
	}
	
	public LocationHistory setId(long id) {
		this.id = id;
		return this;
	}

	public String getUserName() {
		return userName;
	}
	public LocationHistory setUserName(String userName) {
		this.userName = userName;
		return this;
	}
	public double getLogituide() {
		return logituide;
	}
	public LocationHistory setLogituide(double logituide) {
		this.logituide = logituide;
		return this;
	}
	public double getLatituide() {
		return latituide;
	}
	public LocationHistory setLatituide(double latituide) {
		this.latituide = latituide;
		return this;
	}
	public String getNetName() {
		return netName;
	}
	public LocationHistory setNetName(String netName) {
		this.netName = netName;
		return this;
	}
	public String getAddress() {
		return address;
	}
	public LocationHistory setAddress(String address) {
		this.address = address;
		return this;
	}
	public Timestamp getLocationTime() {
		return locationTime;
	}
	public LocationHistory setLocationTime(Timestamp locationTime) {
		this.locationTime = locationTime;
		return this;
	}
	public LocationHistory setFriendRemark(String friendRemark) {
		this.friendRemark = friendRemark;
		return this;
	}
	public String getFriendRemark() {
		return friendRemark;
	}
	
	

}
