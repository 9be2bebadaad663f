package app.picker.date;

public interface WheelAdapter {

	/** The text of the item at the index, or null outside the items. */
	String getItem(int index);

	int getItemsCount();
}
