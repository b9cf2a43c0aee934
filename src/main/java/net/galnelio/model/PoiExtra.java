package net.galnelio.model;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * 包含额外信息的POI
 */
public final class PoiExtra extends PoiInfo{

    /**
     * Start as empty strings; the setters accept null, so a getter can still return null.
     */
    private String text = "";
    private String remark = "";
    //记录时间
    private long timeMillis = 0;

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

}
