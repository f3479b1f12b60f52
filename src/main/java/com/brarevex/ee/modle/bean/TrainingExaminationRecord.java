/*
 * Holds a paged result as a response code, a message and an ObjectBean, where ObjectBean carries
 * the page's rows as a list of ListBean plus the page position, size, totals and the page numbers
 * used for navigation. Every member is a private field with a plain getter and setter, and no
 * member validates or derives anything. As a result, each field starts at 0, false or null and
 * keeps exactly what was last set.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class TrainingExaminationRecord {

	private int code;
	private String message;
	/**
	 * Nothing here creates the ObjectBean, so it stays null until setObject runs.
	 */
	private ObjectBean object;
	
	public int getCode(){
		return code;
	}
	public String getMessage(){
		return message;
	}
	public ObjectBean getObject(){
		return object;
	}

	public void setCode(int value) {
		this.code = value;
	}
	public void setMessage(String value) {
		this.message = value;
	}
	public void setObject(ObjectBean value) {
		this.object = value;
	}

	/**
	 * The page fields are independent. Nothing keeps pageNum, pages, hasNextPage, startRow, endRow
	 * or size consistent with each other or with list.size(), so each setter changes only its own
	 * field.
	 */
	public static class ObjectBean {
		private int endRow;
		private boolean hasNextPage;
		private boolean hasPreviousPage;
		/**
		 * The getter is named isIsFirstPage and the setter setIsFirstPage, and under JavaBeans
		 * naming both map to the property isFirstPage, matching the field; isLastPage follows the
		 * same pattern.
		 */
		private boolean isFirstPage;
		private boolean isLastPage;
		/**
		 * Stays null until setList is called, and getList hands back the stored list itself, so
		 * changes made through it show up in this bean.
		 */
		private List<ListBean> list;
		private int navigateFirstPage;
		private int navigateLastPage;
		private int navigatePages;
		/**
		 * The lowercase p in navigatepageNums is carried into getNavigatepageNums and
		 * setNavigatepageNums, so any name-based mapping has to use this exact spelling.
		 */
		private List<Integer> navigatepageNums;
		private int nextPage;
		private int pageNum;
		private int pageSize;
		private int pages;
		private int prePage;
		private int size;
		private int startRow;
		private int total;
		
		public int getEndRow(){
			return endRow;
		}
		public boolean isHasNextPage(){
			return hasNextPage;
		}
		public boolean isHasPreviousPage(){
			return hasPreviousPage;
		}
		public boolean isIsFirstPage(){
			return isFirstPage;
		}
		public boolean isIsLastPage(){
			return isLastPage;
		}
		public List<ListBean> getList(){
			return list;
		}
		public int getNavigateFirstPage(){
			return navigateFirstPage;
		}
		public int getNavigateLastPage(){
			return navigateLastPage;
		}
		public int getNavigatePages(){
			return navigatePages;
		}
		public List<Integer> getNavigatepageNums(){
			return navigatepageNums;
		}
		public int getNextPage(){
			return nextPage;
		}
		public int getPageNum(){
			return pageNum;
		}
		public int getPageSize(){
			return pageSize;
		}
		public int getPages(){
			return pages;
		}
		public int getPrePage(){
			return prePage;
		}
		public int getSize(){
			return size;
		}
		public int getStartRow(){
			return startRow;
		}
		public int getTotal(){
			return total;
		}

		public void setEndRow(int value) {
			this.endRow = value;
		}
		public void setHasNextPage(boolean value) {
			this.hasNextPage = value;
		}
		public void setHasPreviousPage(boolean value) {
			this.hasPreviousPage = value;
		}
		public void setIsFirstPage(boolean value) {
			this.isFirstPage = value;
		}
		public void setIsLastPage(boolean value) {
			this.isLastPage = value;
		}
		public void setList(List<ListBean> value) {
			this.list = value;
		}
		public void setNavigateFirstPage(int value) {
			this.navigateFirstPage = value;
		}
		public void setNavigateLastPage(int value) {
			this.navigateLastPage = value;
		}
		public void setNavigatePages(int value) {
			this.navigatePages = value;
		}
		public void setNavigatepageNums(List<Integer> value) {
			this.navigatepageNums = value;
		}
		public void setNextPage(int value) {
			this.nextPage = value;
		}
		public void setPageNum(int value) {
			this.pageNum = value;
		}
		public void setPageSize(int value) {
			this.pageSize = value;
		}
		public void setPages(int value) {
			this.pages = value;
		}
		public void setPrePage(int value) {
			this.prePage = value;
		}
		public void setSize(int value) {
			this.size = value;
		}
		public void setStartRow(int value) {
			this.startRow = value;
		}
		public void setTotal(int value) {
			this.total = value;
		}

		/**
		 * Holds one row of the page and, like its enclosing classes, only stores values. isPass,
		 * isTest, stuState and testState are kept as raw ints and score as a String, with no
		 * conversion or range check between them.
		 */
		public static class ListBean {

			private int answerId;
			private String cname;
			private int enterId;
			private String examLevel;
			private String form;
			private int isPass;
			private int isTest;
			private int jid;
			private String jname;
			private String pname;
			private String position;
			private String score;
			private int stuState;
			private String studyMode;
			/**
			 * The accessors gettExamWXUserId and settExamWXUserId keep the field's lowercase t
			 * directly after get and set, so the names line up with the field as written.
			 */
			private int tExamWXUserId;
			private int testState;

			public int getAnswerId() {
				return answerId;
			}

			public String getCname() {
				return cname;
			}

			public int getEnterId() {
				return enterId;
			}

			public String getExamLevel() {
				return examLevel;
			}

			public String getForm() {
				return form;
			}

			public int getIsPass() {
				return isPass;
			}

			public int getIsTest() {
				return isTest;
			}

			public int getJid() {
				return jid;
			}

			public String getJname() {
				return jname;
			}

			public String getPname() {
				return pname;
			}

			public String getPosition() {
				return position;
			}

			public String getScore() {
				return score;
			}

			public int getStuState() {
				return stuState;
			}

			public String getStudyMode() {
				return studyMode;
			}

			public int getTestState() {
				return testState;
			}

			public int gettExamWXUserId() {
				return tExamWXUserId;
			}

			public void setAnswerId(int answerId) {
				this.answerId = answerId;
			}

			public void setCname(String cname) {
				this.cname = cname;
			}

			public void setEnterId(int enterId) {
				this.enterId = enterId;
			}

			public void setExamLevel(String examLevel) {
				this.examLevel = examLevel;
			}

			public void setForm(String form) {
				this.form = form;
			}

			public void setIsPass(int isPass) {
				this.isPass = isPass;
			}

			public void setIsTest(int isTest) {
				this.isTest = isTest;
			}

			public void setJid(int jid) {
				this.jid = jid;
			}

			public void setJname(String jname) {
				this.jname = jname;
			}

			public void setPname(String pname) {
				this.pname = pname;
			}

			public void setPosition(String position) {
				this.position = position;
			}

			public void setScore(String score) {
				this.score = score;
			}

			public void setStuState(int stuState) {
				this.stuState = stuState;
			}

			public void setStudyMode(String studyMode) {
				this.studyMode = studyMode;
			}

			public void setTestState(int testState) {
				this.testState = testState;
			}

			public void settExamWXUserId(int tExamWXUserId) {
				this.tExamWXUserId = tExamWXUserId;
			}
		}
	}
}
