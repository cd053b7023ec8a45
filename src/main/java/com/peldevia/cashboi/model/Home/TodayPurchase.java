/*
 * Holds today's purchase reply as a text value and a status, set and read through plain accessors.
 */
package com.peldevia.cashboi.model.Home;

public class TodayPurchase {
	private String data;
	private long status;

	public String getData() { return data; }
	public void setData(String value) { this.data = value; }

	public long getStatus() { return status; }
	public void setStatus(long value) { this.status = value; }
}
