/*
 * Serializable holder for a set of login token fields: access token, expiry, openid, refresh
 * token, scope and unionid. Each field is reached only through a plain getter and setter, with no
 * checks.
 */
package com.welrevel.znzi.wxapi;

import java.io.Serializable;

public class TokenBean implements Serializable{
	
	private String mAccessToken;
	/**
	 * A boxed Long, so an absent value stays null instead of 0, and callers that unbox it must
	 * check for null first.
	 */
	private Long mExpiresIn;
	private String mOpenid;
	private String mRefreshToken;
	private String mScope;
	private String mUnionid;
	
	
	public String getAccessToken() {
		return mAccessToken;
	}
	public void setAccessToken(String mAccessToken) {
		this.mAccessToken = mAccessToken;
	}
	public Long getExpiresIn() {
		return mExpiresIn;
	}
	public void setExpiresIn(Long mExpiresIn) {
		this.mExpiresIn = mExpiresIn;
	}
	public String getOpenid() {
		return mOpenid;
	}
	public void setOpenid(String mOpenid) {
		this.mOpenid = mOpenid;
	}
	public String getRefreshToken() {
		return mRefreshToken;
	}
	public void setRefreshToken(String mRefreshToken) {
		this.mRefreshToken = mRefreshToken;
	}
	public String getScope() {
		return mScope;
	}
	public void setScope(String mScope) {
		this.mScope = mScope;
	}
	public String getUnionid() {
		return mUnionid;
	}
	public void setUnionid(String mUnionid) {
		this.mUnionid = mUnionid;
	}
	
	

}
