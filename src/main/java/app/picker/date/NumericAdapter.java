/*
 * Maps wheel indexes to consecutive integers from minValue to maxValue and turns each one into
 * display text, choosing the format path by how many items the range holds.
 */
package app.picker.date;

import common.text.StringBuilderUtil;

public class NumericAdapter implements WheelAdapter {
	public boolean plainFormat = false;
	public int minValue;
	public int maxValue;
	public String format;

	public NumericAdapter(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = null;
	}

	/**
	 * Returns null outside 0 to count - 1. A 1–12 month range takes the 12-item path, 28–31 day
	 * ranges take the 13-to-31 path, and the picker's 148-year range takes the final branch.
	 */
	public String getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			int value = minValue + index;
			if (getItemsCount() == 12) {
				return format != null ? String.format(format, value) : (value + "");
			} else if (getItemsCount() == 24) {
				if (plainFormat) return StringBuilderUtil.concat("", value);
				return format != null ? String.format(format, formatTwoDigit(value)) : formatTwoDigit(value);
			} else if (getItemsCount() == 60) {
				if (plainFormat) return StringBuilderUtil.concat("", value);
				return format != null ? String.format(format, formatTwoDigit(value)) : formatTwoDigit(value);
			} else if (getItemsCount() > 12 && getItemsCount() < 32) {
				return (format != null ? String.format(format, formatTwoDigit(value)) : (formatTwoDigit(value) + ""));
			} else if (getItemsCount() == 366) {
				if (plainFormat) return StringBuilderUtil.concat("", value);

			} else return format != null ? String.format(format, value) : (value + "");
		}
		return null;
	}

	/**
	 * Inclusive count: 1 to 31 gives 31, and 1901 to 2048 gives 148.
	 */
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	public static final String formatTwoDigit(int value) {
		return value < 10 ? StringBuilderUtil.concat("", value) : StringBuilderUtil.concat("", value);
	}
}
