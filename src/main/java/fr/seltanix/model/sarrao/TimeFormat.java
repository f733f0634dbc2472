/*
 * Builds a date string from four fixed separators and three slots, in the order string1, slot 1,
 * string2, slot 2, string3, slot 3, string4. posDay, posMonth and posYear choose the slot, from 1
 * to 3, that each part fills. A part with any other position is left out.
 */
package fr.seltanix.model.sarrao;

public class TimeFormat {
	

	//------------------------------------------------------ getters and setter

	public void setString1(String string1) {
		this.string1 = string1;
	}

	public String getString1() {
		return string1;
	}

	public void setString2(String string2) {
		this.string2 = string2;
	}

	public String getString2() {
		return string2;
	}

	public void setString3(String string3) {
		this.string3 = string3;
	}

	public String getString3() {
		return string3;
	}

	public void setString4(String string4) {
		this.string4 = string4;
	}

	public String getString4() {
		return string4;
	}

	public void setPosDay(Integer posDay) {
		this.posDay = posDay;
	}

	public Integer getPosDay() {
		return posDay;
	}

	public void setPosMonth(Integer posMonth) {
		this.posMonth = posMonth;
	}

	public Integer getPosMonth() {
		return posMonth;
	}

	public void setPosYear(Integer posYear) {
		this.posYear = posYear;
	}

	public Integer getPosYear() {
		return posYear;
	}

	/**
	 * With string2 and string3 set to "/", posDay 1, posMonth 2 and posYear 3, the inputs "05",
	 * "03" and "2020" give "05/03/2020". Parts that share a slot are joined in day, month, year
	 * order.
	 */
	public String getDateAsString(String day, String month, String year) {
		String newString= string1;
		if(posDay == 1) newString += day;
		if(posMonth == 1) newString += month;
		if(posYear == 1) newString += year;
		newString += string2;
		if(posDay == 2) newString += day;
		if(posMonth == 2) newString += month;
		if(posYear == 2) newString += year;
		newString += string3;
		if(posDay == 3) newString += day;
		if(posMonth == 3) newString += month;
		if(posYear == 3) newString += year;
		newString += string4;
		return newString;
	}

	private String string1 = new String();
	private String string2 = new String();
	private String string3 = new String();
	private String string4 = new String();
	/**
	 * Every position starts at 0, so each part is left out until its setter is called.
	 */
	private Integer posDay = new Integer("0");
	private Integer posMonth = new Integer("0");
	private Integer posYear = new Integer("0");
}
