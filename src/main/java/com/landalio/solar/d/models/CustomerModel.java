/*
 * Holds one customer's credential, subtitle, full name, index and status, and is marked @Parcel so
 * it can travel through CustomerModel$$Parcelable.
 */
package com.landalio.solar.d.models;

import android.text.TextUtils;

import org.parceler.Parcel;

@Parcel
public class CustomerModel {

	String credential;
	String subtitle;
	String fullName;
	int index;
	String status;

	public String getCredential() {
		return credential;
	}

	public String getFullName() {
		return fullName;
	}

	public String getStatus() {
		return status;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public int getIndex() {
		return index;
	}


	/**
	 * Only fullName is joined, so the result is fullName lower-cased with the default locale.
	 */
	public String toFilterString() {
		return TextUtils.join(" ", new String[]{
				fullName
		}).toLowerCase();
	}
}
