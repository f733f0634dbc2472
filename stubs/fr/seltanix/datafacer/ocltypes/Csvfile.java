/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.datafacer.ocltypes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.regex.Pattern;

import fr.seltanix.datafacer.InputDataRecord;

/**
 * A text table: a for-each yields every non-blank line as a record, the header as row 0, fields
 * split on the separator (default ",") keeping empty ones. readInteger and readDouble on the
 * facer read the record its iteration is on.
 */
public class Csvfile implements Iterable<InputDataRecord> {
	private String path;
	private final String separator;
	private Record current;

	public Csvfile(String path) {
		this(path, ",");
	}

	public Csvfile(String path, String separator) {
		this.path = path;
		this.separator = separator;
	}

	public void setFileName(String path) {
		this.path = path;
	}

	public Iterator<InputDataRecord> iterator() {
		java.util.List<String> lines;
		try {
			lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		lines.removeIf(line -> line.trim().isEmpty());
		Iterator<String> rows = lines.iterator();
		return new Iterator<InputDataRecord>() {
			public boolean hasNext() {
				return rows.hasNext();
			}

			public InputDataRecord next() {
				current = new Record(rows.next().split(Pattern.quote(separator), -1));
				return current;
			}
		};
	}

	public Integer readInteger(int column) {
		return Integer.valueOf(current.readString(column).trim());
	}

	public Double readDouble(int column) {
		return current.readDouble(column);
	}
}
