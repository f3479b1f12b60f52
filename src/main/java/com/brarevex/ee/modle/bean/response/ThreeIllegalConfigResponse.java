/*
 * Wraps an ObjectBean that carries four separate lists, each of its own nested element type, under
 * an int code and a text message. All four element types have the same four fields, dname, dvalue,
 * enterId and id, yet they are distinct classes, so a list of one cannot be assigned to the field
 * of another, and shared handling would need a common type or separate code for each. Every getter
 * returns the stored reference, and any list left unset reads null.
 */
package com.brarevex.ee.modle.bean.response;

import java.util.List;

public class ThreeIllegalConfigResponse {

	public int code;
	public String message;
	/**
	 * Until setObject or a direct assignment runs, object is null, so reading the lists through it
	 * needs that check first.
	 */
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
		 * The lists are kept by reference: getters return the same list that was passed in, so
		 * changes made through either reference show up in both.
		 */
		private List<TvrGridDataListBean> tvrGridDataList;
		private List<TvrLevelDataListBean> tvrLevelDataList;
		private List<TvrStateDataListBean> tvrStateDataList;
		private List<TvrTypeDataListBean> tvrTypeDataList;

		public List<TvrGridDataListBean> getTvrGridDataList() {
			return tvrGridDataList;
		}

		public List<TvrLevelDataListBean> getTvrLevelDataList() {
			return tvrLevelDataList;
		}

		public List<TvrStateDataListBean> getTvrStateDataList() {
			return tvrStateDataList;
		}

		public List<TvrTypeDataListBean> getTvrTypeDataList() {
			return tvrTypeDataList;
		}

		public void setTvrGridDataList(List<TvrGridDataListBean> tvrGridDataList) {
			this.tvrGridDataList = tvrGridDataList;
		}

		public void setTvrLevelDataList(List<TvrLevelDataListBean> tvrLevelDataList) {
			this.tvrLevelDataList = tvrLevelDataList;
		}

		public void setTvrStateDataList(List<TvrStateDataListBean> tvrStateDataList) {
			this.tvrStateDataList = tvrStateDataList;
		}

		public void setTvrTypeDataList(List<TvrTypeDataListBean> tvrTypeDataList) {
			this.tvrTypeDataList = tvrTypeDataList;
		}

		/**
		 * Each entry pairs a dname string with a dvalue string, both stored as given with no
		 * parsing, alongside int enterId and id that read 0 when unset.
		 */
		public static class TvrGridDataListBean {
			private String dname;
			private String dvalue;
			private int enterId;
			private int id;

			public String getDname() {
				return dname;
			}

			public String getDvalue() {
				return dvalue;
			}

			public int getEnterId() {
				return enterId;
			}

			public int getId() {
				return id;
			}

			public void setDname(String dname) {
				this.dname = dname;
			}

			public void setDvalue(String dvalue) {
				this.dvalue = dvalue;
			}

			public void setEnterId(int enterId) {
				this.enterId = enterId;
			}

			public void setId(int id) {
				this.id = id;
			}
		}

		/**
		 * Same fields as TvrGridDataListBean, kept as a separate type so it only fits
		 * tvrLevelDataList.
		 */
		public static class TvrLevelDataListBean {
			private String dname;
			private String dvalue;
			private int enterId;
			private int id;

			public String getDname() {
				return dname;
			}

			public String getDvalue() {
				return dvalue;
			}

			public int getEnterId() {
				return enterId;
			}

			public int getId() {
				return id;
			}

			public void setDname(String dname) {
				this.dname = dname;
			}

			public void setDvalue(String dvalue) {
				this.dvalue = dvalue;
			}

			public void setEnterId(int enterId) {
				this.enterId = enterId;
			}

			public void setId(int id) {
				this.id = id;
			}
		}

		/**
		 * Same fields again, typed only for tvrStateDataList.
		 */
		public static class TvrStateDataListBean {
			private String dname;
			private String dvalue;
			private int enterId;
			private int id;

			public String getDname() {
				return dname;
			}

			public String getDvalue() {
				return dvalue;
			}

			public int getEnterId() {
				return enterId;
			}

			public int getId() {
				return id;
			}

			public void setDname(String dname) {
				this.dname = dname;
			}

			public void setDvalue(String dvalue) {
				this.dvalue = dvalue;
			}

			public void setEnterId(int enterId) {
				this.enterId = enterId;
			}

			public void setId(int id) {
				this.id = id;
			}
		}

		/**
		 * Same fields again, typed only for tvrTypeDataList.
		 */
		public static class TvrTypeDataListBean {
			private String dname;
			private String dvalue;
			private int enterId;
			private int id;

			public String getDname() {
				return dname;
			}

			public String getDvalue() {
				return dvalue;
			}

			public int getEnterId() {
				return enterId;
			}

			public int getId() {
				return id;
			}

			public void setDname(String dname) {
				this.dname = dname;
			}

			public void setDvalue(String dvalue) {
				this.dvalue = dvalue;
			}

			public void setEnterId(int enterId) {
				this.enterId = enterId;
			}

			public void setId(int id) {
				this.id = id;
			}
		}
	}
}
