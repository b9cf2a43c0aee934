/*
 * Extends the map SDK's point-of-interest record with extra display text, a timestamp, a site id
 * and cost fields. Each one is kept behind a plain getter and setter with no checks.
 */
package net.galnelio.model;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * 包含额外信息的POI
 */
public final class PoiExtra extends PoiInfo{

    private String text = "";
    private String remark = "";
    //记录时间
    private long timeMillis = 0;
    // 停车场或洗车场的id、费用、押金
    private long id = 0;
    /**
     * Fee and deposit are kept as strings exactly as set, starting empty; nothing here parses or
     * validates them.
     */
    private String fee = "";
    private String deposit = "";

    public final String getText() {
        return text;
    }

    public final void setText(String s) {
        text = s;
    }

    public final String getRemark() {
        return remark;
    }

    public final void setRemark(String s) {
        remark = s;
    }

	public final long getTimeMillis() {
		return timeMillis;
	}

	public final void setTimeMillis(long timeMillis) {
		this.timeMillis = timeMillis;
	}

	public final long getId() {
		return id;
	}

	public final void setId(long id) {
		this.id = id;
	}

	public final String getFee() {
		return fee;
	}

	public final void setFee(String fee) {
		this.fee = fee;
	}

	public final String getDeposit() {
		return deposit;
	}

	public final void setDeposit(String deposit) {
		this.deposit = deposit;
	}

}
