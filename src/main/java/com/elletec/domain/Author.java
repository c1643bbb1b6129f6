/*
 * Holds one author's profile as plain fields, each with a getter and setter and no checks, so any
 * value a caller sets is returned unchanged. Only the pen name is set at construction; every other
 * field keeps its Java default of 0, 0.0f, false or null until its setter runs.
 */
package com.elletec.domain;

/**
 * 作者信息
 */
public class Author {
	private String penName;//笔名
	private int userId;
	private String cedula;//会员号
	private String cedulaId;
	
	private int partyId;
	private float ximo;
	/**
	 * Read and written through getpXimo and setpXimo, with a lowercase p after get and set, as a
	 * pair separate from ximo above.
	 */
	private float pXimo;
	private String realname;
	private String account;
	private int bankId;
	private String provincial;
	private String city;
	private String branchName;
	private String blog;
	private String resume;
	
	private String bookName;//书名
	
	private String bookContent;
	
	/**
	 * Stored as a plain int with no unit conversion applied in this class; visitDate below is
	 * handled the same way.
	 */
	private int registerTime;
	/**
	 * Follows the boolean accessor pattern: isVIP() reads it and setVIP(boolean) writes it, so
	 * bean introspection sees a property named VIP.
	 */
	private boolean isVIP;
	private int pop;
	private int dayVisit;
	private int totalVisit;
	private int visitDate;
	private String school;
	private int division;
	/**
	 * This is an int, not a boolean, so any integer can be stored and callers must compare it by
	 * value.
	 */
	private int isActivity;

	/**
	 * Declaring this constructor removes the implicit no-argument one, so every Author must be
	 * created with a pen name; null is accepted and stored as given.
	 */
	public Author(String penName) {
		super();
		this.penName = penName;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getPenName() {
		return penName;
	}

	public void setPenName(String penName) {
		// Replaces the value given to the constructor; like every setter here it stores null or
		// empty strings without complaint.
		this.penName = penName;
	}

	public String getCedula() {
		return cedula;
	}

	public void setCedula(String cedula) {
		this.cedula = cedula;
	}

	public String getCedulaId() {
		return cedulaId;
	}

	public void setCedulaId(String cedulaId) {
		this.cedulaId = cedulaId;
	}

	public int getPartyId() {
		return partyId;
	}

	public void setPartyId(int partyId) {
		this.partyId = partyId;
	}

	public float getXimo() {
		return ximo;
	}

	public void setXimo(float ximo) {
		this.ximo = ximo;
	}

	public float getpXimo() {
		return pXimo;
	}

	public void setpXimo(float pXimo) {
		this.pXimo = pXimo;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public int getBankId() {
		return bankId;
	}

	public void setBankId(int bankId) {
		this.bankId = bankId;
	}

	public String getProvincial() {
		return provincial;
	}

	public void setProvincial(String provincial) {
		this.provincial = provincial;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getBlog() {
		return blog;
	}

	public void setBlog(String blog) {
		this.blog = blog;
	}

	public String getResume() {
		return resume;
	}

	public void setResume(String resume) {
		this.resume = resume;
	}

	public String getBookName() {
		return bookName;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public String getBookContent() {
		return bookContent;
	}

	public void setBookContent(String bookContent) {
		this.bookContent = bookContent;
	}

	public int getRegisterTime() {
		return registerTime;
	}

	public void setRegisterTime(int registerTime) {
		this.registerTime = registerTime;
	}

	public boolean isVIP() {
		return isVIP;
	}

	public void setVIP(boolean isVIP) {
		this.isVIP = isVIP;
	}

	public int getPop() {
		return pop;
	}

	public void setPop(int pop) {
		this.pop = pop;
	}

	public int getDayVisit() {
		return dayVisit;
	}

	public void setDayVisit(int dayVisit) {
		this.dayVisit = dayVisit;
	}

	public int getTotalVisit() {
		return totalVisit;
	}

	public void setTotalVisit(int totalVisit) {
		this.totalVisit = totalVisit;
	}

	public int getVisitDate() {
		return visitDate;
	}

	public void setVisitDate(int visitDate) {
		this.visitDate = visitDate;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public int getDivision() {
		return division;
	}

	public void setDivision(int division) {
		this.division = division;
	}

	public int getIsActivity() {
		return isActivity;
	}

	public void setIsActivity(int isActivity) {
		this.isActivity = isActivity;
	}

}
