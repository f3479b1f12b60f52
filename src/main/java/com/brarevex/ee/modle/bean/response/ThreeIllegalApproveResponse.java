/*
 * Wraps a single ObjectBean, not a list, under an int code and a text message, with public outer
 * fields that can be set directly or through the setters. The nested record holds user ids and
 * names, text fields and an int state, all stored and returned unchanged; unset ints read 0 and
 * unset strings and the object read null.
 */
package com.brarevex.ee.modle.bean.response;

public class ThreeIllegalApproveResponse {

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
		private int applyUserId;
		private String applyUserName;
		private String delayReason;
		/**
		 * id, the user ids and state are primitives, so an absent value cannot be told apart from
		 * a genuine 0.
		 */
		private int id;
		private int loginUserId;
		private String loginUserName;
		private String rectifyTerm;
		private int state;
		/**
		 * approveAdvice is declared last and its accessors follow the others, but it behaves like
		 * every other field here.
		 */
		private String approveAdvice;

		public int getApplyUserId() {
			return applyUserId;
		}

		public String getApplyUserName() {
			return applyUserName;
		}

		public String getDelayReason() {
			return delayReason;
		}

		public int getId() {
			return id;
		}

		public int getLoginUserId() {
			return loginUserId;
		}

		public String getLoginUserName() {
			return loginUserName;
		}

		public String getRectifyTerm() {
			return rectifyTerm;
		}

		public int getState() {
			return state;
		}

		public void setApplyUserId(int applyUserId) {
			this.applyUserId = applyUserId;
		}

		public void setApplyUserName(String applyUserName) {
			this.applyUserName = applyUserName;
		}

		public void setDelayReason(String delayReason) {
			this.delayReason = delayReason;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setLoginUserId(int loginUserId) {
			this.loginUserId = loginUserId;
		}

		public void setLoginUserName(String loginUserName) {
			this.loginUserName = loginUserName;
		}

		public void setRectifyTerm(String rectifyTerm) {
			this.rectifyTerm = rectifyTerm;
		}

		public void setState(int state) {
			this.state = state;
		}

		public String getApproveAdvice() {
			return approveAdvice;
		}

		public void setApproveAdvice(String approveAdvice) {
			this.approveAdvice = approveAdvice;
		}
	}
}
