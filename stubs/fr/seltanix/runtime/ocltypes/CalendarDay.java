/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.ocltypes;

import java.time.LocalDate;

/** What Date and DateTime share: a day of the calendar, months from 1, 1 January is day 1. */
abstract class CalendarDay {
	protected LocalDate day;

	CalendarDay(LocalDate day) {
		this.day = day;
	}

	public int getYear() {
		return day.getYear();
	}

	public int getMonth() {
		return day.getMonthValue();
	}

	public int getDayOfMonth() {
		return day.getDayOfMonth();
	}

	public int getDayOfYear() {
		return day.getDayOfYear();
	}

	@Override
	public String toString() {
		return day.toString();
	}
}
