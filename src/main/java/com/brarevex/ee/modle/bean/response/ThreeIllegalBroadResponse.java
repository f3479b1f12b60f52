/*
 * Wraps one ObjectBean of figures under an int code and a text message, again with public outer
 * fields mirrored by plain accessors. The record mixes int counts with String fields, and no
 * accessor computes or checks anything.
 */
package com.brarevex.ee.modle.bean.response;

public class ThreeIllegalBroadResponse {

	public int code;
	public String message;
	public ObjectBean object;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public ObjectBean getObject() {
		return object;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setObject(ObjectBean object) {
		this.object = object;
	}

	public static class ObjectBean {
		/**
		 * Each count is stored independently; any relation between alreadyRectifyCount,
		 * notRectifyCount, overRectifyCount and tvrTotalCount comes only from whoever sets them.
		 */
		private int alreadyRectifyCount;
		/**
		 * aqPre, overPre and rectifyPre are strings, not numbers, so they are kept exactly as
		 * given and would need parsing before any arithmetic.
		 */
		private String aqPre;
		private int notRectifyCount;
		private String overPre;
		private int overRectifyCount;
		private String rectifyPre;
		private int tvrTotalCount;

		public int getAlreadyRectifyCount() {
			return alreadyRectifyCount;
		}

		public String getAqPre() {
			return aqPre;
		}

		public int getNotRectifyCount() {
			return notRectifyCount;
		}

		public String getOverPre() {
			return overPre;
		}

		public int getOverRectifyCount() {
			return overRectifyCount;
		}

		public String getRectifyPre() {
			return rectifyPre;
		}

		public int getTvrTotalCount() {
			return tvrTotalCount;
		}

		public void setAlreadyRectifyCount(int alreadyRectifyCount) {
			this.alreadyRectifyCount = alreadyRectifyCount;
		}

		public void setAqPre(String aqPre) {
			this.aqPre = aqPre;
		}

		public void setNotRectifyCount(int notRectifyCount) {
			this.notRectifyCount = notRectifyCount;
		}

		public void setOverPre(String overPre) {
			this.overPre = overPre;
		}

		public void setOverRectifyCount(int overRectifyCount) {
			this.overRectifyCount = overRectifyCount;
		}

		public void setRectifyPre(String rectifyPre) {
			this.rectifyPre = rectifyPre;
		}

		public void setTvrTotalCount(int tvrTotalCount) {
			this.tvrTotalCount = tvrTotalCount;
		}
	}
}
