/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime.ocltypes;

import java.time.LocalDate;

/** A calendar day; addDays gives a new value. */
public class DateTime extends CalendarDay {
	private DateTime(LocalDate day) {
		super(day);
	}

	public static DateTime ymd(int year, int month, int dayOfMonth) {
		return new DateTime(LocalDate.of(year, month, dayOfMonth));
	}

	public DateTime addDays(int days) {
		return new DateTime(day.plusDays(days));
	}
}
